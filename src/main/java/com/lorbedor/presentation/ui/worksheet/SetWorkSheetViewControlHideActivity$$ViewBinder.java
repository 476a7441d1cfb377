/*
 * Binds and releases the single RecyclerView field of SetWorkSheetViewControlHideActivity. bind
 * looks up the required view by id and stores it on the target, and the returned unbinder sets the
 * field back to null.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class SetWorkSheetViewControlHideActivity$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.SetWorkSheetViewControlHideActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Fails if R.id.recycler_view is missing from the source or is not a RecyclerView. The
        // quoted field name goes into that message.
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        return unbinder;
    }

    /**
     * Protected hook, so a subclass can return its own InnerUnbinder that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.SetWorkSheetViewControlHideActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first unbind clears target, so any later call throws rather than running twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mRecyclerView = null;
        }
    }
}
