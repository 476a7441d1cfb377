/*
 * Binds the report detail screen's views to its fields and clears them again. bind looks up each
 * required view by its layout id in the given source, casts it to the field's type and stores it
 * on the target activity. It then returns an unbinder that keeps the activity until unbind is
 * called once and then sets those same fields back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetReportDetailActivity$$ViewBinder<T extends WorkSheetReportDetailActivity>
    implements ViewBinder<T> {
  /**
   * The twenty-one lookups run in a fixed order, and each stops on the first view it cannot find.
   * The quoted description is the text Finder uses to name the field when the lookup or cast
   * fails, so it must match the field name.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, through the overridable createUnbinder, so a subclass can
    // supply its own InnerUnbinder that also clears its extra fields.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_report_name, "field 'mTvReportName'");
    target.mTvReportName = finder.castView(view, R.id.tv_report_name, "field 'mTvReportName'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'mTvPeriod'");
    target.mTvPeriod = finder.castView(view, R.id.tv_period, "field 'mTvPeriod'");
    view = finder.findRequiredView(source, R.id.tv_particle_size, "field 'mTvParticleSize'");
    target.mTvParticleSize = finder.castView(view, R.id.tv_particle_size, "field 'mTvParticleSize'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'");
    target.mLlError = finder.castView(view, R.id.ll_error, "field 'mLlError'");
    view = finder.findRequiredView(source, R.id.tv_data_filed_name, "field 'mTvDataFiledName'");
    target.mTvDataFiledName = finder.castView(view, R.id.tv_data_filed_name, "field 'mTvDataFiledName'");
    view = finder.findRequiredView(source, R.id.tv_data_filed_value, "field 'mTvDataFiledValue'");
    target.mTvDataFiledValue = finder.castView(view, R.id.tv_data_filed_value, "field 'mTvDataFiledValue'");
    view = finder.findRequiredView(source, R.id.iv_data_percent, "field 'mIvDataPercent'");
    target.mIvDataPercent = finder.castView(view, R.id.iv_data_percent, "field 'mIvDataPercent'");
    view = finder.findRequiredView(source, R.id.tv_data_percent, "field 'mTvDataPercent'");
    target.mTvDataPercent = finder.castView(view, R.id.tv_data_percent, "field 'mTvDataPercent'");
    view = finder.findRequiredView(source, R.id.ll_data_percent, "field 'mLlDataPercent'");
    target.mLlDataPercent = finder.castView(view, R.id.ll_data_percent, "field 'mLlDataPercent'");
    view = finder.findRequiredView(source, R.id.data_number_chart, "field 'mDataNumberChart'");
    target.mDataNumberChart = finder.castView(view, R.id.data_number_chart, "field 'mDataNumberChart'");
    view = finder.findRequiredView(source, R.id.line_chart, "field 'mLineChart'");
    target.mLineChart = finder.castView(view, R.id.line_chart, "field 'mLineChart'");
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'mBarChart'");
    target.mBarChart = finder.castView(view, R.id.bar_chart, "field 'mBarChart'");
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.pie_chart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.rl_chart_body, "field 'mRlChartBody'");
    target.mRlChartBody = finder.castView(view, R.id.rl_chart_body, "field 'mRlChartBody'");
    view = finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'");
    target.mIvExit = finder.castView(view, R.id.iv_exit, "field 'mIvExit'");
    view = finder.findRequiredView(source, R.id.ll_chart_top, "field 'mLlChartTop'");
    target.mLlChartTop = finder.castView(view, R.id.ll_chart_top, "field 'mLlChartTop'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'");
    target.mIvFilter = finder.castView(view, R.id.iv_filter, "field 'mIvFilter'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend, "field 'mRecyclerViewLegend'");
    target.mRecyclerViewLegend = finder.castView(view, R.id.recycler_view_legend, "field 'mRecyclerViewLegend'");
    view = finder.findRequiredView(source, R.id.tv_yaxis_name, "field 'mTvYaxisName'");
    target.mTvYaxisName = finder.castView(view, R.id.tv_yaxis_name, "field 'mTvYaxisName'");
    view = finder.findRequiredView(source, R.id.tv_xaxis_name, "field 'mTvXaxisName'");
    target.mTvXaxisName = finder.castView(view, R.id.tv_xaxis_name, "field 'mTvXaxisName'");
    return unbinder;
  }

  /**
   * This is the hook that bind calls. A subclass overrides it to return an InnerUnbinder subclass
   * whose unbind(T) adds its own clearing.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity only until unbind runs. The field is the single signal of whether the
   * bindings are still live.
   */
  protected static class InnerUnbinder<T extends WorkSheetReportDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so callers always get the already-cleared check and the release of the target.
     * Subclasses extend unbind(T) instead.
     */
    @CallSuper
    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails here rather than nulling
      // fields on nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference after clearing lets the activity be collected even if this unbinder
      // object is kept.
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned. Any view added to bind needs a matching line
     * here, or the view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.mTvReportName = null;
      target.mTvPeriod = null;
      target.mTvParticleSize = null;
      target.mLlError = null;
      target.mTvDataFiledName = null;
      target.mTvDataFiledValue = null;
      target.mIvDataPercent = null;
      target.mTvDataPercent = null;
      target.mLlDataPercent = null;
      target.mDataNumberChart = null;
      target.mLineChart = null;
      target.mBarChart = null;
      target.mPieChart = null;
      target.mRlChartBody = null;
      target.mIvExit = null;
      target.mLlChartTop = null;
      target.mIvFilter = null;
      target.mRecyclerView = null;
      target.mRecyclerViewLegend = null;
      target.mTvYaxisName = null;
      target.mTvXaxisName = null;
    }
  }
}
