/*
 * Connects the views of WorkSheetFiledLocationDetailFragment's layout to its fields and clears
 * them again, extending the base ButterKnife binder of BaseFiledFragment. bind() lets the
 * superclass bind its own fields first, then looks up each of this fragment's views by resource id
 * and assigns it to the matching field. The unbinder it returns is an InnerUnbinder from
 * createUnbinder, whose unbind() lets the base class clear its fields and then sets every view
 * field set here back to null.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.customview.EditTextWithScrollView;

public class WorkSheetFiledLocationDetailFragment$$ViewBinder<T extends WorkSheetFiledLocationDetailFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because the superclass builds its unbinder through createUnbinder, which this
    // class overrides to return an InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // Each view is required: findRequiredView reports a missing id and castView a wrong type,
    // using the quoted field name in the message.
    target.mTvFiledNameTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'"), R.id.tv_filed_name_tip, "field 'mTvFiledNameTip'");
    target.mSbInputMust = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_input_must, "field 'mSbInputMust'"), R.id.sb_input_must, "field 'mSbInputMust'");
    target.mRlInputMust = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_input_must, "field 'mRlInputMust'"), R.id.rl_input_must, "field 'mRlInputMust'");
    target.mSbNotAllowSame = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_not_allow_same, "field 'mSbNotAllowSame'"), R.id.sb_not_allow_same, "field 'mSbNotAllowSame'");
    target.mLlNotAllowSame = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_not_allow_same, "field 'mLlNotAllowSame'"), R.id.ll_not_allow_same, "field 'mLlNotAllowSame'");
    target.mSbShowMap = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.sb_show_map, "field 'mSbShowMap'"), R.id.sb_show_map, "field 'mSbShowMap'");
    target.mLShowMap = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.l_show_map, "field 'mLShowMap'"), R.id.l_show_map, "field 'mLShowMap'");
    target.mTvFiledDesc = (EditTextWithScrollView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filed_desc, "field 'mTvFiledDesc'"), R.id.tv_filed_desc, "field 'mTvFiledDesc'");
    target.mLlFiledDesc = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_filed_desc, "field 'mLlFiledDesc'"), R.id.ll_filed_desc, "field 'mLlFiledDesc'");
    target.mRlAroundArea = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_around_area, "field 'mRlAroundArea'"), R.id.rl_around_area, "field 'mRlAroundArea'");
    // The field name and the id differ here: mTvRangeValue is bound to
    // tv_location_around_area_value.
    target.mTvRangeValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_location_around_area_value, "field 'mTvRangeValue'"), R.id.tv_location_around_area_value, "field 'mTvRangeValue'");
    target.mRlSelectAroundAreaValue = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_select_area_value, "field 'mRlSelectAroundAreaValue'"), R.id.rl_select_area_value, "field 'mRlSelectAroundAreaValue'");
    target.mTvSelectRangeValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select_around_area_value, "field 'mTvSelectRangeValue'"), R.id.tv_select_around_area_value, "field 'mTvSelectRangeValue'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetFiledLocationDetailFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The base fields are cleared first, then each field assigned in bind(), so no view stays
      // referenced after the view is destroyed.
      super.unbind(target);

      target.mTvFiledNameTip = null;
      target.mSbInputMust = null;
      target.mRlInputMust = null;
      target.mSbNotAllowSame = null;
      target.mLlNotAllowSame = null;
      target.mSbShowMap = null;
      target.mLShowMap = null;
      target.mTvFiledDesc = null;
      target.mLlFiledDesc = null;
      target.mRlAroundArea = null;
      target.mTvRangeValue = null;
      target.mRlSelectAroundAreaValue = null;
      target.mTvSelectRangeValue = null;
    }
  }
}
