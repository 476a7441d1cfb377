/*
 * Binds the views of WorksheetCardFiledFragment's layout to its fields and clears them again.
 * bind() first lets the parent binder handle the inherited fields, then looks up nine views by id
 * and casts each one to its field's type. InnerUnbinder reverses this by nulling the same nine
 * fields after the parent's unbind has run.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetCardFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCardFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent binding runs first and its unbinder is reused here; the cast to InnerUnbinder
    // matches the type that createUnbinder returns below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is missing from the view tree, and castView fails on a
    // type mismatch; the quoted field name goes into the error message. Any view added to these
    // bindings must also be nulled in unbind.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    target.mSbSubmitConfirm = (SwitchButton) finder.castView(view, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    view = finder.findRequiredView(source, R.id.rb_id, "field 'mRbId'");
    target.mRbId = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_id, "field 'mRbId'");
    view = finder.findRequiredView(source, R.id.rb_passport, "field 'mRbPassport'");
    target.mRbPassport = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_passport, "field 'mRbPassport'");
    view = finder.findRequiredView(source, R.id.rb_hk_pass, "field 'mRbHkPass'");
    target.mRbHkPass = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_hk_pass, "field 'mRbHkPass'");
    view = finder.findRequiredView(source, R.id.rb_tw_pass, "field 'mRbTwPass'");
    target.mRbTwPass = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_tw_pass, "field 'mRbTwPass'");
    view = finder.findRequiredView(source, R.id.rl_submit_confirm, "field 'mRlSubmitConfirm'");
    target.mRlSubmitConfirm = (RelativeLayout) finder.castView(view, R.id.rl_submit_confirm, "field 'mRlSubmitConfirm'");
    view = finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mSbNotAllowSame = (SwitchButton) finder.castView(view, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = (LinearLayout) finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  /**
   * Overridden so that the unbinder made for this fragment is the subclass that also clears the
   * card-specific fields.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetCardFiledFragment> extends com.lorbedor.presentation.ui.worksheet.fragment.filed.BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The parent's fields are released first and these nine after them, so the fragment holds no
      // references to the unbound views.
      super.unbind(target);

      target.mRadioGroup = null;
      target.mSbSubmitConfirm = null;
      target.mRbId = null;
      target.mRbPassport = null;
      target.mRbHkPass = null;
      target.mRbTwPass = null;
      target.mRlSubmitConfirm = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
    }
  }
}
