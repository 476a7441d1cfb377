/*
 * Writes the fragment's three view fields by looking each id up through the Finder, which fails if
 * a required view is missing, then casting it to its widget type. It returns an unbinder that
 * holds the fragment and later sets those same fields back to null. Each bind gets its own
 * unbinder, and calling unbind on it a second time throws.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetCalendarViewContainerFragment$$ViewBinder<T extends WorkSheetCalendarViewContainerFragment> implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		// The unbinder is created before any lookup, so it holds the same target that the fields
		// are written into.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.frame_container, "field 'mFrameContainer'");
		target.mFrameContainer = (FrameLayout) finder.castView(view, R.id.frame_container, "field 'mFrameContainer'");
		view = finder.findRequiredView(source, R.id.rl_change_clendar_type, "field 'mRlChangeClendarType'");
		target.mRlChangeClendarType = (RelativeLayout) finder.castView(view, R.id.rl_change_clendar_type, "field 'mRlChangeClendarType'");
		view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
		target.mIvIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends WorkSheetCalendarViewContainerFragment> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
    	public final void unbind() {
    		// A null target marks an unbinder that has already run, so a repeated call fails
    		// instead of passing silently.
    		if (target == null) throw new IllegalStateException("Bindings already cleared.");
    		unbind(target);
			target = null;
		}

		/**
		 * Because this is protected, a subclass can override it to clear more fields; it runs
		 * before the target reference is dropped.
		 */
		protected void unbind(T target) {
			target.mFrameContainer = null;
			target.mRlChangeClendarType = null;
			target.mIvIcon = null;
		}
	}
}
