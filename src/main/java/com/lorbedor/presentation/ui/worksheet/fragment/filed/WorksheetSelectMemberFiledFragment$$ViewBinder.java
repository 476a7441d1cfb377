/*
 * Binds the member-selection fragment's own views by id and clears them again. bind first lets
 * BaseFiledFragment's binder fill the inherited views and return the unbinder, then looks up each
 * view this fragment declares. The InnerUnbinder subclass is needed because createUnbinder is what
 * super.bind uses to make the unbinder that bind casts back. Its unbind nulls the base fields
 * first and then this class's fields, so no widget outlives the view.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;

public class WorksheetSelectMemberFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast is valid only because createUnbinder below returns this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, so each of these ids must exist
    // in fragment_worksheet_filed_select_member. The quoted field name is used in that error and
    // in a failed cast.
    view = finder.findRequiredView(source, R.id.rb_single, "field 'mRbSingle'");
    target.mRbSingle = finder.<DrawableBoundsRadioButton>castView(view, R.id.rb_single, "field 'mRbSingle'");
    view = finder.findRequiredView(source, R.id.rb_multi, "field 'mRbMulti'");
    target.mRbMulti = finder.<DrawableBoundsRadioButton>castView(view, R.id.rb_multi, "field 'mRbMulti'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.<RadioGroup>castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.sb_notify_user, "field 'mSbNotifyUser'");
    target.mSbNotifyUser = finder.<SwitchButton>castView(view, R.id.sb_notify_user, "field 'mSbNotifyUser'");
    view = finder.findRequiredView(source, R.id.sb_can_look_row, "field 'mSbCanLookRow'");
    target.mSbCanLookRow = finder.<SwitchButton>castView(view, R.id.sb_can_look_row, "field 'mSbCanLookRow'");
    view = finder.findRequiredView(source, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    target.mTvFiledTextValueTitle = finder.<TextView>castView(view, R.id.tv_filed_text_value_title, "field 'mTvFiledTextValueTitle'");
    view = finder.findRequiredView(source, R.id.tv_default_member, "field 'mTvDefaultMember'");
    target.mTvDefaultMember = finder.<TextView>castView(view, R.id.tv_default_member, "field 'mTvDefaultMember'");
    view = finder.findRequiredView(source, R.id.rl_default_member, "field 'mRlDefaultMember'");
    target.mRlDefaultMember = finder.<RelativeLayout>castView(view, R.id.rl_default_member, "field 'mRlDefaultMember'");
    view = finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mSbNotAllowSame = finder.<SwitchButton>castView(view, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.<LinearLayout>castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    view = finder.findRequiredView(source, R.id.iv_as_joiner_selected, "field 'mIvAsJoinerSelected'");
    target.mIvAsJoinerSelected = finder.<ImageView>castView(view, R.id.iv_as_joiner_selected, "field 'mIvAsJoinerSelected'");
    view = finder.findRequiredView(source, R.id.ll_as_joiner, "field 'mLlAsJoiner'");
    target.mLlAsJoiner = finder.<LinearLayout>castView(view, R.id.ll_as_joiner, "field 'mLlAsJoiner'");
    view = finder.findRequiredView(source, R.id.iv_as_charger_selected, "field 'mIvAsChargerSelected'");
    target.mIvAsChargerSelected = finder.<ImageView>castView(view, R.id.iv_as_charger_selected, "field 'mIvAsChargerSelected'");
    view = finder.findRequiredView(source, R.id.ll_as_charger, "field 'mLlAsCharger'");
    target.mLlAsCharger = finder.<LinearLayout>castView(view, R.id.ll_as_charger, "field 'mLlAsCharger'");
    view = finder.findRequiredView(source, R.id.iv_as_data_selected, "field 'mIvAsDataSelected'");
    target.mIvAsDataSelected = finder.<ImageView>castView(view, R.id.iv_as_data_selected, "field 'mIvAsDataSelected'");
    view = finder.findRequiredView(source, R.id.ll_as_data, "field 'mLlAsData'");
    target.mLlAsData = finder.<LinearLayout>castView(view, R.id.ll_as_data, "field 'mLlAsData'");
    view = finder.findRequiredView(source, R.id.tv_num_member, "field 'mTvNumMember'");
    target.mTvNumMember = finder.<DrawableBoundsTextView>castView(view, R.id.tv_num_member, "field 'mTvNumMember'");
    view = finder.findRequiredView(source, R.id.gm_default_member, "field 'mGmDefaultMember'");
    target.mGmDefaultMember = finder.<GroupMemberLayout>castView(view, R.id.gm_default_member, "field 'mGmDefaultMember'");
    // The same unbinder object covers both the base and the subclass fields.
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // super.bind calls this, so the returned unbinder knows how to clear the subclass fields.
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetSelectMemberFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are cleared first, then the ones this binder assigned.
      super.unbind(target);
      target.mRbSingle = null;
      target.mRbMulti = null;
      target.mRadioGroup = null;
      target.mSbNotifyUser = null;
      target.mSbCanLookRow = null;
      target.mTvFiledTextValueTitle = null;
      target.mTvDefaultMember = null;
      target.mRlDefaultMember = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
      target.mIvAsJoinerSelected = null;
      target.mLlAsJoiner = null;
      target.mIvAsChargerSelected = null;
      target.mLlAsCharger = null;
      target.mIvAsDataSelected = null;
      target.mLlAsData = null;
      target.mTvNumMember = null;
      target.mGmDefaultMember = null;
    }
  }
}
