/*
 * Binds the activity's recycler, permission text and empty layout to their fields by view id, and
 * returns an unbinder that clears them again.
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

public class WorkSheetMembersActivity$$ViewBinder<T extends WorkSheetMembersActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView makes binding fail at once if the layout lacks one of these ids.
        target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mTvPermission = finder.castView(finder.<View>findRequiredView(source, R.id.tv, "field 'mTvPermission'"), R.id.tv, "field 'mTvPermission'");
        target.mLayoutFileNodeEmpty = finder.castView(finder.<View>findRequiredView(source, R.id.layout_file_node_empty, "field 'mLayoutFileNodeEmpty'"), R.id.layout_file_node_empty, "field 'mLayoutFileNodeEmpty'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }


    /**
     * Holds the target until unbind runs. A second unbind call throws, because target is already
     * null.
     */
    protected static class InnerUnbinder<T extends WorkSheetMembersActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }


        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Only the three bound view fields are cleared. The activity's lists and presenter are
         * left untouched.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mTvPermission = null;
            target.mLayoutFileNodeEmpty = null;
        }
    }
}
