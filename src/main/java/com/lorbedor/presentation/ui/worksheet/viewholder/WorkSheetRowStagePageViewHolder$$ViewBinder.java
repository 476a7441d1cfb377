/*
 * Butter Knife binder that wires the stage page holder's four layout views into its fields and
 * returns an unbinder that nulls them again. bind looks up each id in source and casts it to the
 * field's type, and the returned unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class WorkSheetRowStagePageViewHolder$$ViewBinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRowStagePageViewHolder> implements ViewBinder<T> {
    /**
     * Each lookup is required, so a layout missing any of these ids fails here instead of leaving
     * a null field; the quoted text names the field in that failure.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        target.mLlStageNameContainer = finder.castView(finder.findRequiredView(source, R.id.ll_stage_name_container, "field 'mLlStageNameContainer'"), R.id.ll_stage_name_container, "field 'mLlStageNameContainer'");
        target.mTvRowCount = finder.castView(finder.findRequiredView(source, R.id.tv_row_count, "field 'mTvRowCount'"), R.id.tv_row_count, "field 'mTvRowCount'");
        target.mRecyclerViewRow = finder.castView(finder.findRequiredView(source, R.id.recycler_view_row, "field 'mRecyclerViewRow'"), R.id.recycler_view_row, "field 'mRecyclerViewRow'");
        target.mRootLayout = finder.castView(finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'"), R.id.root_layout, "field 'mRootLayout'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an InnerUnbinder that also clears their own extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetRowStagePageViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws instead of clearing twice, because the target reference
            // is dropped after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same four fields that bind set, so the holder no longer references its views.
         */
        protected void unbind(T target) {
            target.mLlStageNameContainer = null;
            target.mTvRowCount = null;
            target.mRecyclerViewRow = null;
            target.mRootLayout = null;
        }
    }
}
