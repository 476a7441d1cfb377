/*
 * Binds the phone-field fragment's own views by id after the base binder has bound the inherited
 * ones, and clears them again on unbind. bind calls super.bind first, which also yields the
 * unbinder made by createUnbinder; it then looks up six required views and casts each into its
 * field. InnerUnbinder.unbind runs the base unbind and then nulls those six fields, so the
 * fragment keeps no references to them afterwards.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetPhoneFiledFragment$$ViewBinder<T extends WorksheetPhoneFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because createUnbinder is overridden below to return an InnerUnbinder, which
    // super.bind hands back.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each lookup is required, and the description string names the field, so an id missing from
    // the layout can be traced to the field that needed it.
    view = finder.findRequiredView(source, R.id.rb_phone, "field 'mRbPhone'");
    target.mRbPhone = finder.castView(view, R.id.rb_phone, "field 'mRbPhone'");
    view = finder.findRequiredView(source, R.id.rb_landline, "field 'mRbLandline'");
    target.mRbLandline = finder.castView(view, R.id.rb_landline, "field 'mRbLandline'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    target.mSbSubmitConfirm = finder.castView(view, R.id.sb_submit_confirm, "field 'mSbSubmitConfirm'");
    view = finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mSbNotAllowSame = finder.castView(view, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    view = finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mLlNotAllowSame = finder.castView(view, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetPhoneFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Base fields are cleared by super.unbind, then the six bound here, mirroring the order used
     * in bind.
     */
    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.mRbPhone = null;
      target.mRbLandline = null;
      target.mRadioGroup = null;
      target.mSbSubmitConfirm = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
    }
  }
}
