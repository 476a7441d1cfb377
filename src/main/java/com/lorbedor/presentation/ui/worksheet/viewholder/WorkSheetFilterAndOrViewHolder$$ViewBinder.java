/*
 * Binds the two segment text views of the join toggle into the holder's fields and returns an
 * unbinder that clears them again. Both tv_and and tv_or must exist in the inflated layout, or
 * findRequiredView throws naming the field.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFilterAndOrViewHolder$$ViewBinder<T extends WorkSheetFilterAndOrViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is built before the lookups, so a subclass can replace createUnbinder and
        // still receive the same target.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvAnd = finder.castView(finder.findRequiredView(source, R.id.tv_and, "field 'mTvAnd'"), R.id.tv_and, "field 'mTvAnd'");
        target.mTvOr = finder.castView(finder.findRequiredView(source, R.id.tv_or, "field 'mTvOr'"), R.id.tv_or, "field 'mTvOr'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetFilterAndOrViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The null check makes unbind one-shot: once the fields are cleared, a second call throws
         * IllegalStateException instead of clearing again.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mTvAnd = null;
            target.mTvOr = null;
        }

    }
}
