/*
 * Binds the schedule row holder's seven views by id and clears them again. Each id is looked up as
 * a required view and cast to its field's type, and the result is stored on the holder. The
 * returned unbinder keeps the holder until unbind nulls every field and then drops its own
 * reference. Because that reference is gone, calling unbind a second time throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetCalendarBottomRowViewHolder$$ViewBinder<T extends WorkSheetCalendarBottomRowViewHolder>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_time_top, "field 'mTvLeftTimeTop'");
    target.mTvLeftTimeTop = finder.castView(view, R.id.tv_left_time_top, "field 'mTvLeftTimeTop'");
    view = finder.findRequiredView(source, R.id.tv_left_time_bottom, "field 'mTvLeftTimeBottom'");
    target.mTvLeftTimeBottom = finder.castView(view, R.id.tv_left_time_bottom, "field 'mTvLeftTimeBottom'");
    view = finder.findRequiredView(source, R.id.ll_left_duration_container, "field 'mLlLeftDurationContainer'");
    target.mLlLeftDurationContainer = finder.castView(view, R.id.ll_left_duration_container, "field 'mLlLeftDurationContainer'");
    view = finder.findRequiredView(source, R.id.tv_calendar_name, "field 'mTvCalendarName'");
    target.mTvCalendarName = finder.castView(view, R.id.tv_calendar_name, "field 'mTvCalendarName'");
    view = finder.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    // mViewDivider is declared as a plain View, so the found view is stored without a cast.
    target.mViewDivider = view;
    view = finder.findRequiredView(source, R.id.tv_option, "field 'mTvOption'");
    target.mTvOption = finder.castView(view, R.id.tv_option, "field 'mTvOption'");
    view = finder.findRequiredView(source, R.id.tv_calendar_time_tag, "field 'mTvCalendarTimeTag'");
    target.mTvCalendarTimeTag = finder.castView(view, R.id.tv_calendar_time_tag, "field 'mTvCalendarTimeTag'");
    return unbinder;
  }

  /**
   * createUnbinder and unbind(T) are protected, so a subclass binder can return its own
   * InnerUnbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCalendarBottomRowViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvLeftTimeTop = null;
      target.mTvLeftTimeBottom = null;
      target.mLlLeftDurationContainer = null;
      target.mTvCalendarName = null;
      target.mViewDivider = null;
      target.mTvOption = null;
      target.mTvCalendarTimeTag = null;
    }
  }
}
