/*
 * Wires the two views of a SelectCalendarWeekFirstDayViewHolder into its fields and returns an
 * InnerUnbinder that clears them again. bind looks up each id in the source, casts the view to the
 * field's type and assigns it. unbind nulls the same two fields, and a second unbind throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectCalendarWeekFirstDayViewHolder$$ViewBinder<T extends SelectCalendarWeekFirstDayViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups so that it refers to this target. If a required
    // view is missing, findRequiredView throws and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_week_name, "field 'mTvWeekName'");
    target.mTvWeekName = finder.castView(view, R.id.tv_week_name, "field 'mTvWeekName'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    target.mIvSelected = finder.castView(view, R.id.iv_selected, "field 'mIvSelected'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectCalendarWeekFirstDayViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "already unbound" flag. It is set to null after the first unbind, so
      // a repeated call throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that clears the fields. The final unbind() checks the target and then
     * delegates here.
     */
    protected void unbind(T target) {
      target.mTvWeekName = null;
      target.mIvSelected = null;
    }
  }
}
