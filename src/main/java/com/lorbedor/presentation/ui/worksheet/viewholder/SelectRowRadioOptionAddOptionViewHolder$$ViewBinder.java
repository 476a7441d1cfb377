/*
 * Assigns the add-option row's text view and its container layout when ButterKnife binds a
 * SelectRowRadioOptionAddOptionViewHolder, and hands back an unbinder that nulls both fields
 * again.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectRowRadioOptionAddOptionViewHolder$$ViewBinder<T extends SelectRowRadioOptionAddOptionViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each id must be present and must be of the field's view type, or binding throws with the
        // field name in the message.
        target.mTvAddOption = finder.castView((View) finder.findRequiredView(source, R.id.tv_add_option, "field 'mTvAddOption'"), R.id.tv_add_option, "field 'mTvAddOption'");
        target.mLlAddOption = finder.castView((View) finder.findRequiredView(source, R.id.ll_add_option, "field 'mLlAddOption'"), R.id.ll_add_option, "field 'mLlAddOption'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SelectRowRadioOptionAddOptionViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvAddOption = null;
            target.mLlAddOption = null;
        }
    }
}
