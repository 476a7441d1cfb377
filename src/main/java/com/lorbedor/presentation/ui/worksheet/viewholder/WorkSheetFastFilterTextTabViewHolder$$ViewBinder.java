/*
 * Binds the text and delete views of a text filter tab row into the holder's fields and returns an
 * unbinder that nulls both. Each lookup throws if tv_value or iv_delete is absent from the
 * inflated layout.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetFastFilterTextTabViewHolder$$ViewBinder<T extends WorkSheetFastFilterTextTabViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first, so the same instance owns the target that the assignments
        // below fill.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvValue = finder.castView(finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
        target.mIvDelete = finder.castView(finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'"), R.id.iv_delete, "field 'mIvDelete'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetFastFilterTextTabViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A repeated call throws, because the first call drops its reference to the target after
         * clearing the fields.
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
            target.mTvValue = null;
            target.mIvDelete = null;
        }

    }
}
