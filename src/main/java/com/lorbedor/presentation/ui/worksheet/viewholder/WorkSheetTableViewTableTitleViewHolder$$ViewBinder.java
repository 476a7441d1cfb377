/*
 * Binds the control-name text and the root layout of a table header cell. Unlike the select-cell
 * binders, it implements ViewBinder directly, so its InnerUnbinder holds the target itself rather
 * than relying on a base binder. Calling unbind a second time throws, because the target reference
 * is dropped after the first call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetTableViewTableTitleViewHolder$$ViewBinder<T extends WorkSheetTableViewTableTitleViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvControlName = finder.castView(view, R.id.tv_control_name, "field 'mTvControlName'");
        view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetTableViewTableTitleViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and fails instead of clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference lets the holder be collected and marks these bindings as
            // cleared.
            target = null;
        }

        /**
         * This is the hook that subclasses extend to clear extra fields. The final unbind() calls
         * it only while the target is still set.
         */
        protected void unbind(T target) {
            target.mTvControlName = null;
            target.mRootView = null;
        }
    }
}
