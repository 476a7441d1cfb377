/*
 * Finds five required views by id in the source and stores each in a field of the
 * ScheduleSelectActivity, cast to its widget type. The returned unbinder holds the activity and
 * later sets those same fields back to null.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleSelectActivity$$ViewBinder<T extends ScheduleSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and it holds the target so unbind() can clear the
    // fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field description is used in the failure message when the id is absent or the
    // view is not of the cast type.
    target.mTvScheduleCreate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_schedule_create, "field 'mTvScheduleCreate'"), R.id.tv_schedule_create, "field 'mTvScheduleCreate'");
    target.mLlScheduleSelectTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_schedule_select_title, "field 'mLlScheduleSelectTitle'"), R.id.ll_schedule_select_title, "field 'mLlScheduleSelectTitle'");
    target.mLlScheduleSelectContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_schedule_select_container, "field 'mLlScheduleSelectContainer'"), R.id.ll_schedule_select_container, "field 'mLlScheduleSelectContainer'");
    target.mTvLoadFrontSchedule = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_load_front_schedule, "field 'mTvLoadFrontSchedule'"), R.id.tv_load_front_schedule, "field 'mTvLoadFrontSchedule'");
    target.mFlScheduleLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_schedule_layout, "field 'mFlScheduleLayout'"), R.id.fl_schedule_layout, "field 'mFlScheduleLayout'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleSelectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call sets target to null below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears exactly the five fields that bind() assigns, so any binding added there must
     * also be cleared here.
     */
    protected void unbind(T target) {
      target.mTvScheduleCreate = null;
      target.mLlScheduleSelectTitle = null;
      target.mLlScheduleSelectContainer = null;
      target.mTvLoadFrontSchedule = null;
      target.mFlScheduleLayout = null;
    }
  }
}
