/*
 * Binds ScheduleFilesFragment's RecyclerView with ButterKnife. bind looks up the view by id in the
 * source, casts it and stores it on the fragment. It then returns an unbinder that later clears
 * that field, and unbinding works only once.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleFilesFragment$$ViewBinder<T extends ScheduleFilesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is the required lookup; the description string names the field in the
    // library's error message.
    view = finder.findRequiredView(source, R.id.rv_schedule_files, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_schedule_files, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Clears the bound views of the target; instantiated via createUnbinder.
   */
  protected static class InnerUnbinder<T extends ScheduleFilesFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
