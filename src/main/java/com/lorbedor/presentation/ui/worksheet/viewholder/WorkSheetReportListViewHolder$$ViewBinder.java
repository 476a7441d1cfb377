/*
 * Binds each view field of WorkSheetReportListViewHolder to its view in the item layout, and
 * clears those fields again on unbind. bind looks up every required id under source through the
 * Finder, casts the view to the field's type and assigns it. It then returns an InnerUnbinder that
 * holds the target, and that unbinder's unbind nulls the same fields. The field list in bind and
 * in InnerUnbinder.unbind must stay in step with the holder's fields and with the ids in the
 * layout.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * The binder writes the holder's fields directly from this class, so those fields must stay
 * visible to this package and must not be private. The type bound T lets a subclass of the holder
 * reuse this binder.
 */
public class WorkSheetReportListViewHolder$$ViewBinder<T extends WorkSheetReportListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned after all lookups
    // succeed, so a failing lookup leaves the caller with no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is fetched and then cast, in pairs. findRequiredView throws if the id is absent
    // under source, and castView throws if the view is not the field's type. The quoted
    // description names the field in either error, and the single local view is reused for every
    // pair.
    view = finder.findRequiredView(source, R.id.tv_report_name, "field 'mTvReportName'");
    target.mTvReportName = finder.castView(view, R.id.tv_report_name, "field 'mTvReportName'");
    view = finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'");
    target.mLlError = finder.castView(view, R.id.ll_error, "field 'mLlError'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'mLlLoading'");
    target.mLlLoading = finder.castView(view, R.id.ll_loading, "field 'mLlLoading'");
    view = finder.findRequiredView(source, R.id.tv_period, "field 'mTvPeriod'");
    target.mTvPeriod = finder.castView(view, R.id.tv_period, "field 'mTvPeriod'");
    view = finder.findRequiredView(source, R.id.tv_particle_size, "field 'mTvParticleSize'");
    target.mTvParticleSize = finder.castView(view, R.id.tv_particle_size, "field 'mTvParticleSize'");
    view = finder.findRequiredView(source, R.id.tv_data_filed_name, "field 'mTvDataFiledName'");
    target.mTvDataFiledName = finder.castView(view, R.id.tv_data_filed_name, "field 'mTvDataFiledName'");
    view = finder.findRequiredView(source, R.id.tv_data_filed_value, "field 'mTvDataFiledValue'");
    target.mTvDataFiledValue = finder.castView(view, R.id.tv_data_filed_value, "field 'mTvDataFiledValue'");
    view = finder.findRequiredView(source, R.id.tv_data_percent, "field 'mTvDataPercent'");
    target.mTvDataPercent = finder.castView(view, R.id.tv_data_percent, "field 'mTvDataPercent'");
    view = finder.findRequiredView(source, R.id.data_number_chart, "field 'mDataNumberChart'");
    target.mDataNumberChart = finder.castView(view, R.id.data_number_chart, "field 'mDataNumberChart'");
    view = finder.findRequiredView(source, R.id.line_chart, "field 'mLineChart'");
    target.mLineChart = finder.castView(view, R.id.line_chart, "field 'mLineChart'");
    view = finder.findRequiredView(source, R.id.bar_chart, "field 'mBarChart'");
    target.mBarChart = finder.castView(view, R.id.bar_chart, "field 'mBarChart'");
    view = finder.findRequiredView(source, R.id.pie_chart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.pie_chart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.iv_data_percent, "field 'mIvDataPercent'");
    target.mIvDataPercent = finder.castView(view, R.id.iv_data_percent, "field 'mIvDataPercent'");
    view = finder.findRequiredView(source, R.id.ll_data_percent, "field 'mLlDataPercent'");
    target.mLlDataPercent = finder.castView(view, R.id.ll_data_percent, "field 'mLlDataPercent'");
    view = finder.findRequiredView(source, R.id.ll_chart_body, "field 'mLlChartBody'");
    target.mLlChartBody = finder.castView(view, R.id.ll_chart_body, "field 'mLlChartBody'");
    view = finder.findRequiredView(source, R.id.iv_full_screen, "field 'mIvFullScreen'");
    target.mIvFullScreen = finder.castView(view, R.id.iv_full_screen, "field 'mIvFullScreen'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend, "field 'mRecyclerViewLegend'");
    target.mRecyclerViewLegend = finder.castView(view, R.id.recycler_view_legend, "field 'mRecyclerViewLegend'");
    view = finder.findRequiredView(source, R.id.tv_yaxis_name, "field 'mTvYaxisName'");
    target.mTvYaxisName = finder.castView(view, R.id.tv_yaxis_name, "field 'mTvYaxisName'");
    view = finder.findRequiredView(source, R.id.tv_xaxis_name, "field 'mTvXaxisName'");
    target.mTvXaxisName = finder.castView(view, R.id.tv_xaxis_name, "field 'mTvXaxisName'");
    view = finder.findRequiredView(source, R.id.ll_chart_particle, "field 'mLlChartParticle'");
    target.mLlChartParticle = finder.castView(view, R.id.ll_chart_particle, "field 'mLlChartParticle'");
    view = finder.findRequiredView(source, R.id.tv_total_of_num, "field 'mTvTotalOfNum'");
    target.mTvTotalOfNum = finder.castView(view, R.id.tv_total_of_num, "field 'mTvTotalOfNum'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend_left, "field 'mRecyclerViewLegendLeft'");
    target.mRecyclerViewLegendLeft = finder.castView(view, R.id.recycler_view_legend_left, "field 'mRecyclerViewLegendLeft'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend_right, "field 'mRecyclerViewLegendRight'");
    target.mRecyclerViewLegendRight = finder.castView(view, R.id.recycler_view_legend_right, "field 'mRecyclerViewLegendRight'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend_bottom, "field 'mRecyclerViewLegendBottom'");
    target.mRecyclerViewLegendBottom = finder.castView(view, R.id.recycler_view_legend_bottom, "field 'mRecyclerViewLegendBottom'");
    view = finder.findRequiredView(source, R.id.webview_chart, "field 'mWebviewChart'");
    target.mWebviewChart = finder.castView(view, R.id.webview_chart, "field 'mWebviewChart'");
    view = finder.findRequiredView(source, R.id.ll_webview_chart, "field 'mLlWebviewChart'");
    target.mLlWebviewChart = finder.castView(view, R.id.ll_webview_chart, "field 'mLlWebviewChart'");
    view = finder.findRequiredView(source, R.id.rl_chart_body, "field 'mRlChartBody'");
    target.mRlChartBody = finder.castView(view, R.id.rl_chart_body, "field 'mRlChartBody'");
    view = finder.findRequiredView(source, R.id.ll_origin_chart, "field 'mLlOriginChart'");
    target.mLlOriginChart = finder.castView(view, R.id.ll_origin_chart, "field 'mLlOriginChart'");
    view = finder.findRequiredView(source, R.id.iv_full_screen_webview, "field 'mIvFullScreenWebview'");
    target.mIvFullScreenWebview = finder.castView(view, R.id.iv_full_screen_webview, "field 'mIvFullScreenWebview'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass, which can also
   * clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder from bind until unbind. Only the fields listed in its unbind(T) are
   * cleared.
   */
  protected static class InnerUnbinder<T extends WorkSheetReportListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means the unbinder no longer keeps the holder reachable.
      target = null;
    }

    /**
     * Overridable so that a subclass can clear its own fields and call this one for the fields
     * below. Any field missing from this list keeps its view after unbind.
     */
    protected void unbind(T target) {
      target.mTvReportName = null;
      target.mLlError = null;
      target.mLlLoading = null;
      target.mTvPeriod = null;
      target.mTvParticleSize = null;
      target.mTvDataFiledName = null;
      target.mTvDataFiledValue = null;
      target.mTvDataPercent = null;
      target.mDataNumberChart = null;
      target.mLineChart = null;
      target.mBarChart = null;
      target.mPieChart = null;
      target.mIvDataPercent = null;
      target.mLlDataPercent = null;
      target.mLlChartBody = null;
      target.mIvFullScreen = null;
      target.mRecyclerViewLegend = null;
      target.mTvYaxisName = null;
      target.mTvXaxisName = null;
      target.mLlChartParticle = null;
      target.mTvTotalOfNum = null;
      target.mRecyclerViewLegendLeft = null;
      target.mRecyclerViewLegendRight = null;
      target.mRecyclerViewLegendBottom = null;
      target.mWebviewChart = null;
      target.mLlWebviewChart = null;
      target.mRlChartBody = null;
      target.mLlOriginChart = null;
      target.mIvFullScreenWebview = null;
    }
  }

}
