/*
 * Wires ten views of a WorkSheetMembersSingleViewHolder from its item layout and clears them again
 * later. bind finds each required id in the source, casts the view to the field's type and stores
 * it on the target. The divider is stored as a plain View with no cast. The returned unbinder
 * keeps the target until unbind, which nulls all ten fields and then drops the target.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;

public class WorkSheetMembersSingleViewHolder$$ViewBinder<T extends WorkSheetMembersSingleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built from an overridable factory before any lookup. If a required id is
    // missing, findRequiredView throws and the unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
    target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
    view = finder.findRequiredView(source, R.id.iv_add_or_user, "field 'mIvAddOrUser'");
    target.mIvAddOrUser = finder.castView(view, R.id.iv_add_or_user, "field 'mIvAddOrUser'");
    // mVDivider is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'");
    target.mIvDesc = finder.castView(view, R.id.iv_desc, "field 'mIvDesc'");
    view = finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mTvNoPermission = finder.castView(view, R.id.tv_no_permission, "field 'mTvNoPermission'");
    view = finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mIvNoPermissionEdit = finder.castView(view, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    view = finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mTvRequiredInput = finder.castView(view, R.id.tv_required_input, "field 'mTvRequiredInput'");
    view = finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'");
    target.mLlControlName = finder.castView(view, R.id.ll_control_name, "field 'mLlControlName'");
    view = finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'");
    target.mCustomLayout = finder.castView(view, R.id.custom_layout, "field 'mCustomLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetMembersSingleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, since the first call clears target after nulling the views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fields in the same order bind set them. A subclass can override this to release
     * further views.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mIvAddOrUser = null;
      target.mVDivider = null;
      target.mTvUsername = null;
      target.mIvDesc = null;
      target.mTvNoPermission = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mLlControlName = null;
      target.mCustomLayout = null;
    }
  }
}
