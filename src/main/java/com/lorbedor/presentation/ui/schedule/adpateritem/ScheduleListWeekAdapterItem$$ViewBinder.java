/*
 * Looks up the single week-label TextView of a schedule list header row by id and stores it on the
 * target item. It returns an unbinder that can null that field once. A missing id makes
 * findRequiredView throw, and a second unbind throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

@SuppressWarnings("unchecked")
public class ScheduleListWeekAdapterItem$$ViewBinder<T extends ScheduleListWeekAdapterItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv_schedule_list_week, "field 'mTvScheduleListWeek'");
    target.mTvScheduleListWeek = finder.castView(view, R.id.tv_schedule_list_week, "field 'mTvScheduleListWeek'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ScheduleListWeekAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the binding was already cleared, so a repeat call is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Only one field was bound, so only one is cleared.
      target.mTvScheduleListWeek = null;
    }
  }
}
