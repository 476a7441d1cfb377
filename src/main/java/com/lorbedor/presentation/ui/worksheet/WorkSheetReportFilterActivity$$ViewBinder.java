/*
 * Connects the activity's @BindView fields to the views in its layout and later clears them again.
 * bind looks up each required id, casts the view to the field's type and stores it, then returns
 * an unbinder that remembers the target. findRequiredView and castView take the field description
 * that appears in their error when a view is missing or has the wrong type.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

public class WorkSheetReportFilterActivity$$ViewBinder<T extends WorkSheetReportFilterActivity> implements ViewBinder<T> {
  /**
   * A missing id stops binding with an error, so every id used here must exist in the view
   * hierarchy being bound.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rb_month, "field 'mRbMonth'");
    target.mRbMonth = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_month, "field 'mRbMonth'");
    view = finder.findRequiredView(source, R.id.rb_week, "field 'mRbWeek'");
    target.mRbWeek = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_week, "field 'mRbWeek'");
    view = finder.findRequiredView(source, R.id.rb_day, "field 'mRbDay'");
    target.mRbDay = (DrawableBoundsRadioButton) finder.castView(view, R.id.rb_day, "field 'mRbDay'");
    view = finder.findRequiredView(source, R.id.rg_partsize, "field 'mRgPartsize'");
    target.mRgPartsize = (RadioGroup) finder.castView(view, R.id.rg_partsize, "field 'mRgPartsize'");
    view = finder.findRequiredView(source, R.id.ll_partsize, "field 'mLlPartsize'");
    target.mLlPartsize = (LinearLayout) finder.castView(view, R.id.ll_partsize, "field 'mLlPartsize'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_add_filter_condition, "field 'mLlAddFilterCondition'");
    target.mLlAddFilterCondition = (LinearLayout) finder.castView(view, R.id.ll_add_filter_condition, "field 'mLlAddFilterCondition'");
    view = finder.findRequiredView(source, R.id.tv_date_range_value, "field 'mTvDateRangeValue'");
    target.mTvDateRangeValue = (TextView) finder.castView(view, R.id.tv_date_range_value, "field 'mTvDateRangeValue'");
    view = finder.findRequiredView(source, R.id.ll_date_range, "field 'mLlDateRange'");
    target.mLlDateRange = (LinearLayout) finder.castView(view, R.id.ll_date_range, "field 'mLlDateRange'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind, so the activity is no longer referenced after that.
   */
  protected static class InnerUnbinder<T extends WorkSheetReportFilterActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws IllegalStateException because the first call set target to null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every view field that bind set. Subclasses can override this method to clear more
     * fields.
     */
    protected void unbind(T target) {
      target.mRbMonth = null;
      target.mRbWeek = null;
      target.mRbDay = null;
      target.mRgPartsize = null;
      target.mLlPartsize = null;
      target.mRecyclerView = null;
      target.mLlAddFilterCondition = null;
      target.mTvDateRangeValue = null;
      target.mLlDateRange = null;
    }
  }
}
