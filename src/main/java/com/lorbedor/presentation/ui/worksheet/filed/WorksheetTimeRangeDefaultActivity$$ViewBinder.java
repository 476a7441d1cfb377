/*
 * Binds eleven view fields of WorksheetTimeRangeDefaultActivity to views found by resource id in a
 * source, and returns an Unbinder that later sets those same fields to null. bind looks up each
 * view as required and casts it to the field's declared type. InnerUnbinder keeps the target only
 * until unbind has cleared the fields, so a second unbind call throws.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorksheetTimeRangeDefaultActivity$$ViewBinder<T extends WorksheetTimeRangeDefaultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup but is only returned after all eleven lookups and
    // casts succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text passed to each lookup and cast names the field in the error that is raised
    // when the view is missing or has another type.
    view = finder.findRequiredView(source, R.id.rb_none, "field 'mRbNone'");
    target.mRbNone = finder.castView(view, R.id.rb_none, "field 'mRbNone'");
    view = finder.findRequiredView(source, R.id.rb_current, "field 'mRbCurrent'");
    target.mRbCurrent = finder.castView(view, R.id.rb_current, "field 'mRbCurrent'");
    view = finder.findRequiredView(source, R.id.rb_this_week, "field 'mRbThisWeek'");
    target.mRbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'mRbThisWeek'");
    view = finder.findRequiredView(source, R.id.rb_last_seven_week, "field 'mRbLastSevenWeek'");
    target.mRbLastSevenWeek = finder.castView(view, R.id.rb_last_seven_week, "field 'mRbLastSevenWeek'");
    view = finder.findRequiredView(source, R.id.rb_this_month, "field 'mRbThisMonth'");
    target.mRbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'mRbThisMonth'");
    view = finder.findRequiredView(source, R.id.rb_designated, "field 'mRbDesignated'");
    target.mRbDesignated = finder.castView(view, R.id.rb_designated, "field 'mRbDesignated'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'mRlStartTime'");
    target.mRlStartTime = finder.castView(view, R.id.rl_start_time, "field 'mRlStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.rl_end_time, "field 'mRlEndTime'");
    target.mRlEndTime = finder.castView(view, R.id.rl_end_time, "field 'mRlEndTime'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that also clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WorksheetTimeRangeDefaultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails here instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mRbNone = null;
      target.mRbCurrent = null;
      target.mRbThisWeek = null;
      target.mRbLastSevenWeek = null;
      target.mRbThisMonth = null;
      target.mRbDesignated = null;
      target.mRadioGroup = null;
      target.mTvStartTime = null;
      target.mRlStartTime = null;
      target.mTvEndTime = null;
      target.mRlEndTime = null;
    }
  }
}
