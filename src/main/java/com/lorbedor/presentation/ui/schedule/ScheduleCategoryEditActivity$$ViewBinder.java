/*
 * Binds the edit screen's name field and colour list to the activity's fields by view id, and
 * clears them again on unbind. bind() looks up each required view and casts it to the field's
 * type, passing the field name for error messages. The returned unbinder holds on to the activity
 * until unbind() runs.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class ScheduleCategoryEditActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_frag_schedule_category_edit_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_frag_schedule_category_edit_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.lv_frag_schedule_category_edit, "field 'lvScheduleCategoryColor'");
    target.lvScheduleCategoryColor = finder.castView(view, R.id.lv_frag_schedule_category_edit, "field 'lvScheduleCategoryColor'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleCategoryEditActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.etName = null;
      target.lvScheduleCategoryColor = null;
    }
  }
}
