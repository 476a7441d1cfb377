/*
 * Binds and releases the activity's common container through the Butterknife internal API. bind
 * finds the required FrameLayout by id in the source, casts it and assigns it to the target's
 * field. It then returns an unbinder that clears that field exactly once.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleMemberActivity$$ViewBinder<T extends ScheduleMemberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mCommonContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.common_container, "field 'mCommonContainer'"), R.id.common_container, "field 'mCommonContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleMemberActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling the target after the first unbind makes a second call throw instead of silently
      // clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mCommonContainer = null;
    }
  }
}
