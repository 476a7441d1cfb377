/*
 * Fills the one date text field of ScheduleListTodayCreateAdapterItem with the view found by id,
 * and returns an unbinder that nulls it again. The unbinder can be used once; a second call
 * throws.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleListTodayCreateAdapterItem$$ViewBinder<T extends ScheduleListTodayCreateAdapterItem> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    ScheduleListTodayCreateAdapterItem$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    // Fails with an error naming mTvScheduleDateDay when the id is missing or the view is not a
    // TextView.
    target.mTvScheduleDateDay = finder.castView(finder.findRequiredView(source, R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'"), R.id.tv_schedule_date_day, "field 'mTvScheduleDateDay'");
    return unbinder;
  }

  protected ScheduleListTodayCreateAdapterItem$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind; a null target means the binding is already cleared.
   */
  protected static class InnerUnbinder<T extends ScheduleListTodayCreateAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // A second unbind on the same unbinder throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Clears the only field set by bind; a subclass can override this to clear more.
      target.mTvScheduleDateDay = null;
    }
  }
}
