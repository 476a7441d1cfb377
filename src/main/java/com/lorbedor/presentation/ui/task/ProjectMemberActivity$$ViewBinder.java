/*
 * Binds the three @BindView fields of ProjectMemberActivity to views found by id and clears them
 * again on unbind. bind looks each id up with findRequiredView, which fails with the field's name
 * if the view is missing, and then casts the view. The returned InnerUnbinder keeps the target
 * until unbind is called.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class ProjectMemberActivity$$ViewBinder<T extends ProjectMemberActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = (RelativeLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
        return unbinder;
    }

    /**
     * Subclasses may return their own unbinder so they can clear extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * unbind may run only once: it nulls the three fields and drops the target, so a second call
     * throws IllegalStateException.
     */
    protected static class InnerUnbinder<T extends ProjectMemberActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
            target.emptyView = null;
        }
    }
}
