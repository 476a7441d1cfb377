/*
 * Binds the activity's seven view fields to views found by resource id in the given source, and
 * returns an unbinder that later clears those same fields. bind looks up each view through the
 * Finder as a required view, and the field name in each message identifies which lookup failed.
 * Each unbinder can be used once, because a second unbind call throws.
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
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorksheetTimeDefaultActivity$$ViewBinder<T extends WorksheetTimeDefaultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it holds the same target these fields are
    // written into.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRbNone = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_none, "field 'mRbNone'"), R.id.rb_none, "field 'mRbNone'");
    target.mRbCurrent = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_current, "field 'mRbCurrent'"), R.id.rb_current, "field 'mRbCurrent'");
    target.mRbNextDay = (DrawableBoundsRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rb_next_day, "field 'mRbNextDay'"), R.id.rb_next_day, "field 'mRbNextDay'");
    target.mRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'"), R.id.radio_group, "field 'mRadioGroup'");
    target.mTvValue = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
    target.mRlDesignatedTime = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_designated_time, "field 'mRlDesignatedTime'"), R.id.rl_designated_time, "field 'mRlDesignatedTime'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that also clears fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WorksheetTimeDefaultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind sets target to null after clearing, so a second call throws here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so the activity keeps no references to its views
     * after unbinding.
     */
    protected void unbind(T target) {
      target.mRbNone = null;
      target.mRbCurrent = null;
      target.mRbNextDay = null;
      target.mRadioGroup = null;
      target.mTvValue = null;
      target.mRlDesignatedTime = null;
      target.mTvTitle = null;
    }
  }
}
