/*
 * Looks up the required value text view in the dropdown row's view and stores it in the holder's
 * field. It returns an unbinder that clears that field again. The unbinder drops its target after
 * the first unbind, so a second unbind throws.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetApiDropdownViewHolder$$ViewBinder<T extends WorkSheetApiDropdownViewHolder> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = this.createUnbinder(target);
        // findRequiredView fails at once if tv_value is absent from the layout, naming the field
        // in the message. This means a wrong layout is caught during binding rather than showing
        // up later as a null field.
        target.mTvValue = finder.castView((View)finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'"), R.id.tv_value, "field 'mTvValue'");
        return unbinder;
    }

    protected WorkSheetApiDropdownViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new WorkSheetApiDropdownViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetApiDropdownViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Clearing the target here is what makes a second call reach the exception above.
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mTvValue = null;
        }
    }
}
