/*
 * Finds the three views KnowledgeCenterFragment uses by resource id in the given source, casts
 * each to its field's type and assigns it to the fragment's package-visible field. It returns an
 * Unbinder that later sets those same fields back to null. Each lookup goes through
 * findRequiredView, so a missing id throws during bind instead of leaving a field null.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.NestedExpandableListView;
import com.lorbedor.app.views.RefreshLayout;

public class KnowledgeCenterFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any field is assigned and only records the target;
    // createUnbinder is the point where a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mListView = (NestedExpandableListView) finder.castView(finder.<View>findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
    target.mRefreshLayout = (RefreshLayout) finder.castView(finder.<View>findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mListContainer = (RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.list_container, "field 'mListContainer'"), R.id.list_container, "field 'mListContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the fields that bind assigns, so the two lists have to be kept in step.
     */
    protected void unbind(T target) {
      target.mListView = null;
      target.mRefreshLayout = null;
      target.mListContainer = null;
    }
  }
}
