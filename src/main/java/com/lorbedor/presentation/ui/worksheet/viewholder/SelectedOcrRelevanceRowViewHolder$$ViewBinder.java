/*
 * Binds the row name TextView of a SelectedOcrRelevanceRowViewHolder by id and returns an unbinder
 * that clears that field again. Binding fails if the view is missing; unbinding twice throws.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectedOcrRelevanceRowViewHolder$$ViewBinder<T extends SelectedOcrRelevanceRowViewHolder> implements ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so it holds the same target whose field is filled below.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent, and the description names the field in
        // that error.
        view = finder.findRequiredView(source, R.id.tv_row_name, "field 'mTvRowName'");
        target.mTvRowName = finder.castView(view, R.id.tv_row_name, "field 'mTvRowName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SelectedOcrRelevanceRowViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws because the first one set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvRowName = null;
        }
    }
}
