/*
 * Binds all ten view fields of TaskControlStarViewHolder from the inflated row by resource id, and
 * returns an unbinder that clears the same ten fields. It runs when the holder calls
 * ButterKnife.bind(this, itemView), before any listener is registered. A view that is absent or of
 * the wrong type makes findRequiredView or castView throw, and the field name given appears in the
 * message.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskControlStarViewHolder$$ViewBinder<T extends TaskControlStarViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it reaches the caller only once all ten
    // lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The string argument only labels the field in the exception raised when the view is missing
    // or cannot be cast.
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'");
    target.mStarBar = finder.castView(view, R.id.starBar, "field 'mStarBar'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_names_value, "field 'mTvNamesValue'");
    target.mTvNamesValue = finder.castView(view, R.id.tv_names_value, "field 'mTvNamesValue'");
    view = finder.findRequiredView(source, R.id.ll_new_star_bar, "field 'mLlNewStarBar'");
    target.mLlNewStarBar = finder.castView(view, R.id.ll_new_star_bar, "field 'mLlNewStarBar'");
    return unbinder;
  }

  /**
   * Protected so that a subclass of this binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TaskControlStarViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind makes any later call fail here rather than
      // clear the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, in the same order.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mStarBar = null;
      target.mIvDesc = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mCustomLayout = null;
      target.mLlControlName = null;
      target.mRecyclerView = null;
      target.mTvNamesValue = null;
      target.mLlNewStarBar = null;
    }
  }
}
