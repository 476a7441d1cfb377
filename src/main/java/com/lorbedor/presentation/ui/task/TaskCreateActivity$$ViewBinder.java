/*
 * Connects each @BindView field of TaskCreateActivity to its view. bind looks up every id in the
 * source through the Finder, casts the view to the field's type and stores it on the target. It
 * returns an Unbinder that holds that target. Calling unbind sets every one of those fields back
 * to null and then drops the target, so a second call fails instead of passing silently. Every
 * view is required. A new bound field must be added both to bind and to unbind(T), or it would be
 * left set after unbinding.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.WrapperRecyclerView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

/**
 * T may be TaskCreateActivity or a subclass, so the same binder serves both.
 */
public class TaskCreateActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.task.TaskCreateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created through the overridable createUnbinder before any lookup, so a
    // subclass can supply an unbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each field follows the same two steps: findRequiredView fetches the view by id, and castView
    // converts it to the field type. The "field 'name'" string lets a missing id or wrong type be
    // reported against the field that needs it.
    target.mEtTitle = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'"), R.id.et_title, "field 'mEtTitle'");
    target.mTvCompany = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'"), R.id.tv_company, "field 'mTvCompany'");
    target.mLlCompany = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_company, "field 'mLlCompany'"), R.id.ll_company, "field 'mLlCompany'");
    target.mEtDescription = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'"), R.id.et_description, "field 'mEtDescription'");
    target.mLlDescription = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_description, "field 'mLlDescription'"), R.id.ll_description, "field 'mLlDescription'");
    target.mIvChargeUserIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_charge_user_icon, "field 'mIvChargeUserIcon'"), R.id.iv_charge_user_icon, "field 'mIvChargeUserIcon'");
    target.mIvChargeUser = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_charge_user, "field 'mIvChargeUser'"), R.id.iv_charge_user, "field 'mIvChargeUser'");
    target.mRlChargeUser = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_charge_user, "field 'mRlChargeUser'"), R.id.rl_charge_user, "field 'mRlChargeUser'");
    target.mIvMembers = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_members, "field 'mIvMembers'"), R.id.iv_members, "field 'mIvMembers'");
    target.mTvMembersLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_members_label, "field 'mTvMembersLabel'"), R.id.tv_members_label, "field 'mTvMembersLabel'");
    target.mGmlMembers = (GroupMemberLayout) finder.castView((View) finder.findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'"), R.id.gml_members, "field 'mGmlMembers'");
    target.mRlMembers = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_members, "field 'mRlMembers'"), R.id.rl_members, "field 'mRlMembers'");
    target.mTvFolder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_folder, "field 'mTvFolder'"), R.id.tv_folder, "field 'mTvFolder'");
    target.mLlFolder = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_folder, "field 'mLlFolder'"), R.id.ll_folder, "field 'mLlFolder'");
    target.mTvStage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stage, "field 'mTvStage'"), R.id.tv_stage, "field 'mTvStage'");
    target.mLlStage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_stage, "field 'mLlStage'"), R.id.ll_stage, "field 'mLlStage'");
    target.mTvStartTimeHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_time_hint, "field 'mTvStartTimeHint'"), R.id.tv_start_time_hint, "field 'mTvStartTimeHint'");
    target.mTvStartDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'"), R.id.tv_start_date, "field 'mTvStartDate'");
    target.mTvStartHour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start_hour, "field 'mTvStartHour'"), R.id.tv_start_hour, "field 'mTvStartHour'");
    target.mIvClearStartTime = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear_start_time, "field 'mIvClearStartTime'"), R.id.iv_clear_start_time, "field 'mIvClearStartTime'");
    target.mLlStartTimeContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_start_time_container, "field 'mLlStartTimeContainer'"), R.id.ll_start_time_container, "field 'mLlStartTimeContainer'");
    target.mLlStartTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_start_time, "field 'mLlStartTime'"), R.id.ll_start_time, "field 'mLlStartTime'");
    target.mTvEndTimeHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_time_hint, "field 'mTvEndTimeHint'"), R.id.tv_end_time_hint, "field 'mTvEndTimeHint'");
    target.mTvEndDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'"), R.id.tv_end_date, "field 'mTvEndDate'");
    target.mTvEndHour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end_hour, "field 'mTvEndHour'"), R.id.tv_end_hour, "field 'mTvEndHour'");
    target.mIvClearEndTime = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear_end_time, "field 'mIvClearEndTime'"), R.id.iv_clear_end_time, "field 'mIvClearEndTime'");
    target.mLlEndTimeContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_end_time_container, "field 'mLlEndTimeContainer'"), R.id.ll_end_time_container, "field 'mLlEndTimeContainer'");
    target.mLlDeadline = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_deadline, "field 'mLlDeadline'"), R.id.ll_deadline, "field 'mLlDeadline'");
    target.mRvHandle = (WrapperRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_handle, "field 'mRvHandle'"), R.id.rv_handle, "field 'mRvHandle'");
    return unbinder;
  }

  /**
   * Hook for subclasses that bind extra fields and need a matching InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Static, so it holds only the target and no reference to the binder that created it.
   */
  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.task.TaskCreateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so repeated calls are rejected with an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared first and the target dropped after. The guard above then sees null on
      // any later call.
      unbind(target);
      target = null;
    }

    /**
     * Mirrors the assignments in bind one for one. It is protected so a subclass can also clear
     * the fields it added.
     */
    protected void unbind(T target) {
      target.mEtTitle = null;
      target.mTvCompany = null;
      target.mLlCompany = null;
      target.mEtDescription = null;
      target.mLlDescription = null;
      target.mIvChargeUserIcon = null;
      target.mIvChargeUser = null;
      target.mRlChargeUser = null;
      target.mIvMembers = null;
      target.mTvMembersLabel = null;
      target.mGmlMembers = null;
      target.mRlMembers = null;
      target.mTvFolder = null;
      target.mLlFolder = null;
      target.mTvStage = null;
      target.mLlStage = null;
      target.mTvStartTimeHint = null;
      target.mTvStartDate = null;
      target.mTvStartHour = null;
      target.mIvClearStartTime = null;
      target.mLlStartTimeContainer = null;
      target.mLlStartTime = null;
      target.mTvEndTimeHint = null;
      target.mTvEndDate = null;
      target.mTvEndHour = null;
      target.mIvClearEndTime = null;
      target.mLlEndTimeContainer = null;
      target.mLlDeadline = null;
      target.mRvHandle = null;
    }
  }
}
