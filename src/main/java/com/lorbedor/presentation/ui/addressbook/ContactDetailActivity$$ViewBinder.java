/*
 * Binds each view of the contact detail layout to the matching field of ContactDetailActivity and
 * clears those fields again on unbind. bind looks up every view by id with findRequiredView, which
 * fails with the field name in its message when the id is missing. castView converts each view to
 * the field's type. The returned unbinder keeps the activity until unbind sets every bound field
 * back to null.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

/**
 * Any field added here must also be cleared in InnerUnbinder.unbind, or that view stays referenced
 * after unbinding.
 */
public class ContactDetailActivity$$ViewBinder<T extends ContactDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned after all fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mContactToolbar'");
    target.mContactToolbar = finder.castView(view, R.id.toolbar, "field 'mContactToolbar'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone'");
    target.mRlPhone = finder.castView(view, R.id.rl_phone, "field 'mRlPhone'");
    view = finder.findRequiredView(source, R.id.rl_email, "field 'mRlEmail'");
    target.mRlEmail = finder.castView(view, R.id.rl_email, "field 'mRlEmail'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
    target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
    view = finder.findRequiredView(source, R.id.btn_send_message, "field 'mBtnSendMessage'");
    target.mBtnSendMessage = finder.castView(view, R.id.btn_send_message, "field 'mBtnSendMessage'");
    view = finder.findRequiredView(source, R.id.btn_view_trends, "field 'mBtnViewTrends'");
    target.mBtnViewTrends = finder.castView(view, R.id.btn_view_trends, "field 'mBtnViewTrends'");
    view = finder.findRequiredView(source, R.id.iv_phone_icon, "field 'mIvPhoneIcon'");
    target.mIvPhoneIcon = finder.castView(view, R.id.iv_phone_icon, "field 'mIvPhoneIcon'");
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'mTvPhoneNum'");
    target.mTvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'mTvPhoneNum'");
    view = finder.findRequiredView(source, R.id.iv_email_icon, "field 'mIvEmailIcon'");
    target.mIvEmailIcon = finder.castView(view, R.id.iv_email_icon, "field 'mIvEmailIcon'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
    view = finder.findRequiredView(source, R.id.tv_more_info, "field 'mTvMoreInfo'");
    target.mTvMoreInfo = finder.castView(view, R.id.tv_more_info, "field 'mTvMoreInfo'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'mBtnAgree'");
    target.mBtnAgree = finder.castView(view, R.id.btn_agree, "field 'mBtnAgree'");
    view = finder.findRequiredView(source, R.id.iv_phone_more, "field 'mIvPhoneMore'");
    target.mIvPhoneMore = finder.castView(view, R.id.iv_phone_more, "field 'mIvPhoneMore'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    // The field is a plain View, so no cast is needed.
    target.mVDivider = view;
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'mBtnRefuse'");
    target.mBtnRefuse = finder.castView(view, R.id.btn_refuse, "field 'mBtnRefuse'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd'");
    target.mBtnAdd = finder.castView(view, R.id.btn_add, "field 'mBtnAdd'");
    view = finder.findRequiredView(source, R.id.ll_chat_report, "field 'mLlChatReport'");
    target.mLlChatReport = finder.castView(view, R.id.ll_chat_report, "field 'mLlChatReport'");
    view = finder.findRequiredView(source, R.id.ll_report_container, "field 'mLlReportContainer'");
    target.mLlReportContainer = finder.castView(view, R.id.ll_report_container, "field 'mLlReportContainer'");
    view = finder.findRequiredView(source, R.id.sb_block_user, "field 'mSbBlockUser'");
    target.mSbBlockUser = finder.castView(view, R.id.sb_block_user, "field 'mSbBlockUser'");
    view = finder.findRequiredView(source, R.id.ll_shield_user, "field 'mLlShieldUser'");
    target.mLlShieldUser = finder.castView(view, R.id.ll_shield_user, "field 'mLlShieldUser'");
    view = finder.findRequiredView(source, R.id.ll_shield_container, "field 'mLlShieldContainer'");
    target.mLlShieldContainer = finder.castView(view, R.id.ll_shield_container, "field 'mLlShieldContainer'");
    return unbinder;
  }

  /**
   * Subclasses may override this to return their own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind, and then drops the reference.
   */
  protected static class InnerUnbinder<T extends ContactDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because target was already set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.mContactToolbar = null;
      target.mRlPhone = null;
      target.mRlEmail = null;
      target.mTvName = null;
      target.mTvCompany = null;
      target.mTvProfession = null;
      target.mBtnSendMessage = null;
      target.mBtnViewTrends = null;
      target.mIvPhoneIcon = null;
      target.mTvPhoneNum = null;
      target.mIvEmailIcon = null;
      target.mTvEmail = null;
      target.mTvMoreInfo = null;
      target.mIvAvatar = null;
      target.mBtnAgree = null;
      target.mIvPhoneMore = null;
      target.mVDivider = null;
      target.mBtnRefuse = null;
      target.mBtnAdd = null;
      target.mLlChatReport = null;
      target.mLlReportContainer = null;
      target.mSbBlockUser = null;
      target.mLlShieldUser = null;
      target.mLlShieldContainer = null;
    }
  }
}
