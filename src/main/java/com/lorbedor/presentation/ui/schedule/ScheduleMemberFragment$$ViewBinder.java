/*
 * Binds and releases the fragment's member RecyclerView through the Butterknife internal API. bind
 * finds the required view by id in the source, casts it and stores it on the target. It returns an
 * unbinder that nulls the field exactly once.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleMemberFragment$$ViewBinder<T extends ScheduleMemberFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_fragment_schedule_member, "field 'mRecyclerView'"), R.id.rv_fragment_schedule_member, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleMemberFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared afterwards, so a repeated unbind throws instead of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
