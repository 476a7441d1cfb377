/*
 * Binds the activity's three annotated views from the inflated layout, and clears them again on
 * unbind.
 */
package com.lorbedor.presentation.ui.worksheet.role;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class WorkSheetAdminsActivity$$ViewBinder<T extends WorkSheetAdminsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder keeps the target so unbind can clear the same fields later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field name when the layout has no view with this
        // id.
        view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
        target.mTv = finder.castView(view, R.id.tv, "field 'mTv'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.layout_file_node_empty, "field 'mLayoutFileNodeEmpty'");
        target.mLayoutFileNodeEmpty = finder.castView(view, R.id.layout_file_node_empty, "field 'mLayoutFileNodeEmpty'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetAdminsActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the target is set to null after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears only the view fields, so the activity stops holding views after unbind.
         */
        protected void unbind(T target) {
            target.mTv = null;
            target.mRecyclerView = null;
            target.mLayoutFileNodeEmpty = null;
        }
    }
}
