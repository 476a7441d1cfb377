/*
 * Finds the department-name text view of a department list row by id and stores it in the holder's
 * mTvDepartName field. The returned unbinder sets that field back to null. bind and unbind must
 * stay in step, so every field one sets the other clears.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetDepartListViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui
        .worksheet.viewholder.WorkSheetDepartListViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_depart_name, "field 'mTvDepartName'");
        target.mTvDepartName = finder.castView(view, R.id.tv_depart_name, "field 'mTvDepartName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        // Protected factory so a subclass binder can supply an unbinder that clears its own fields
        // as well.
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet
            .viewholder.WorkSheetDepartListViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first call nulls target, so a repeated unbind throws instead of silently doing
            // nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mTvDepartName = null;
        }
    }
}
