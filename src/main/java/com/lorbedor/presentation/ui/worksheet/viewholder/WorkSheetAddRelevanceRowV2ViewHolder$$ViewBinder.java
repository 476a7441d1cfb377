/*
 * Binds the row view holder's widgets to their fields and clears them again. bind looks up each
 * required view by resource id in the source through the Finder, casts it to the field's type and
 * assigns it to the target, then returns an InnerUnbinder that holds that target. Calling unbind
 * on it nulls the same fields and drops the target. It may run only once: a second call throws
 * IllegalStateException.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.view.NestedRecyclerView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkSheetAddRelevanceRowV2ViewHolder$$ViewBinder<T extends WorkSheetAddRelevanceRowV2ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, and each lookup passes the field's name so
        // that a missing or wrongly typed view is reported against that field.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mTvNoPermission = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mRvRelevanceRow = (NestedRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_relevance_row, "field 'mRvRelevanceRow'"), R.id.rv_relevance_row, "field 'mRvRelevanceRow'");
        target.mRvRelevanceRowDrop = (NestedRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_relevance_row_drop, "field 'mRvRelevanceRowDrop'"), R.id.rv_relevance_row_drop, "field 'mRvRelevanceRowDrop'");
        target.mProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'"), R.id.progressBar, "field 'mProgressBar'");
        target.mIvDropDownArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_drop_down_arrow, "field 'mIvDropDownArrow'"), R.id.iv_drop_down_arrow, "field 'mIvDropDownArrow'");
        target.mTvAddRelevanceRow = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_relevance_row, "field 'mTvAddRelevanceRow'"), R.id.tv_add_relevance_row, "field 'mTvAddRelevanceRow'");
        target.mIvQrCode = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode'"), R.id.iv_qr_code, "field 'mIvQrCode'");
        target.mRlAddRelevanceRow = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_add_relevance_row, "field 'mRlAddRelevanceRow'"), R.id.rl_add_relevance_row, "field 'mRlAddRelevanceRow'");
        target.mTvHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'"), R.id.tv_hint, "field 'mTvHint'");
        target.mTvLoadMore = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_load_more, "field 'mTvLoadMore'"), R.id.tv_load_more, "field 'mTvLoadMore'");
        return unbinder;
    }

    /**
     * Protected so that a subclass of this binder can supply its own unbinder; bind uses whatever
     * this returns.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target until unbind is called, and uses the null target as the marker that
     * the bindings have already been cleared.
     */
    protected static class InnerUnbinder<T extends WorkSheetAddRelevanceRowV2ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call fails here instead of
            // silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // The fields are cleared before the target reference is dropped, because unbind(T)
                // needs the target to reach them.
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears the same fields that bind assigns. A field added to bind should be cleared here
         * too, or the holder keeps a reference to its view after unbinding.
         */
        protected void unbind(T target) {
            target.mTvNoPermission = null;
            target.mRvRelevanceRow = null;
            target.mRvRelevanceRowDrop = null;
            target.mProgressBar = null;
            target.mIvDropDownArrow = null;
            target.mTvAddRelevanceRow = null;
            target.mIvQrCode = null;
            target.mRlAddRelevanceRow = null;
            target.mTvHint = null;
            target.mTvLoadMore = null;
        }
    }
}
