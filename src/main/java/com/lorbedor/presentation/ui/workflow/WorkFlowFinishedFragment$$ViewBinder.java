/*
 * Binds the four views that WorkFlowFinishedFragment uses, and returns an Unbinder that clears
 * them again. For each field, bind looks up a required view by id in source, casts it to the
 * field's type, and assigns it. The quoted field name goes into the error reported when the view
 * is missing or has the wrong type.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;

public class WorkFlowFinishedFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragment> implements ViewBinder<T> {

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
		target.mTabLayout= (TabLayout)finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
		view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
		target.mViewPager= (ViewPager)finder.castView(view, R.id.view_pager, "field 'mViewPager'");
		view = (View) finder.findRequiredView(source, R.id.fl_filter2, "field 'mFlFilter2'");
		target.mFlFilter2= (FrameLayout)finder.castView(view, R.id.fl_filter2, "field 'mFlFilter2'");
		view = (View) finder.findRequiredView(source, R.id.drawer, "field 'mDrawer'");
		target.mDrawer= (RightDisableDrawerLayout)finder.castView(view, R.id.drawer, "field 'mDrawer'");
		return unbinder;
	}

	/**
	 * Subclasses can override this to return an unbinder that clears more fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Keeps the target until unbind. The first call nulls the fields and drops the target, so a
	 * second call throws IllegalStateException.
	 */
	protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.workflow.WorkFlowFinishedFragment> implements Unbinder {
		private T target;
		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
			unbind(target);
			this.target = null;
		}

		/**
		 * Clears the same four fields that bind assigns. Afterwards the fragment must not touch
		 * these views until it is bound again.
		 */
		protected void unbind(T target) {
			target.mTabLayout = null;
			target.mViewPager = null;
			target.mFlFilter2 = null;
			target.mDrawer = null;
		}
	}
}
