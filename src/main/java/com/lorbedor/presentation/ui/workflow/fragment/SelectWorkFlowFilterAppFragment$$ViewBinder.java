/*
 * Looks up the six views of SelectWorkFlowFilterAppFragment by resource id, stores them in its
 * fields, and returns an Unbinder that clears them again. Each lookup goes through
 * findRequiredView, which fails with the quoted field description when the id is missing from the
 * layout. Every view except mTabShadow is then cast to its field's type; mTabShadow is kept as a
 * plain View. The returned InnerUnbinder holds the fragment until unbind() nulls the same six
 * fields, and a second unbind() throws.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkFlowFilterAppFragment$$ViewBinder<T extends SelectWorkFlowFilterAppFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.fl_top, "field 'mFlTop'");
    target.mFlTop = finder.castView(view, R.id.fl_top, "field 'mFlTop'");
    view = finder.findRequiredView(source, R.id.iv_all_selected, "field 'mIvAllSelected'");
    target.mIvAllSelected = finder.castView(view, R.id.iv_all_selected, "field 'mIvAllSelected'");
    view = finder.findRequiredView(source, R.id.rl_all_selectd, "field 'mRlAllSelectd'");
    target.mRlAllSelectd = finder.castView(view, R.id.rl_all_selectd, "field 'mRlAllSelectd'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tab_shadow, "field 'mTabShadow'");
    target.mTabShadow = view;
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can return its own InnerUnbinder subclass with extra fields
   * to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectWorkFlowFilterAppFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so calling it twice is reported instead of
      // silently nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference also stops the unbinder from keeping the fragment alive.
      target = null;
    }

    protected void unbind(T target) {
      target.mIvBack = null;
      target.mFlTop = null;
      target.mIvAllSelected = null;
      target.mRlAllSelectd = null;
      target.mRecyclerView = null;
      target.mTabShadow = null;
    }
  }
}
