/*
 * Binds and clears the step text view of the subscribe fragment. bind looks up the required
 * tv_step1 view in the source and casts it into the fragment's mTvStep1 field, then returns an
 * unbinder that holds the fragment. Calling unbind nulls that field and drops the fragment, and a
 * second call throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleSubscribeFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no tv_step1, and the quoted field name is used in
    // that failure message.
    view = finder.findRequiredView(source, R.id.tv_step1, "field 'mTvStep1'");
    target.mTvStep1 = finder.castView(view, R.id.tv_step1, "field 'mTvStep1'");
    return innerUnbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleSubscribeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target is what makes a second unbind throw.
      target = null;
    }

    protected void unbind(T target) {
      target.mTvStep1 = null;
    }
  }
}
