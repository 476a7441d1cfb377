/*
 * Connects each view id in activity_project_detail_info to its matching field on
 * ProjectDetailInfoActivity and clears those fields again on unbind. bind looks up every view with
 * findRequiredView, which fails with the quoted field name when the id is missing, and casts it
 * with castView to the field's type. It returns an InnerUnbinder that holds the activity. The
 * unbinder sets all the same fields back to null and refuses to run twice.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

/**
 * Any subclass of ProjectDetailInfoActivity can be bound, so views are assigned to the same fields
 * that the activity reads.
 */
public class ProjectDetailInfoActivity$$ViewBinder<T extends ProjectDetailInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned after all of them, so the caller
    // later clears exactly the fields set here.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Every view in this layout is required. A missing id or a wrong view type stops the bind with
    // an error naming the field, such as "field 'mIvAvatar'".
    target.mIvAvatar = (RoundedImageView) finder.castView(finder.<View>findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
    target.mReDescription = (MDRichEditor) finder.castView(finder.<View>findRequiredView(source, R.id.re_description, "field 'mReDescription'"), R.id.re_description, "field 'mReDescription'");
    // mVEditorCover, mLine1 and mVDivider are declared as plain View, so they are assigned without
    // the castView step.
    target.mVEditorCover = finder.findRequiredView(source, R.id.v_editor_cover, "field 'mVEditorCover'");
    target.mGmlMembers = (GroupMemberLayout) finder.castView(finder.<View>findRequiredView(source, R.id.gml_members, "field 'mGmlMembers'"), R.id.gml_members, "field 'mGmlMembers'");
    target.mTvTaskMemberCount = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_task_member_count, "field 'mTvTaskMemberCount'"), R.id.tv_task_member_count, "field 'mTvTaskMemberCount'");
    target.mTvUnApprove = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_un_approve, "field 'mTvUnApprove'"), R.id.tv_un_approve, "field 'mTvUnApprove'");
    target.mTvUnApproveCount = (BadgeView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_un_approve_count, "field 'mTvUnApproveCount'"), R.id.tv_un_approve_count, "field 'mTvUnApproveCount'");
    target.mLlMembers = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.ll_members, "field 'mLlMembers'"), R.id.ll_members, "field 'mLlMembers'");
    target.mLlMembersEmpty = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.ll_members_empty, "field 'mLlMembersEmpty'"), R.id.ll_members_empty, "field 'mLlMembersEmpty'");
    target.mFlMembers = (FrameLayout) finder.castView(finder.<View>findRequiredView(source, R.id.fl_members, "field 'mFlMembers'"), R.id.fl_members, "field 'mFlMembers'");
    target.mIdStickynavlayoutTopview = (WrapLinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'"), R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'");
    target.mTablayout = (TabLayout) finder.castView(finder.<View>findRequiredView(source, R.id.tablayout, "field 'mTablayout'"), R.id.tablayout, "field 'mTablayout'");
    target.mIdStickynavlayoutIndicator = (RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'"), R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'");
    target.mLine1 = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mViewpager = (ViewPager) finder.castView(finder.<View>findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'mViewpager'"), R.id.id_stickynavlayout_viewpager, "field 'mViewpager'");
    target.mSnlFragTaskDetail = (StickyNavLayout) finder.castView(finder.<View>findRequiredView(source, R.id.snl_frag_task_detail, "field 'mSnlFragTaskDetail'"), R.id.snl_frag_task_detail, "field 'mSnlFragTaskDetail'");
    target.mTvProjectName = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_project_name, "field 'mTvProjectName'"), R.id.tv_project_name, "field 'mTvProjectName'");
    target.mTvCompanyName = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_company_name, "field 'mTvCompanyName'"), R.id.tv_company_name, "field 'mTvCompanyName'");
    target.mTvChargeUser = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_charge_user, "field 'mTvChargeUser'"), R.id.tv_charge_user, "field 'mTvChargeUser'");
    target.mChargeContainer = (LinearLayout) finder.castView(finder.<View>findRequiredView(source, R.id.charge_container, "field 'mChargeContainer'"), R.id.charge_container, "field 'mChargeContainer'");
    target.mComment = (RelativeLayout) finder.castView(finder.<View>findRequiredView(source, R.id.rl_comment, "field 'mComment'"), R.id.rl_comment, "field 'mComment'");
    target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mTvTopicCount = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.tv_topic_count, "field 'mTvTopicCount'"), R.id.tv_topic_count, "field 'mTvTopicCount'");
    // The returned unbinder is the only handle for clearing these bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind runs. Subclasses may override unbind(T) to clear extra
   * fields.
   */
  protected static class InnerUnbinder<T extends ProjectDetailInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing marks this unbinder as used and stops it from
      // holding the activity.
      target = null;
    }

    /**
     * Clears every field that bind assigned, one for one. Any field added to bind must also be
     * cleared here.
     */
    protected void unbind(T target) {
      target.mIvAvatar = null;
      target.mReDescription = null;
      target.mVEditorCover = null;
      target.mGmlMembers = null;
      target.mTvTaskMemberCount = null;
      target.mTvUnApprove = null;
      target.mTvUnApproveCount = null;
      target.mLlMembers = null;
      target.mLlMembersEmpty = null;
      target.mFlMembers = null;
      target.mIdStickynavlayoutTopview = null;
      target.mTablayout = null;
      target.mIdStickynavlayoutIndicator = null;
      target.mLine1 = null;
      target.mViewpager = null;
      target.mSnlFragTaskDetail = null;
      target.mTvProjectName = null;
      target.mTvCompanyName = null;
      target.mTvChargeUser = null;
      target.mChargeContainer = null;
      target.mComment = null;
      target.mVDivider = null;
      target.mTvTopicCount = null;
    }
  }
}
