/*
 * Binds the schedule container to ScheduleActivity. bind first lets the base binder handle
 * inherited views, then finds fl_schedule_layout, failing if it is absent, and stores it in
 * mFlScheduleLayout. The unbinder made by createUnbinder clears that field after the base class
 * clears its own.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseModuleActivity$$ViewBinder;

public class ScheduleActivity$$ViewBinder<T extends ScheduleActivity> extends BaseModuleActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fl_schedule_layout, "field 'mFlScheduleLayout'");
    target.mFlScheduleLayout = (FrameLayout) finder.castView(view, R.id.fl_schedule_layout, "field 'mFlScheduleLayout'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleActivity> extends BaseModuleActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mFlScheduleLayout = null;
    }
  }
}
