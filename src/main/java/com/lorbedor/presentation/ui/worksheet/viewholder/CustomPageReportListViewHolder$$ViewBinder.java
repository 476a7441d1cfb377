/*
 * Connects each view field of the report-list view holder to its view in the item layout, and
 * later clears those fields again. bind looks up every id through the Finder as a required view,
 * casts it to the field's declared type, assigns it to the target, and then returns an unbinder
 * holding that target. Calling unbind on the returned object sets every field that bind assigned
 * to null and drops its reference to the target, so a second call fails with an exception.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lorbedor.R;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

/**
 * T is bounded by the holder type, so the same binder and unbinder also serve subclasses of
 * CustomPageReportListViewHolder as targets.
 */
public class CustomPageReportListViewHolder$$ViewBinder<T extends CustomPageReportListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup through the overridable createUnbinder hook. If a
    // later required lookup throws, this method returns nothing and the holder is left partly
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single scratch variable is reused for every lookup. It only carries each found view into
    // the cast on the next line.
    View view;
    // findRequiredView throws when the id is absent from the source. The quoted field name ends up
    // in that error message and in any cast failure, which points straight at the field involved.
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
    // This id is cast to the LinearLayout declared on the holder, not to a chart class, because
    // the field's type decides the cast result.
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
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_total_of_num, "field 'mTvTotalOfNum'");
    target.mTvTotalOfNum = finder.castView(view, R.id.tv_total_of_num, "field 'mTvTotalOfNum'");
    view = finder.findRequiredView(source, R.id.rl_chart_body, "field 'mRlChartBody'");
    target.mRlChartBody = finder.castView(view, R.id.rl_chart_body, "field 'mRlChartBody'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend_left, "field 'mRecyclerViewLegendLeft'");
    target.mRecyclerViewLegendLeft = finder.castView(view, R.id.recycler_view_legend_left, "field 'mRecyclerViewLegendLeft'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend_right, "field 'mRecyclerViewLegendRight'");
    target.mRecyclerViewLegendRight = finder.castView(view, R.id.recycler_view_legend_right, "field 'mRecyclerViewLegendRight'");
    view = finder.findRequiredView(source, R.id.recycler_view_legend_bottom, "field 'mRecyclerViewLegendBottom'");
    target.mRecyclerViewLegendBottom = finder.castView(view, R.id.recycler_view_legend_bottom, "field 'mRecyclerViewLegendBottom'");
    // The WebView gets no settings here. The holder's constructor configures it after binding.
    view = finder.findRequiredView(source, R.id.webview_chart, "field 'mWebviewChart'");
    target.mWebviewChart = finder.castView(view, R.id.webview_chart, "field 'mWebviewChart'");
    view = finder.findRequiredView(source, R.id.ll_webview_chart, "field 'mLlWebviewChart'");
    target.mLlWebviewChart = finder.castView(view, R.id.ll_webview_chart, "field 'mLlWebviewChart'");
    view = finder.findRequiredView(source, R.id.ll_origin_chart, "field 'mLlOriginChart'");
    target.mLlOriginChart = finder.castView(view, R.id.ll_origin_chart, "field 'mLlOriginChart'");
    view = finder.findRequiredView(source, R.id.iv_full_screen_webview, "field 'mIvFullScreenWebview'");
    target.mIvFullScreenWebview = finder.castView(view, R.id.iv_full_screen_webview, "field 'mIvFullScreenWebview'");
    // The caller keeps this unbinder and calls unbind when the views go away. Nothing else here
    // clears the assigned fields.
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own InnerUnbinder subclass that also
   * clears the extra fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind runs. After that it holds null, which marks the bindings
   * as cleared.
   */
  protected static class InnerUnbinder<T extends CustomPageReportListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call throws
      // IllegalStateException instead of clearing a holder a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared first and the target reference is dropped after. The overridable
      // unbind(T) therefore always receives a non-null target.
      unbind(target);
      target = null;
    }

    /**
     * Sets to null the same thirty fields that bind assigned, in the same order. A field added to
     * bind needs a matching line here, or it keeps its view after unbinding.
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
      target.mTvTitle = null;
      target.mTvTotalOfNum = null;
      target.mRlChartBody = null;
      target.mRecyclerViewLegendLeft = null;
      target.mRecyclerViewLegendRight = null;
      target.mRecyclerViewLegendBottom = null;
      target.mWebviewChart = null;
      target.mLlWebviewChart = null;
      target.mLlOriginChart = null;
      target.mIvFullScreenWebview = null;
    }
  }
}
