/*
 * Wires the views of a record card layout into the fields of WorkSheetStageViewRecordDataRvManager
 * and clears them again. bind looks up each required view by resource id in the given source,
 * casts it to the field's type and stores it on the target. It then returns an InnerUnbinder
 * holding that target. Calling unbind on that object nulls every field that bind set, and a second
 * call fails, so each bind is paired with at most one effective unbind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

/**
 * The type parameter lets subclasses of the manager reuse this binder; only the fields declared on
 * the manager itself are touched.
 */
public class WorkSheetStageViewRecordDataRvManager$$ViewBinder<T extends WorkSheetStageViewRecordDataRvManager> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup but is only returned once every view below has
        // been found, since a missing required view ends bind with an exception from the finder.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);
        // Each line follows the same pattern: findRequiredView locates the view by id in source,
        // and castView converts it to the field's declared type. The quoted field description is
        // what the finder reports if the view is missing or of the wrong type.
        target.mLlContainer = finder.castView(finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
        // mViewLine, like mColorView and mRightColorView further down, is a plain View, so it is
        // stored without a cast.
        target.mViewLine = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvAttachmentCountLeftRight = finder.castView(finder.findRequiredView(source, R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'"), R.id.tv_attachment_count_left_right, "field 'mTvAttachmentCountLeftRight'");
        target.mLlAttachmentCountLeftRight = finder.castView(finder.findRequiredView(source, R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'"), R.id.ll_attachment_count_left_right, "field 'mLlAttachmentCountLeftRight'");
        target.mRlCover = finder.castView(finder.findRequiredView(source, R.id.rl_cover, "field 'mRlCover'"), R.id.rl_cover, "field 'mRlCover'");
        target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mIvCover = finder.castView(finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'"), R.id.iv_cover, "field 'mIvCover'");
        target.mLlItemRoot = finder.castView(finder.findRequiredView(source, R.id.ll_item_root, "field 'mLlItemRoot'"), R.id.ll_item_root, "field 'mLlItemRoot'");
        target.mLlImage = finder.castView(finder.findRequiredView(source, R.id.ll_image, "field 'mLlImage'"), R.id.ll_image, "field 'mLlImage'");
        target.mIvTop = finder.castView(finder.findRequiredView(source, R.id.iv_top, "field 'mIvTop'"), R.id.iv_top, "field 'mIvTop'");
        // The field mLlImageTop is filled from the rl_image_top id, so its name and id differ;
        // changing either side needs the other kept in step.
        target.mLlImageTop = finder.castView(finder.findRequiredView(source, R.id.rl_image_top, "field 'mLlImageTop'"), R.id.rl_image_top, "field 'mLlImageTop'");
        target.mTvAttachmentCount = finder.castView(finder.findRequiredView(source, R.id.tv_attachment_count, "field 'mTvAttachmentCount'"), R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
        target.mLlAttachmentCount = finder.castView(finder.findRequiredView(source, R.id.ll_attachment_count, "field 'mLlAttachmentCount'"), R.id.ll_attachment_count, "field 'mLlAttachmentCount'");
        target.mTvAbstract = finder.castView(finder.findRequiredView(source, R.id.tv_abstract, "field 'mTvAbstract'"), R.id.tv_abstract, "field 'mTvAbstract'");
        target.mColorView = finder.findRequiredView(source, R.id.v_color, "field 'mColorView'");
        target.mRightColorView = finder.findRequiredView(source, R.id.v_color_right, "field 'mRightColorView'");
        target.mClRoot = finder.castView(finder.findRequiredView(source, R.id.cl_root, "field 'mClRoot'"), R.id.cl_root, "field 'mClRoot'");
        target.mLlContainerView = finder.castView(finder.findRequiredView(source, R.id.ll_container_view, "field 'mLlContainerView'"), R.id.ll_container_view, "field 'mLlContainerView'");
        return innerUnbinder;
    }

    /**
     * Subclasses can override this to return their own InnerUnbinder subclass that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WorkSheetStageViewRecordDataRvManager> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: a second unbind finds it null and throws instead
            // of clearing the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference means this unbinder no longer keeps the manager reachable.
            target = null;
        }

        /**
         * Nulls the same nineteen fields that bind assigned, so the manager holds no view
         * references after unbinding; a field added to bind must be added here too.
         */
        protected void unbind(T target) {
            target.mLlContainer = null;
            target.mViewLine = null;
            target.mTvAttachmentCountLeftRight = null;
            target.mLlAttachmentCountLeftRight = null;
            target.mRlCover = null;
            target.mTvName = null;
            target.mRecyclerView = null;
            target.mIvCover = null;
            target.mLlItemRoot = null;
            target.mLlImage = null;
            target.mIvTop = null;
            target.mLlImageTop = null;
            target.mTvAttachmentCount = null;
            target.mLlAttachmentCount = null;
            target.mTvAbstract = null;
            target.mColorView = null;
            target.mRightColorView = null;
            target.mClRoot = null;
            target.mLlContainerView = null;
        }
    }
}
