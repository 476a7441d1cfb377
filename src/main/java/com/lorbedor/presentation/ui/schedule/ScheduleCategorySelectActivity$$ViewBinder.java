/*
 * Connects the ListView field of the category selection screen to its layout view and clears that
 * field again on unbind, through an unbinder that holds the target until released.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleCategorySelectActivity$$ViewBinder<T extends ScheduleCategorySelectActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    // Looks up the required list view by id and casts it to ListView, so a layout without that id
    // or with another view type fails at bind time.
    target.lvScheduleCategory = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_frag_schedule_category, "field 'lvScheduleCategory'"), R.id.lv_frag_schedule_category, "field 'lvScheduleCategory'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleCategorySelectActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the first call nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lvScheduleCategory = null;
    }
  }
}
