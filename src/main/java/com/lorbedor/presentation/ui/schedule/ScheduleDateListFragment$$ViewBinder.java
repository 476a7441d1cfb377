/*
 * Puts the two views of ScheduleDateListFragment's layout into its fields and clears them again.
 * bind finds the recycler view and the refresh-layout view by id in the source and casts each one
 * into the target's fields. It then returns an Unbinder that holds the target until unbind sets
 * those same fields to null.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ScheduleDateListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each view is found by id. If the lookup or the cast fails, the quoted field name is used
        // to describe the missing or mistyped view.
        view = finder.findRequiredView(source, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
        target.mRvCommonRecycler = finder.castView(view, R.id.rv_common_recycler, "field 'mRvCommonRecycler'");
        view = finder.findRequiredView(source, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
        target.mRflCommonLayout = finder.castView(view, R.id.rfl_common_layout, "field 'mRflCommonLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works only once. The target reference is dropped after the first call, so
            // a second call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRvCommonRecycler = null;
            target.mRflCommonLayout = null;
        }
    }
}
