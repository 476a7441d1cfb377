/*
 * Fills the chart legend holder's swatch and value fields from views found by id in the source. It
 * returns an unbinder that later nulls the same two fields, and those fields must be set before
 * the holder's bind runs.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetReportChartLegendViewHolder$$ViewBinder<T extends WorkSheetReportChartLegendViewHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		// The unbinder is created before the lookups, so it already holds the target; overriding
		// createUnbinder swaps in another unbinder.
		InnerUnbinder<T> innerUnbinder = createUnbinder(target);
		target.mIvLegend = finder.castView(finder.findRequiredView(source, R.id.iv_legend, "field 'mIvLegend'"), R.id.iv_legend, "field 'mIvLegend'");
		target.mTvValue = finder.castView(finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
		return innerUnbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder(target);
	}

	protected static class InnerUnbinder<T extends WorkSheetReportChartLegendViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// After the first unbind the target is null, so a repeat call throws
			// IllegalStateException.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.mIvLegend = null;
			target.mTvValue = null;
		}
	}
}
