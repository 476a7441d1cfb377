/*
 * Binds the RecyclerView with id recycler_view from source onto the activity's mRecyclerView and
 * returns an unbinder that clears that field again.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCalendarWeekFirstDayActivity$$ViewBinder<T extends SelectCalendarWeekFirstDayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    SelectCalendarWeekFirstDayActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This is a required lookup: ButterKnife fails with an exception naming field 'mRecyclerView'
    // if the hierarchy lacks this id.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");

      return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectCalendarWeekFirstDayActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: target is nulled after the field is cleared, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
