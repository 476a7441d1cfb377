/*
 * Fills the fragment's four view fields from its layout and returns an unbinder that clears them
 * again. bind looks up each view by resource id through the Finder, casts it to the field's type
 * and assigns it to the target; the InnerUnbinder keeps the target until its first unbind call.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class QuickSearchFiledFragment$$ViewBinder<T extends QuickSearchFiledFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The field description is passed to both the lookup and the cast so that a failure can
        // name the field concerned.
        target.mRecyclerViewQuickFilters = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view_quick_filters, "field 'mRecyclerViewQuickFilters'"), R.id.recycler_view_quick_filters, "field 'mRecyclerViewQuickFilters'");
        target.mTvReset = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reset, "field 'mTvReset'"), R.id.tv_reset, "field 'mTvReset'");
        target.mTvConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'"), R.id.tv_confirm, "field 'mTvConfirm'");
        target.mLlBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'"), R.id.ll_bottom, "field 'mLlBottom'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends QuickSearchFiledFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // After the first unbind the target is null, so a second call throws and bindings can
            // be cleared once per unbinder.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Overridable hook that nulls the four fields; unbind calls it before dropping its own
         * reference to the target.
         */
        protected void unbind(T target) {
            target.mRecyclerViewQuickFilters = null;
            target.mTvReset = null;
            target.mTvConfirm = null;
            target.mLlBottom = null;
        }
    }
}
