/*
 * Connects the time-range fragment's view fields to views in its inflated layout and clears them
 * again when the binding is released. bind lets the base binder attach the shared fields first,
 * then looks up each id and casts it to the field's type. InnerUnbinder reverses this in unbind
 * after the base fields are cleared.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorksheetTimeRangeFiledFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragment> extends BaseFiledFragment$$ViewBinder<T> {
  @Override
  protected WorksheetTimeRangeFiledFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new WorksheetTimeRangeFiledFragment$$ViewBinder.InnerUnbinder<T>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The base bind builds the unbinder through the overridden createUnbinder, which is why this
    // cast holds.
    WorksheetTimeRangeFiledFragment$$ViewBinder.InnerUnbinder unbinder = (WorksheetTimeRangeFiledFragment$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so every id
    // here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'mTvTime1'");
    // castView checks that the found view fits the field's declared type before assigning it.
    target.mTvTime1 = finder.castView(view, R.id.tv_time1, "field 'mTvTime1'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'mTvTime2'");
    target.mTvTime2 = finder.castView(view, R.id.tv_time2, "field 'mTvTime2'");
    view = finder.findRequiredView(source, R.id.rb_date, "field 'mRbDate'");
    target.mRbDate = finder.castView(view, R.id.rb_date, "field 'mRbDate'");
    view = finder.findRequiredView(source, R.id.rb_datetime, "field 'mRbDatetime'");
    target.mRbDatetime = finder.castView(view, R.id.rb_datetime, "field 'mRbDatetime'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.tv_selected, "field 'mTvSelected'");
    target.mTvSelected = finder.castView(view, R.id.tv_selected, "field 'mTvSelected'");
    view = finder.findRequiredView(source, R.id.ll_default, "field 'mLlDefault'");
    target.mLlDefault = finder.castView(view, R.id.ll_default, "field 'mLlDefault'");
    // The duration switch is bound last; initData reads it only after binding.
    view = finder.findRequiredView(source, R.id.sb_show_duration, "field 'mSbShowDuration'");
    target.mSbShowDuration = finder.castView(view, R.id.sb_show_duration, "field 'mSbShowDuration'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.filed.WorksheetTimeRangeFiledFragment> extends BaseFiledFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first; the fields below are then nulled so the fragment holds no
      // views after its view is gone.
      super.unbind(target);
      target.mTvTime1 = null;
      target.mTvTime2 = null;
      target.mRbDate = null;
      target.mRbDatetime = null;
      target.mRadioGroup = null;
      target.mTvSelected = null;
      target.mLlDefault = null;
      target.mSbShowDuration = null;
    }
  }
}
