/*
 * Binds GroupDetailActivity's thirteen view fields to views in its layout by id and clears them
 * again on unbind. bind looks up each id as a required view, casts it to the field's declared
 * type, and returns an InnerUnbinder holding the target. That unbinder's unbind nulls the same
 * fields and may be called only once.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

/**
 * T may be any GroupDetailActivity subclass, so subclasses share these bindings.
 */
public class GroupDetailActivity$$ViewBinder<T extends GroupDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass binder can return an unbinder
    // that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of the wrong type makes bind fail; the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mGroupToolbar'");
    target.mGroupToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mGroupToolbar'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'");
    target.mTvGroupName = (TextView) finder.castView(view, R.id.tv_group_name, "field 'mTvGroupName'");
    view = finder.findRequiredView(source, R.id.tv_group_type, "field 'mTvGroupType'");
    target.mTvGroupType = (TextView) finder.castView(view, R.id.tv_group_type, "field 'mTvGroupType'");
    view = finder.findRequiredView(source, R.id.tv_group_company, "field 'mTvGroupCompany'");
    target.mTvGroupCompany = (TextView) finder.castView(view, R.id.tv_group_company, "field 'mTvGroupCompany'");
    view = finder.findRequiredView(source, R.id.tv_group_info, "field 'mTvGroupInfo'");
    target.mTvGroupInfo = (TextView) finder.castView(view, R.id.tv_group_info, "field 'mTvGroupInfo'");
    view = finder.findRequiredView(source, R.id.btn_apply_join, "field 'mBtnApplyJoin'");
    target.mBtnApplyJoin = (Button) finder.castView(view, R.id.btn_apply_join, "field 'mBtnApplyJoin'");
    view = finder.findRequiredView(source, R.id.btn_send_message, "field 'mBtnSendMessage'");
    target.mBtnSendMessage = (Button) finder.castView(view, R.id.btn_send_message, "field 'mBtnSendMessage'");
    view = finder.findRequiredView(source, R.id.btn_view_trends, "field 'mBtnViewTrends'");
    target.mBtnViewTrends = (Button) finder.castView(view, R.id.btn_view_trends, "field 'mBtnViewTrends'");
    view = finder.findRequiredView(source, R.id.group_member_layout, "field 'mGroupMemberLayout'");
    target.mGroupMemberLayout = (GroupMemberLayout) finder.castView(view, R.id.group_member_layout, "field 'mGroupMemberLayout'");
    view = finder.findRequiredView(source, R.id.iv_group_avatar, "field 'mIvGroupAvatar'");
    target.mIvGroupAvatar = (RoundedImageView) finder.castView(view, R.id.iv_group_avatar, "field 'mIvGroupAvatar'");
    view = finder.findRequiredView(source, R.id.tv_member_count, "field 'mTvMemberCount'");
    target.mTvMemberCount = (TextView) finder.castView(view, R.id.tv_member_count, "field 'mTvMemberCount'");
    view = finder.findRequiredView(source, R.id.iv_enterprise_symbol, "field 'mIvEnterpriseSymbol'");
    target.mIvEnterpriseSymbol = (ImageView) finder.castView(view, R.id.iv_enterprise_symbol, "field 'mIvEnterpriseSymbol'");
    view = finder.findRequiredView(source, R.id.tv_group_closed, "field 'mTvGroupClosed'");
    target.mTvGroupClosed = (TextView) finder.castView(view, R.id.tv_group_closed, "field 'mTvGroupClosed'");
    // The caller must keep this to release the view references later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind sets; a new bound field needs a line in both places.
     */
    protected void unbind(T target) {
      target.mGroupToolbar = null;
      target.mTvGroupName = null;
      target.mTvGroupType = null;
      target.mTvGroupCompany = null;
      target.mTvGroupInfo = null;
      target.mBtnApplyJoin = null;
      target.mBtnSendMessage = null;
      target.mBtnViewTrends = null;
      target.mGroupMemberLayout = null;
      target.mIvGroupAvatar = null;
      target.mTvMemberCount = null;
      target.mIvEnterpriseSymbol = null;
      target.mTvGroupClosed = null;
    }
  }
}
