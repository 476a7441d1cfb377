/*
 * Binds the activity's recycler view and empty-state layout. It looks up the required views
 * R.id.recycler_view and R.id.empty_layout in the given source and casts them to their field
 * types. bind returns an InnerUnbinder that holds the target. Calling its unbind once nulls both
 * fields.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class WorksheetRecordBatchOperationActivity$$ViewBinder<T extends WorksheetRecordBatchOperationActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mEmptyLayout = (CommonEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'"), R.id.empty_layout, "field 'mEmptyLayout'");
        return innerUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorksheetRecordBatchOperationActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a repeated call fails here instead
            // of touching a released activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mEmptyLayout = null;
        }
    }
}
