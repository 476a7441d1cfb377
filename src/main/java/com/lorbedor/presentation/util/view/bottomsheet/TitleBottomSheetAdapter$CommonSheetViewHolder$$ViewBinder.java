/*
 * Binds CommonSheetViewHolder's mTvValue field to the tv_value view in the holder's layout, and
 * returns an unbinder that later sets that field back to null.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TitleBottomSheetAdapter$CommonSheetViewHolder$$ViewBinder<T extends TitleBottomSheetAdapter.CommonSheetViewHolder> implements ViewBinder<T> {

	protected static class InnerUnbinder<T extends TitleBottomSheetAdapter.CommonSheetViewHolder>
			implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A second unbind throws, because the first one set target to null.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.mTvValue = null;
		}
	}

	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		// findRequiredView throws when the layout has no tv_value view, with the field name in the
		// message.
		view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
		target.mTvValue = finder.castView(view, R.id.tv_value, "field 'mTvValue'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}
}
