/*
 * Binds the views of a multi-member worksheet control row into the fields of
 * WorkSheetMembersMultipleViewHolder, and clears them again. bind looks up each id in the source
 * through the Finder, casts the view to the field's type and stores it. It then returns an
 * InnerUnbinder that holds the same target. Calling unbind on that object sets every bound field
 * back to null, and it can be called only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

/**
 * The binder is generic over the holder type so that a subclass of the holder can reuse these
 * bindings. The target fields must stay non-private because this class writes them directly.
 */
public class WorkSheetMembersMultipleViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetMembersMultipleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, through an overridable factory, so a subclass binder
    // can supply an InnerUnbinder that also clears its own extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each required lookup throws, naming the field, if the id is missing from the inflated
    // layout, and castView throws likewise if the view has the wrong type. The quoted text only
    // feeds those messages.
    target.mTvControlName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
    target.mIvAdd = finder.castView(finder.<View>findRequiredView(source, R.id.iv_add, "field 'mIvAdd'"), R.id.iv_add, "field 'mIvAdd'");
    target.mGmlMembers = finder.castView(finder.<View>findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'"), R.id.gml_members, "field 'mGmlMembers'");
    target.mTvUserNum = finder.castView(finder.<View>findRequiredView(source, R.id.tv_user_num, "field 'mTvUserNum'"), R.id.tv_user_num, "field 'mTvUserNum'");
    target.mIvRightArrow = finder.castView(finder.<View>findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'"), R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mRlHasMember = finder.castView(finder.<View>findRequiredView(source, R.id.rl_has_member, "field 'mRlHasMember'"), R.id.rl_has_member, "field 'mRlHasMember'");
    // mVDivider is a plain View, so no cast step is needed.
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mIvDesc = finder.castView(finder.<View>findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'");
    target.mTvNoPermission = finder.castView(finder.<View>findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'");
    target.mIvNoPermissionEdit = finder.castView(finder.<View>findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'"), R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
    target.mTvRequiredInput = finder.castView(finder.<View>findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'"), R.id.tv_required_input, "field 'mTvRequiredInput'");
    target.mLlControlName = finder.castView(finder.<View>findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'"), R.id.ll_control_name, "field 'mLlControlName'");
    target.mCustomLayout = finder.castView(finder.<View>findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'"), R.id.custom_layout, "field 'mCustomLayout'");
    return unbinder;
  }

  /**
   * Subclass binders override this to return an unbinder whose unbind(T) clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetMembersMultipleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second call throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the holder be collected, and it arms the guard
      // above.
      target = null;
    }

    /**
     * Nulls the same thirteen fields that bind set. An override should call this as well so these
     * fields are still cleared.
     */
    protected void unbind(T target) {
      target.mTvControlName = null;
      target.mIvAdd = null;
      target.mGmlMembers = null;
      target.mTvUserNum = null;
      target.mIvRightArrow = null;
      target.mRlHasMember = null;
      target.mVDivider = null;
      target.mIvDesc = null;
      target.mTvNoPermission = null;
      target.mIvNoPermissionEdit = null;
      target.mTvRequiredInput = null;
      target.mLlControlName = null;
      target.mCustomLayout = null;
    }
  }
}
