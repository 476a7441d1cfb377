/*
 * Binds the single mIvSelected field of QuickSearchCustomFilterViewHolder to the view with id
 * iv_selected, failing with the field name if it is absent. It returns an unbinder that nulls that
 * field. The unbinder accepts exactly one unbind; after it, the holder reference is dropped and
 * further calls throw IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickSearchCustomFilterViewHolder$$ViewBinder<T extends QuickSearchCustomFilterViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder innerUnbinder = createUnbinder(target);
        target.mIvSelected = finder.castView(finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
        return innerUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends QuickSearchCustomFilterViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * unbind(T) runs before target is cleared, so an overriding subclass still receives the
         * holder.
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
            target.mIvSelected = null;
        }
    }
}
