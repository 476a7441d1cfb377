/*
 * Binds every view field of WorkSheetReportDetailFragment to its layout view, and later clears
 * those same fields. bind looks up each id in the source through the Finder, casts the view to the
 * field's declared type and assigns it to the target. It returns an InnerUnbinder that holds the
 * target until unbind is called. unbind nulls exactly the fields bind set, so the fragment stops
 * holding views once its view hierarchy is gone. Any field added to the fragment with @BindView
 * needs a matching line in both bind and InnerUnbinder.unbind.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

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
 * T is bounded by the fragment class, so subclasses of the fragment can reuse this binder and
 * reach the same package-private fields.
 */
public class WorkSheetReportDetailFragment$$ViewBinder<T extends WorkSheetReportDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so it captures the target before any field is assigned; it
        // does not depend on the assignments below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each line pairs findRequiredView, which fails if the id is not in the source, with
        // castView, which fails if the found view is not the field's type; the quoted field name
        // goes into the error message, so a missing or mistyped view stops the whole bind at that
        // line.
        target.mTvReportName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_report_name, "field 'mTvReportName'"), R.id.tv_report_name, "field 'mTvReportName'");
        target.mIvExit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_exit, "field 'mIvExit'"), R.id.iv_exit, "field 'mIvExit'");
        target.mTvPeriod = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_period, "field 'mTvPeriod'"), R.id.tv_period, "field 'mTvPeriod'");
        target.mTvParticleSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_particle_size, "field 'mTvParticleSize'"), R.id.tv_particle_size, "field 'mTvParticleSize'");
        // mIvFilter is declared as a plain View, so any view type under iv_filter passes this
        // cast.
        target.mIvFilter = (View) finder.castView((View) finder.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter'"), R.id.iv_filter, "field 'mIvFilter'");
        target.mLlChartTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_chart_top, "field 'mLlChartTop'"), R.id.ll_chart_top, "field 'mLlChartTop'");
        target.mRecyclerViewLegend = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_legend, "field 'mRecyclerViewLegend'"), R.id.recycler_view_legend, "field 'mRecyclerViewLegend'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mLlError = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_error, "field 'mLlError'"), R.id.ll_error, "field 'mLlError'");
        target.mTvDataFiledName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_data_filed_name, "field 'mTvDataFiledName'"), R.id.tv_data_filed_name, "field 'mTvDataFiledName'");
        target.mTvDataFiledValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_data_filed_value, "field 'mTvDataFiledValue'"), R.id.tv_data_filed_value, "field 'mTvDataFiledValue'");
        target.mIvDataPercent = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_data_percent, "field 'mIvDataPercent'"), R.id.iv_data_percent, "field 'mIvDataPercent'");
        target.mTvDataPercent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_data_percent, "field 'mTvDataPercent'"), R.id.tv_data_percent, "field 'mTvDataPercent'");
        target.mLlDataPercent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_data_percent, "field 'mLlDataPercent'"), R.id.ll_data_percent, "field 'mLlDataPercent'");
        target.mDataNumberChart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.data_number_chart, "field 'mDataNumberChart'"), R.id.data_number_chart, "field 'mDataNumberChart'");
        target.mLineChart = (LineChart) finder.castView((View) finder.findRequiredView(source, R.id.line_chart, "field 'mLineChart'"), R.id.line_chart, "field 'mLineChart'");
        target.mBarChart = (BarChart) finder.castView((View) finder.findRequiredView(source, R.id.bar_chart, "field 'mBarChart'"), R.id.bar_chart, "field 'mBarChart'");
        target.mPieChart = (PieChart) finder.castView((View) finder.findRequiredView(source, R.id.pie_chart, "field 'mPieChart'"), R.id.pie_chart, "field 'mPieChart'");
        // This field uses the date-time picker library's VerticalTextView, so the layout must use
        // that exact class (or a subclass) under tv_yaxis_name or the cast fails.
        target.mTvYaxisName = (VerticalTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yaxis_name, "field 'mTvYaxisName'"), R.id.tv_yaxis_name, "field 'mTvYaxisName'");
        target.mTvXaxisName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_xaxis_name, "field 'mTvXaxisName'"), R.id.tv_xaxis_name, "field 'mTvXaxisName'");
        target.mRlChartBody = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_chart_body, "field 'mRlChartBody'"), R.id.rl_chart_body, "field 'mRlChartBody'");
        target.mIvPreviousTable = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_previous_table, "field 'mIvPreviousTable'"), R.id.iv_previous_table, "field 'mIvPreviousTable'");
        target.mIvNextTable = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_next_table, "field 'mIvNextTable'"), R.id.iv_next_table, "field 'mIvNextTable'");
        target.mRlPreNext = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_pre_next, "field 'mRlPreNext'"), R.id.rl_pre_next, "field 'mRlPreNext'");
        target.mTvTotalOfNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_of_num, "field 'mTvTotalOfNum'"), R.id.tv_total_of_num, "field 'mTvTotalOfNum'");
        target.mRecyclerViewLegendLeft = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_legend_left, "field 'mRecyclerViewLegendLeft'"), R.id.recycler_view_legend_left, "field 'mRecyclerViewLegendLeft'");
        target.mRecyclerViewLegendRight = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_legend_right, "field 'mRecyclerViewLegendRight'"), R.id.recycler_view_legend_right, "field 'mRecyclerViewLegendRight'");
        target.mRecyclerViewLegendBottom = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_legend_bottom, "field 'mRecyclerViewLegendBottom'"), R.id.recycler_view_legend_bottom, "field 'mRecyclerViewLegendBottom'");
        // The WebView is bound like the other views; its settings are configured later in the
        // fragment's setView.
        target.mWebviewChart = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webview_chart, "field 'mWebviewChart'"), R.id.webview_chart, "field 'mWebviewChart'");
        target.mIvFullScreenWebview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_full_screen_webview, "field 'mIvFullScreenWebview'"), R.id.iv_full_screen_webview, "field 'mIvFullScreenWebview'");
        target.mLlWebviewChart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_webview_chart, "field 'mLlWebviewChart'"), R.id.ll_webview_chart, "field 'mLlWebviewChart'");
        target.mLlOriginChart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_origin_chart, "field 'mLlOriginChart'"), R.id.ll_origin_chart, "field 'mLlOriginChart'");
        target.mIvShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'"), R.id.iv_share, "field 'mIvShare'");
        // The caller must keep this Unbinder and call unbind when the views go away; the fragment
        // stores it in its unbinder field.
        return unbinder;
    }

    /**
     * Separate factory so a subclass binder can return its own InnerUnbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds a single target reference until it is released; a second unbind on the same instance
     * is an error rather than a silent no-op.
     */
    protected static class InnerUnbinder<T extends WorkSheetReportDetailFragment> implements Unbinder {
        /**
         * Non-final because unbind clears it to null; that null is what marks the bindings as
         * released.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against double release: the first call nulls target below, so any later call
            // lands here and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The overridable per-field clearing runs before the reference is dropped, because it
            // needs the target to reach its fields.
            unbind(target);
            // After this the unbinder no longer references the fragment.
            target = null;
        }

        /**
         * Nulls each field in the same set bind assigned, in the same order. A subclass that
         * overrides this should still call through so these fields are cleared too.
         */
        protected void unbind(T target) {
            target.mTvReportName = null;
            target.mIvExit = null;
            target.mTvPeriod = null;
            target.mTvParticleSize = null;
            target.mIvFilter = null;
            target.mLlChartTop = null;
            target.mRecyclerViewLegend = null;
            target.mRecyclerView = null;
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
            target.mTvYaxisName = null;
            target.mTvXaxisName = null;
            target.mRlChartBody = null;
            target.mIvPreviousTable = null;
            target.mIvNextTable = null;
            target.mRlPreNext = null;
            target.mTvTotalOfNum = null;
            target.mRecyclerViewLegendLeft = null;
            target.mRecyclerViewLegendRight = null;
            target.mRecyclerViewLegendBottom = null;
            target.mWebviewChart = null;
            target.mIvFullScreenWebview = null;
            target.mLlWebviewChart = null;
            target.mLlOriginChart = null;
            target.mIvShare = null;
        }
    }
}
