/*
 * Binds six views of the time-field layout into WorksheetTimeFiledFragment's fields by resource
 * id, after the base binder has bound its own views. The nested unbinder reverses this: it runs
 * the base unbind first, then sets the same six fields to null. The createUnbinder override is
 * what puts this subclass's unbinder, and so its six extra fields, into the chain.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetTimeFiledFragment$$ViewBinder<T extends WorksheetTimeFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The base bind runs first so the inherited views are bound. The cast to InnerUnbinder holds
    // only when that unbinder comes from createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // findRequiredView fails when the id is absent from the layout. The quoted field name is used
    // in that error message, so the fragment never holds a partly bound set of these views.
    target.mRbPhone = finder.<DrawableBoundsRadioButton>castView(finder.findRequiredView(source, R.id.rb_phone, "field 'mRbPhone'"), R.id.rb_phone, "field 'mRbPhone'");
    target.mRbLandline = finder.<DrawableBoundsRadioButton>castView(finder.findRequiredView(source, R.id.rb_landline, "field 'mRbLandline'"), R.id.rb_landline, "field 'mRbLandline'");
    target.mRadioGroup = finder.<RadioGroup>castView(finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    target.mTvSelected = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected'"), R.id.tv_selected, "field 'mTvSelected'");
    target.mLlDefault = finder.<RelativeLayout>castView(finder.findRequiredView(source, R.id.ll_default, "field 'mLlDefault'"), R.id.ll_default, "field 'mLlDefault'");
    target.mLlNotAllowSame = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");

    return unbinder;
  }

  /**
   * Simplest unbinder possible.
   */
  protected static class InnerUnbinder<T extends WorksheetTimeFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared before this subclass's fields. After unbinding, any access to
      // these views through the target sees null.
      super.unbind(target);

      target.mRbPhone = null;
      target.mRbLandline = null;
      target.mRadioGroup = null;
      target.mTvSelected = null;
      target.mLlDefault = null;
      target.mLlNotAllowSame = null;
    }
  }

  /**
   * Returning the subclass unbinder means unbind also clears the six fields bound above, not only
   * the base ones.
   */
  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
