/*
 * Binds and releases SelectApprovalBackNodeActivity's RecyclerView field for ButterKnife. bind
 * finds R.id.recycler_view in the source, casts it, stores it in mRecyclerView, and returns an
 * InnerUnbinder that keeps the target. unbind nulls that field once. A second call throws
 * IllegalStateException because the first call cleared the held target.
 */
package com.lorbedor.presentation.ui.workflow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SelectApprovalBackNodeActivity$$ViewBinder<T extends SelectApprovalBackNodeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        
        // findRequiredView fails if the layout lacks recycler_view, and the field description is
        // used in that error.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SelectApprovalBackNodeActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, which makes a repeated call an error instead
            // of a silent no-op.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Dropping the reference after clearing the fields keeps the unbinder from holding the
            // activity.
            target = null;
        }

        protected void unbind(T target) {
            target.mRecyclerView = null;
        }

    }
}
