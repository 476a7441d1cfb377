/*
 * Fills the five view fields of SelectableFieldFragment and returns an Unbinder that nulls them
 * again. The fields cover its grid list, refresh layout, empty layout and no-permission view. Each
 * id is found with findRequiredView and cast to the field's type with castView, so an absent or
 * mismatched view stops bind with an exception naming the field. The InnerUnbinder keeps the
 * fragment only until its single unbind call.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectableFieldFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first, but handed back only after all five lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    target.mRvCommonRecycler = finder.castView(view, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
    view = finder.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutEmpty = finder.castView(view, R.id.layout_empty, "field 'mLayoutEmpty'");
    view = finder.findRequiredView(source, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    target.mTvFileNodeEmpty = finder.castView(view, R.id.tv_file_node_empty, "field 'mTvFileNodeEmpty'");
    view = finder.findRequiredView(source, R.id.no_permission, "field 'mNoPermission'");
    target.mNoPermission = finder.castView(view, R.id.no_permission, "field 'mNoPermission'");
    view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    target.mRflCommonLayout = finder.castView(view, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.SelectableFieldFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind; clearing target afterwards means any later call hits this
      // check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields assigned in bind, so that no view is kept after the fragment's
     * view is gone.
     */
    protected void unbind(T target) {
      target.mRvCommonRecycler = null;
      target.mLayoutEmpty = null;
      target.mTvFileNodeEmpty = null;
      target.mNoPermission = null;
      target.mRflCommonLayout = null;
    }
  }
}
