/*
 * Fills eight view fields of CustomPageBtnSearchRowListFragment from its layout and returns an
 * Unbinder that clears the same eight fields. bind looks up each id with findRequiredView and
 * casts the result to the field's declared type with castView. The quoted field name is the
 * description Butter Knife reports if the view is absent or of the wrong type. The InnerUnbinder
 * keeps the fragment only until its one permitted unbind call.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class CustomPageBtnSearchRowListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.CustomPageBtnSearchRowListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only if every required view is
    // found; an absent id throws out of bind instead.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    target.mTvFileNodeEmpty = finder.castView(view, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    view = finder.findRequiredView(source, R.id.layout_file_node_empty, "field 'mLayoutFileNodeEmpty'");
    target.mLayoutFileNodeEmpty = finder.castView(view, R.id.layout_file_node_empty, "field 'mLayoutFileNodeEmpty'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_empty_icon, "field 'mIvEmptyIcon'");
    target.mIvEmptyIcon = finder.castView(view, R.id.iv_empty_icon, "field 'mIvEmptyIcon'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.no_permission, "field 'mNoPermission'");
    target.mNoPermission = finder.castView(view, R.id.no_permission, "field 'mNoPermission'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return an InnerUnbinder subclass that also clears its own
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.CustomPageBtnSearchRowListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing; target is nulled afterwards so
      // the Unbinder no longer holds the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each field that bind assigned; a field added to bind must also be cleared here, or
     * its view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.mIvIcon = null;
      target.mTvFileNodeEmpty = null;
      target.mLayoutFileNodeEmpty = null;
      target.mRecyclerView = null;
      target.mIvEmptyIcon = null;
      target.mTvNoPermission = null;
      target.mNoPermission = null;
      target.mRefreshLayout = null;
    }
  }
}
