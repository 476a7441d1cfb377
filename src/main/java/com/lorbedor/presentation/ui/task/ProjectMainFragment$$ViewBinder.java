/*
 * Binds the three views of a ProjectMainFragment, namely the project list, the empty-state layout
 * and the pull-to-refresh container, by id from the given source and casts each to its field's
 * type. The unbinder it returns nulls all three fields on its single allowed unbind call, after
 * which the fragment must not use them.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ProjectMainFragment$$ViewBinder<T extends ProjectMainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a missing id throws during bind instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.rv_project_main, "field 'mRvProjectMain'");
    target.mRvProjectMain = (RecyclerView) finder.castView(view, R.id.rv_project_main, "field 'mRvProjectMain'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = (LinearLayout) finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = (RefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");

    return unbinder;
  }

  /**
   * Being protected, this can be overridden to return an InnerUnbinder subclass whose unbind(T)
   * clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ProjectMainFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRvProjectMain = null;
      target.mEmptyView = null;
      target.mSwipeRefresh = null;

    }
  }
}
