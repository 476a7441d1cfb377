/*
 * Fills the eleven view fields of an AttachmentViewHolder from its inflated row and undoes that on
 * request. bind resolves each field by its resource id inside source, in a fixed sequence, and
 * hands back an InnerUnbinder holding the holder. Calling unbind on that object sets the same
 * eleven fields to null and then forgets the holder, so the pair is used bind first, unbind once.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class AttachmentUploadAdapter$AttachmentViewHolder$$ViewBinder<T extends AttachmentUploadAdapter.AttachmentViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each lookup is required: a missing id makes the Finder throw with the quoted field
        // description, so a layout lacking any of these ids fails at bind time rather than leaving
        // a null field.
        view = finder.findRequiredView(source, R.id.iv_image, "field 'mIvImage'");
        // castView converts the found View to the field's declared type, here an ImageView, so the
        // id must point at a view of a compatible class.
        target.mIvImage = finder.castView(view, R.id.iv_image, "field 'mIvImage'");
        view = finder.findRequiredView(source, R.id.tv_video_duration, "field 'mTvVideoDuration'");
        target.mTvVideoDuration = finder.castView(view, R.id.tv_video_duration, "field 'mTvVideoDuration'");
        view = finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'");
        target.mTvFileName = finder.castView(view, R.id.tv_file_name, "field 'mTvFileName'");
        view = finder.findRequiredView(source, R.id.image, "field 'mImage'");
        target.mImage = finder.castView(view, R.id.image, "field 'mImage'");
        view = finder.findRequiredView(source, R.id.ll_file_container, "field 'mLlFileContainer'");
        target.mLlFileContainer = finder.castView(view, R.id.ll_file_container, "field 'mLlFileContainer'");
        view = finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'");
        target.mIvReupload = finder.castView(view, R.id.iv_reupload, "field 'mIvReupload'");
        view = finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'");
        target.mTvUploadingText = finder.castView(view, R.id.tv_uploading_text, "field 'mTvUploadingText'");
        view = finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
        target.mLlUploadingContainer = finder.castView(view, R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
        view = finder.findRequiredView(source, R.id.iv_del, "field 'mIvDel'");
        target.mIvDel = finder.castView(view, R.id.iv_del, "field 'mIvDel'");
        view = finder.findRequiredView(source, R.id.rb_selected, "field 'mRbSelected'");
        target.mRbSelected = finder.castView(view, R.id.rb_selected, "field 'mRbSelected'");
        view = finder.findRequiredView(source, R.id.rl_select_container, "field 'mRlSelectContainer'");
        target.mRlSelectContainer = finder.castView(view, R.id.rl_select_container, "field 'mRlSelectContainer'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound holder until unbind; a null target is what marks the bindings as cleared.
     */
    protected static class InnerUnbinder<T extends AttachmentUploadAdapter.AttachmentViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws IllegalStateException, because target was set to null after the
         * first.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Must null the same fields bind set; a field added to bind but not here keeps its view
         * reachable after unbind.
         */
        protected void unbind(T target) {
            target.mIvImage = null;
            target.mTvVideoDuration = null;
            target.mTvFileName = null;
            target.mImage = null;
            target.mLlFileContainer = null;
            target.mIvReupload = null;
            target.mTvUploadingText = null;
            target.mLlUploadingContainer = null;
            target.mIvDel = null;
            target.mRbSelected = null;
            target.mRlSelectContainer = null;
        }
    }
}
