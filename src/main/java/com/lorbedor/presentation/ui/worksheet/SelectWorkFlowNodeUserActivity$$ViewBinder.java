/*
 * Looks up each view of SelectWorkFlowNodeUserActivity by id and stores it in the matching
 * @BindView field, then returns an Unbinder that clears those fields again. findRequiredView and
 * castView fail with the field's description if a view is missing or has the wrong type, so the
 * ids here must exist in the activity's layout. The unbinder keeps the target only until its first
 * unbind call.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.library.flowlayout.NestedRecyclerView;
import com.lorbedor.R;

public class SelectWorkFlowNodeUserActivity$$ViewBinder<T extends SelectWorkFlowNodeUserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it always refers to the same target whose
    // fields are set below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
    target.mTvRemoveUser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_remove_user, "field 'mTvRemoveUser'"), R.id.tv_remove_user, "field 'mTvRemoveUser'");
    target.mRecyclerViewCurrent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_current, "field 'mRecyclerViewCurrent'"), R.id.recycler_view_current, "field 'mRecyclerViewCurrent'");
    target.mLayoutCurrent = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_current, "field 'mLayoutCurrent'"), R.id.layout_current, "field 'mLayoutCurrent'");
    target.mTvAddUser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_user, "field 'mTvAddUser'"), R.id.tv_add_user, "field 'mTvAddUser'");
    target.mRecyclerViewAdd = (NestedRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_add, "field 'mRecyclerViewAdd'"), R.id.recycler_view_add, "field 'mRecyclerViewAdd'");
    target.mLayoutAddUser = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_add_user, "field 'mLayoutAddUser'"), R.id.layout_add_user, "field 'mLayoutAddUser'");
    target.mTvAllSelected = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_all_selected, "field 'mTvAllSelected'"), R.id.tv_all_selected, "field 'mTvAllSelected'");
    return unbinder;
  }

  /**
   * Protected so a subclass of this binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind() clears its fields and drops the reference.
   */
  protected static class InnerUnbinder<T extends SelectWorkFlowNodeUserActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() on the same unbinder throws, because target was set to null by the first
      // one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind() set; a field added to one method must be added to the
     * other.
     */
    protected void unbind(T target) {
      target.mTvTips = null;
      target.mTvRemoveUser = null;
      target.mRecyclerViewCurrent = null;
      target.mLayoutCurrent = null;
      target.mTvAddUser = null;
      target.mRecyclerViewAdd = null;
      target.mLayoutAddUser = null;
      target.mTvAllSelected = null;
    }
  }
}
