/*
 * Assigns the seven views of the show-controls row by id: the name-above-value block with its name
 * and value, the one-line block with its name and record view, and the root layout. It returns an
 * unbinder that nulls the same seven fields.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;

public class WorkSheetRowItemShowControlsViewHolder$$ViewBinder<T extends WorkSheetRowItemShowControlsViewHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		// Lookups run in field order, so if a required view is missing, the fields assigned before
		// it stay set.
		InnerUnbinder<T> innerUnbinder = createUnbinder(target);
		target.mTvControlName = finder.castView(finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
		// tv_value is cast to RecordListItemView, not TextView, so the layout must declare that
		// type under this id.
		target.mTvValue = finder.castView(finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
		target.mLlTopBottom = finder.castView(finder.findRequiredView(source, R.id.ll_top_bottom, "field 'mLlTopBottom'"), R.id.ll_top_bottom, "field 'mLlTopBottom'");
		target.mTvControlNameOneOne = finder.castView(finder.findRequiredView(source, R.id.tv_control_name_one_one, "field 'mTvControlNameOneOne'"), R.id.tv_control_name_one_one, "field 'mTvControlNameOneOne'");
		target.mRecordView = finder.castView(finder.findRequiredView(source, R.id.record_view, "field 'mRecordView'"), R.id.record_view, "field 'mRecordView'");
		target.mRlOneLineOne = finder.castView(finder.findRequiredView(source, R.id.rl_one_line_one, "field 'mRlOneLineOne'"), R.id.rl_one_line_one, "field 'mRlOneLineOne'");
		target.mRlRootView = finder.castView(finder.findRequiredView(source, R.id.rl_root_view, "field 'mRlRootView'"), R.id.rl_root_view, "field 'mRlRootView'");
		return innerUnbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder(target);
	}

	protected static class InnerUnbinder<T extends WorkSheetRowItemShowControlsViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// The target doubles as the cleared flag: it is null after the first unbind, so a
			// second call throws.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Clears exactly the seven fields bind assigned, so the holder stops referencing those
		 * views.
		 */
		protected void unbind(T target) {
			target.mTvControlName = null;
			target.mTvValue = null;
			target.mLlTopBottom = null;
			target.mTvControlNameOneOne = null;
			target.mRecordView = null;
			target.mRlOneLineOne = null;
			target.mRlRootView = null;
		}
	}
}
