/*
 * Looks up the drop-down row's name text, background layout and cover layout by id, assigns them
 * to the holder, and returns an unbinder that nulls all three. The holder's bind reads these
 * fields, so binding must come first.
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

public class WorkSheetRowDropDownViewHolder$$ViewBinder<T extends WorkSheetRowDropDownViewHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		// The unbinder holds the target from the start, before any view is looked up.
		InnerUnbinder<T> innerUnbinder = createUnbinder(target);
		target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
		target.mLlBg = finder.castView(finder.findRequiredView(source, R.id.ll_bg, "field 'mLlBg'"), R.id.ll_bg, "field 'mLlBg'");
		target.mCover = finder.castView(finder.findRequiredView(source, R.id.cover, "field 'mCover'"), R.id.cover, "field 'mCover'");
		return innerUnbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder(target);
	}

	protected static class InnerUnbinder<T extends WorkSheetRowDropDownViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// The target is nulled after the first unbind, so a second call throws.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.mTvName = null;
			target.mLlBg = null;
			target.mCover = null;
		}
	}
}
