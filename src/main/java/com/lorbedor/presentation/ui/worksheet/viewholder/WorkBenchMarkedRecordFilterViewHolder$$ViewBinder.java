/*
 * Looks up the single view with id tv_value in the row, casts it to DrawableBoundsTextView and
 * stores it on the holder. It returns an unbinder that sets the field back to null.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkBenchMarkedRecordFilterViewHolder$$ViewBinder<T extends WorkBenchMarkedRecordFilterViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The lookup fails if tv_value is missing from the layout, and the error names mTvValue.
        view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
        target.mTvValue = (DrawableBoundsTextView) finder.castView(view, R.id.tv_value, "field 'mTvValue'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkBenchMarkedRecordFilterViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first unbind clears the field and drops the target; any later call throws
            // IllegalStateException.
            if (target != null) {
                unbind(target);
                target = null;
            } else {
                throw new IllegalStateException("Bindings already cleared.");
            }
        }

        /**
         * This is protected so a subclass can clear extra fields, but it is called only through
         * unbind above.
         */
        protected void unbind(T target) {
            target.mTvValue = null;
        }
    }
}
