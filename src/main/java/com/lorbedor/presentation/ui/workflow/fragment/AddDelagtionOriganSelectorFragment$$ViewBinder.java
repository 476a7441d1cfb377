/*
 * Binds the fragment's recycler view and root linear layout to their fields when bind is called
 * with a finder and a source, and returns an unbinder that sets both fields back to null. The
 * unbinder drops its target reference after its first unbind, so a second call throws instead of
 * touching the fragment again.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AddDelagtionOriganSelectorFragment$$ViewBinder<T extends AddDelagtionOriganSelectorFragment> implements ViewBinder<T> {

  /**
   * findRequiredView fails when the id is absent from the source, and castView checks that the
   * found view has the expected type, so a layout without recycler_view or ll_root stops binding
   * at this point.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mLlRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddDelagtionOriganSelectorFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;

      target.mLlRoot = null;
    }
  }
}
