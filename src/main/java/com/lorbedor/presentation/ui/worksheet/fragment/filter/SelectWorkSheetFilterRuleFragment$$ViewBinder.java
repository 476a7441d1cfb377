/*
 * Binds the three views of SelectWorkSheetFilterRuleFragment from its inflated layout and clears
 * them again. bind() looks up each view by id, casts it and assigns it to the target's field, then
 * returns an unbinder that nulls those same fields. The unbinder works once only: a second
 * unbind() throws IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectWorkSheetFilterRuleFragment$$ViewBinder<T extends SelectWorkSheetFilterRuleFragment>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);

		// findRequiredView throws, quoting the field name in its message, when the id is not in
		// source; castView throws when the view is of another type.
		target.mIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
		target.mBtnConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm'"), R.id.btn_confirm, "field 'mBtnConfirm'");
		target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
		return unbinder;
	}

	/**
	 * Protected so that a subclass can return its own InnerUnbinder that clears more fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends SelectWorkSheetFilterRuleFragment> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// Setting target to null after unbinding is what makes any second call throw here.
			if(target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.mIvBack = null;
			target.mBtnConfirm = null;
			target.mRecyclerView = null;
		}
	}
}
