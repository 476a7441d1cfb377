/*
 * Binds the calendar header holder's four views by id and clears them again. bind looks up each id
 * as a required view, casts it to its field's type and stores it on the holder, then returns an
 * unbinder that keeps the holder. unbind nulls all four fields and then drops its own reference,
 * so a second call throws IllegalStateException instead of running again. createUnbinder and
 * unbind(T) are protected, so a subclass binder can add fields of its own to clear.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetCalendarBottomRowHeaderViewHolder$$ViewBinder<T extends WorkSheetCalendarBottomRowHeaderViewHolder>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field name passed with each lookup lets a missing or wrongly typed view be reported
    // against the field it was meant for.
    view = finder.findRequiredView(source, R.id.tv_selected_date, "field 'mTvSelectedDate'");
    target.mTvSelectedDate = finder.castView(view, R.id.tv_selected_date, "field 'mTvSelectedDate'");
    view = finder.findRequiredView(source, R.id.tv_selected_lunar_date, "field 'mTvSelectedLunarDate'");
    target.mTvSelectedLunarDate = finder.castView(view, R.id.tv_selected_lunar_date, "field 'mTvSelectedLunarDate'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'mIvExpand'");
    target.mIvExpand = finder.castView(view, R.id.iv_expand, "field 'mIvExpand'");
    view = finder.findRequiredView(source, R.id.ll_expand, "field 'mLlExpand'");
    target.mLlExpand = finder.castView(view, R.id.ll_expand, "field 'mLlExpand'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WorkSheetCalendarBottomRowHeaderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvSelectedDate = null;
      target.mTvSelectedLunarDate = null;
      target.mIvExpand = null;
      target.mLlExpand = null;
    }
  }
}
