/*
 * Connects the settings activity to its layout: for each view field it finds the required view by
 * id, casts it to the field's type and stores it on the target. bind returns an InnerUnbinder that
 * holds the target and later sets every one of those fields back to null. ButterKnife's
 * findRequiredView fails with the given field description when an id is missing from the layout.
 * The unbinder works once; clearing it also drops its reference to the activity.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.memberlayout.CommonMemberLayout;

/**
 * T is bounded by GroupSettingActivity, so the same binder also serves subclasses of the activity.
 */
public class GroupSettingActivity$$ViewBinder<T extends GroupSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made before any lookup so the returned unbinder holds this target.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each field is two steps: find the view by id, then cast it, with the field name passed for
    // error messages.
    view = finder.findRequiredView(source, R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    target.mRivGroupAvatar = (RoundedImageView) finder.castView(view, R.id.riv_group_avatar, "field 'mRivGroupAvatar'");
    view = finder.findRequiredView(source, R.id.ll_group_avatar, "field 'mLlGroupAvatar'");
    target.mLlGroupAvatar = (LinearLayout) finder.castView(view, R.id.ll_group_avatar, "field 'mLlGroupAvatar'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'");
    target.mTvGroupName = (TextView) finder.castView(view, R.id.tv_group_name, "field 'mTvGroupName'");
    view = finder.findRequiredView(source, R.id.ll_group_name, "field 'mLlGroupName'");
    target.mLlGroupName = (LinearLayout) finder.castView(view, R.id.ll_group_name, "field 'mLlGroupName'");
    view = finder.findRequiredView(source, R.id.tv_group_bulletin, "field 'mTvGroupBulletin'");
    target.mTvGroupBulletin = (TextView) finder.castView(view, R.id.tv_group_bulletin, "field 'mTvGroupBulletin'");
    view = finder.findRequiredView(source, R.id.ll_mute_notifications, "field 'mLlMuteNotifications'");
    target.mLlMuteNotifications = (LinearLayout) finder.castView(view, R.id.ll_mute_notifications, "field 'mLlMuteNotifications'");
    view = finder.findRequiredView(source, R.id.sb_mute_notifications, "field 'mSbMuteNotifications'");
    target.mSbMuteNotifications = (SwitchButton) finder.castView(view, R.id.sb_mute_notifications, "field 'mSbMuteNotifications'");
    view = finder.findRequiredView(source, R.id.sb_need_approve, "field 'mSbNeedApprove'");
    target.mSbNeedApprove = (SwitchButton) finder.castView(view, R.id.sb_need_approve, "field 'mSbNeedApprove'");
    view = finder.findRequiredView(source, R.id.ll_need_approve, "field 'mLlNeedApprove'");
    target.mLlNeedApprove = (LinearLayout) finder.castView(view, R.id.ll_need_approve, "field 'mLlNeedApprove'");
    view = finder.findRequiredView(source, R.id.ll_chat_history, "field 'mLlChatHistory'");
    target.mLlChatHistory = (LinearLayout) finder.castView(view, R.id.ll_chat_history, "field 'mLlChatHistory'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.ll_group_bulletin, "field 'mLlGroupBulletin'");
    target.mLlGroupBulletin = (LinearLayout) finder.castView(view, R.id.ll_group_bulletin, "field 'mLlGroupBulletin'");
    view = finder.findRequiredView(source, R.id.cml_members, "field 'mCmlMembers'");
    // Raw cast; the generic Contact type on the field is not checked here.
    target.mCmlMembers = (CommonMemberLayout) finder.castView(view, R.id.cml_members, "field 'mCmlMembers'");
    view = finder.findRequiredView(source, R.id.ll_group_convert, "field 'mLlGroupConvert'");
    target.mLlGroupConvert = (LinearLayout) finder.castView(view, R.id.ll_group_convert, "field 'mLlGroupConvert'");
    view = finder.findRequiredView(source, R.id.tv_group_name_label, "field 'mTvGroupNameLabel'");
    target.mTvGroupNameLabel = (TextView) finder.castView(view, R.id.tv_group_name_label, "field 'mTvGroupNameLabel'");
    view = finder.findRequiredView(source, R.id.sb_invite_permission, "field 'mSbInvitePermission'");
    target.mSbInvitePermission = (SwitchButton) finder.castView(view, R.id.sb_invite_permission, "field 'mSbInvitePermission'");
    view = finder.findRequiredView(source, R.id.ll_invite_permission, "field 'mLlInvitePermission'");
    target.mLlInvitePermission = (LinearLayout) finder.castView(view, R.id.ll_invite_permission, "field 'mLlInvitePermission'");
    view = finder.findRequiredView(source, R.id.ll_chat_mute, "field 'mLlChatMute'");
    target.mLlChatMute = (LinearLayout) finder.castView(view, R.id.ll_chat_mute, "field 'mLlChatMute'");
    view = finder.findRequiredView(source, R.id.sb_chat_mute, "field 'mSbChatMute'");
    target.mSbChatMute = (SwitchButton) finder.castView(view, R.id.sb_chat_mute, "field 'mSbChatMute'");
    view = finder.findRequiredView(source, R.id.ll_group_file, "field 'mLlGroupFile'");
    target.mLlGroupFile = (LinearLayout) finder.castView(view, R.id.ll_group_file, "field 'mLlGroupFile'");
    view = finder.findRequiredView(source, R.id.ll_group_post, "field 'mLlGroupPost'");
    target.mLlGroupPost = (LinearLayout) finder.castView(view, R.id.ll_group_post, "field 'mLlGroupPost'");
    view = finder.findRequiredView(source, R.id.ll_group_qr, "field 'mLlGroupQr'");
    target.mLlGroupQr = (LinearLayout) finder.castView(view, R.id.ll_group_qr, "field 'mLlGroupQr'");
    view = finder.findRequiredView(source, R.id.ll_group_title, "field 'mLlGroupTitle'");
    target.mLlGroupTitle = (LinearLayout) finder.castView(view, R.id.ll_group_title, "field 'mLlGroupTitle'");
    view = finder.findRequiredView(source, R.id.ll_group_talk_file, "field 'mLlGroupTalkFile'");
    target.mLlGroupTalkFile = (LinearLayout) finder.castView(view, R.id.ll_group_talk_file, "field 'mLlGroupTalkFile'");
    view = finder.findRequiredView(source, R.id.ll_chat_report, "field 'mLlChatReport'");
    target.mLlChatReport = (LinearLayout) finder.castView(view, R.id.ll_chat_report, "field 'mLlChatReport'");
    return viewBinding;
  }

  /**
   * Protected hook that lets a subclass binder return an unbinder which clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, so the views can be released from the activity afterwards.
   */
  protected static class InnerUnbinder<T extends GroupSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set, in the same order, so the activity no longer keeps its
     * views.
     */
    protected void unbind(T target) {
      target.mRivGroupAvatar = null;
      target.mLlGroupAvatar = null;
      target.mTvGroupName = null;
      target.mLlGroupName = null;
      target.mTvGroupBulletin = null;
      target.mLlMuteNotifications = null;
      target.mSbMuteNotifications = null;
      target.mSbNeedApprove = null;
      target.mLlNeedApprove = null;
      target.mLlChatHistory = null;
      target.mLlContainer = null;
      target.mLlGroupBulletin = null;
      target.mCmlMembers = null;
      target.mLlGroupConvert = null;
      target.mTvGroupNameLabel = null;
      target.mSbInvitePermission = null;
      target.mLlInvitePermission = null;
      target.mLlChatMute = null;
      target.mSbChatMute = null;
      target.mLlGroupFile = null;
      target.mLlGroupPost = null;
      target.mLlGroupQr = null;
      target.mLlGroupTitle = null;
      target.mLlGroupTalkFile = null;
      target.mLlChatReport = null;
    }
  }
}
