/*
 * Binds three views of ScheduleCalendarFragment by id: bind looks each required view up in the
 * source, casts it to its field type and assigns it, then returns an unbinder holding the
 * fragment. Unbinding nulls the same three fields and drops the reference, so a second unbind
 * throws.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class ScheduleCalendarFragment$$ViewBinder<T extends ScheduleCalendarFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // These lookups are required, so a layout lacking one of the ids fails here with the field
    // name in the message instead of leaving the field null.
    target.rvSchedule = finder.castView(finder.<View>findRequiredView(source, R.id.rv_frag_schedule_calendar, "field 'rvSchedule'"), R.id.rv_frag_schedule_calendar, "field 'rvSchedule'");
    target.mRelativeLayout = finder.castView(finder.<View>findRequiredView(source, R.id.rl_frag_calendar_container, "field 'mRelativeLayout'"), R.id.rl_frag_calendar_container, "field 'mRelativeLayout'");
    target.mMcv = finder.castView(finder.<View>findRequiredView(source, R.id.mcv, "field 'mMcv'"), R.id.mcv, "field 'mMcv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ScheduleCalendarFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvSchedule = null;
      target.mRelativeLayout = null;
      target.mMcv = null;
    }
  }
}
