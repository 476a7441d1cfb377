/*
 * Assigns the click-top legend holder's swatch ImageView and value TextView from views looked up
 * by id in the source, and returns an unbinder that sets both fields back to null. Binding must
 * happen before the holder's bind reads those fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetReportChartClickTopViewHolder$$ViewBinder<T extends WorkSheetReportChartClickTopViewHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		// The unbinder captures the target before any lookup, and subclasses may supply their own
		// through createUnbinder.
		InnerUnbinder<T> innerUnbinder = createUnbinder(target);
		target.mIvLegend = finder.castView(finder.findRequiredView(source, R.id.iv_legend, "field 'mIvLegend'"), R.id.iv_legend, "field 'mIvLegend'");
		target.mTvValue = finder.castView(finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
		return innerUnbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder(target);
	}

	protected static class InnerUnbinder<T extends WorkSheetReportChartClickTopViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A null target marks the bindings as already cleared, so a second unbind call throws
			// instead of passing silently.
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
