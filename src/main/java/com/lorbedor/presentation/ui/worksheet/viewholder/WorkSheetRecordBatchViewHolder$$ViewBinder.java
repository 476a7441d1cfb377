/*
 * Copies seventeen views from an inflated row layout into the fields of a
 * WorkSheetRecordBatchViewHolder and returns an Unbinder that later sets the same seventeen fields
 * back to null. Each view is looked up by resource id through the supplied Finder and then cast to
 * the field's declared type. The quoted field name is passed so that a missing or wrong-typed view
 * can be reported against that field. bind must run before the holder touches any of these fields.
 * The returned unbinder keeps a reference to the holder until its single permitted unbind call.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * Generic over the holder type, so a subclass of the holder can be bound by this same binder.
 */
public class WorkSheetRecordBatchViewHolder$$ViewBinder<T extends WorkSheetRecordBatchViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, but it is returned only if all seventeen
        // lookups succeed; a failed required lookup ends bind before the return.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        // findRequiredView fails when the id is absent from source, and castView then checks that
        // the found view matches the field's type.
        target.mTvTitle = (DrawableBoundsTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvSubTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_title, "field 'mTvSubTitle'"), R.id.tv_sub_title, "field 'mTvSubTitle'");
        target.mTvSubValue = (RecordListItemView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sub_value, "field 'mTvSubValue'"), R.id.tv_sub_value, "field 'mTvSubValue'");
        target.mLlSubControl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sub_control, "field 'mLlSubControl'"), R.id.ll_sub_control, "field 'mLlSubControl'");
        target.mTvThirdTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_third_title, "field 'mTvThirdTitle'"), R.id.tv_third_title, "field 'mTvThirdTitle'");
        target.mTvThirdValue = (RecordListItemView) finder.castView((View) finder.findRequiredView(source, R.id.tv_third_value, "field 'mTvThirdValue'"), R.id.tv_third_value, "field 'mTvThirdValue'");
        target.mLlThirdControl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_third_control, "field 'mLlThirdControl'"), R.id.ll_third_control, "field 'mLlThirdControl'");
        target.mTvFourTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_four_title, "field 'mTvFourTitle'"), R.id.tv_four_title, "field 'mTvFourTitle'");
        target.mTvFourValue = (RecordListItemView) finder.castView((View) finder.findRequiredView(source, R.id.tv_four_value, "field 'mTvFourValue'"), R.id.tv_four_value, "field 'mTvFourValue'");
        target.mLlFourControl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_four_control, "field 'mLlFourControl'"), R.id.ll_four_control, "field 'mLlFourControl'");
        target.mLlValue = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_value, "field 'mLlValue'"), R.id.ll_value, "field 'mLlValue'");
        target.mIvCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'"), R.id.iv_cover, "field 'mIvCover'");
        // The id and the field prefix differ here, so the field is a LinearLayout whatever its id
        // suggests; changing the layout element's type breaks this cast.
        target.mClRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'"), R.id.cl_root, "field 'mClRoot'");
        target.mIvSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
        target.mLlRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'"), R.id.ll_root, "field 'mLlRoot'");
        target.mLlImage = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'"), R.id.ll_image, "field 'mLlImage'");
        // The resource id recycler_view fills the field mRlShowControls; the description string
        // names the field, not the id.
        target.mRlShowControls = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRlShowControls'"), R.id.recycler_view, "field 'mRlShowControls'");
        return innerUnbinder;
    }

    /**
     * Protected so that a subclass can supply its own InnerUnbinder whose unbind(T) clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetRecordBatchViewHolder> implements Unbinder {
        /**
         * Set to null after the first unbind; null is the marker that the bindings are already
         * cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Every field assigned in bind must also be cleared here, or the holder keeps a reference
         * to that view after unbinding.
         */
        protected void unbind(T target) {
            target.mTvTitle = null;
            target.mTvSubTitle = null;
            target.mTvSubValue = null;
            target.mLlSubControl = null;
            target.mTvThirdTitle = null;
            target.mTvThirdValue = null;
            target.mLlThirdControl = null;
            target.mTvFourTitle = null;
            target.mTvFourValue = null;
            target.mLlFourControl = null;
            target.mLlValue = null;
            target.mIvCover = null;
            target.mClRoot = null;
            target.mIvSelected = null;
            target.mLlRoot = null;
            target.mLlImage = null;
            target.mRlShowControls = null;
        }
    }
}
