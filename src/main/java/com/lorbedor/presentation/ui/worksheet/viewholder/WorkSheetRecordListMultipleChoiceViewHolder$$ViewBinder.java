/*
 * Butter Knife view binder for the multiple-choice list view holder: bind finds the option text
 * view in source, casts it into the holder's mTvOption and returns an unbinder that clears that
 * field again.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRecordListMultipleChoiceViewHolder$$ViewBinder<T extends WorkSheetRecordListMultipleChoiceViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is missing from source, and the error uses the
        // quoted field description.
        view = finder.findRequiredView(source, R.id.tv_option, "field 'mTvOption'");
        target.mTvOption = finder.castView(view, R.id.tv_option, "field 'mTvOption'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetRecordListMultipleChoiceViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            T target = this.target;
            // target is set to null after the first unbind, so a second call throws here and
            // clears nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.mTvOption = null;
        }
    }
}
