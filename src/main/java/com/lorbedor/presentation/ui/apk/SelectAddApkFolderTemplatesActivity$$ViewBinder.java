/*
 * Binds the RecyclerView and RefreshLayout of SelectAddApkFolderTemplatesActivity from its layout
 * and returns an Unbinder that nulls both fields. bind creates the unbinder first through the
 * overridable createUnbinder, so a subclass can supply its own InnerUnbinder that clears further
 * fields.
 */
package com.lorbedor.presentation.ui.apk;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;

public class SelectAddApkFolderTemplatesActivity$$ViewBinder<T extends SelectAddApkFolderTemplatesActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SelectAddApkFolderTemplatesActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is dropped after the first unbind, so a second call throws instead of
            // clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Subclasses override this hook to clear their own fields and should call super so these
         * two fields are cleared as well.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mRefreshLayout = null;
        }
    }
}
