/*
 * Fills the one header text field of ScheduleListHeaderAdapterItem with the view found by id, and
 * returns an unbinder that sets it back to null. The unbinder works once; a second call throws.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleListHeaderAdapterItem$$ViewBinder<T extends ScheduleListHeaderAdapterItem> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    ScheduleListHeaderAdapterItem$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    // The lookup fails with an error naming mTvScheduleListHeader when the id is missing or the
    // view is not a TextView.
    target.mTvScheduleListHeader = finder.castView(finder.findRequiredView(source, R.id.tv_schedule_list_header, "field 'mTvScheduleListHeader'"), R.id.tv_schedule_list_header, "field 'mTvScheduleListHeader'");
    return unbinder;
  }

  protected ScheduleListHeaderAdapterItem$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target until unbind; a null target means the binding has already been cleared.
   */
  protected static class InnerUnbinder<T extends ScheduleListHeaderAdapterItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    public final void unbind() {
      // A repeated unbind on the same unbinder throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Clears the only field that bind sets; a subclass can override this to clear more.
      target.mTvScheduleListHeader = null;
    }
  }
}
