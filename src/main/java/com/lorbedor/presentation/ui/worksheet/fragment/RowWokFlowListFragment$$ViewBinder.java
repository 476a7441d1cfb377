/*
 * Looks up the three views of a RowWokFlowListFragment by resource id and stores them in its
 * fields, then returns an Unbinder that clears them. For recycler_view, layout_no_data and
 * swipe_refresh, bind() calls findRequiredView and then castView. The text passed with each names
 * the field in the error Butter Knife reports when that view is missing or has the wrong type. The
 * unbinder holds the target until unbind() runs once.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

public class RowWokFlowListFragment$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.RowWokFlowListFragment> implements ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mEmpty'");
        target.mEmpty = finder.castView(view, R.id.layout_no_data, "field 'mEmpty'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return an unbinder that clears extra fields by overriding
     * unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.fragment.RowWokFlowListFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first call sets target to null, so a second call throws; each Unbinder can be
            // used only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must null every field set in bind(); a view added there needs its field cleared here
         * too.
         */
        protected void unbind(T target) {
            target.mRecyclerView = null;
            target.mEmpty = null;
            target.mSwipeRefresh = null;
        }
    }
}
