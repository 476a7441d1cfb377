/*
 * Fills the ten view fields of an attachment row holder from its layout and returns an unbinder
 * that nulls those same fields. bind creates the unbinder first, holding the target, and then
 * resolves each id in turn through ButterKnife's Finder. unbind() may be called once per bind;
 * after that the stored target is null and any further call throws.
 */
package com.lorbedor.presentation.ui.reactnative.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class AttachmentUploadV2Adapter$AttachmentViewV2Holder$$ViewBinder<T extends AttachmentUploadV2Adapter.AttachmentViewV2Holder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder holds the same target whose fields are assigned below, so calling its
        // unbind later reaches exactly this holder.
        AttachmentUploadV2Adapter$AttachmentViewV2Holder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        // Every lookup uses findRequiredView, so a layout missing any of these ids fails here with
        // the field name in the message. castView then casts the view to the field's declared
        // type.
        target.mIvImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'mIvImage'"), R.id.image, "field 'mIvImage'");
        target.mSpaceTop = (Space) finder.castView((View) finder.findRequiredView(source, R.id.space_top, "field 'mSpaceTop'"), R.id.space_top, "field 'mSpaceTop'");
        target.mIvReupload = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_reupload, "field 'mIvReupload'"), R.id.iv_reupload, "field 'mIvReupload'");
        target.mTvUploadingText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_uploading_text, "field 'mTvUploadingText'"), R.id.tv_uploading_text, "field 'mTvUploadingText'");
        target.mLlUploadingContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_uploading_container, "field 'mLlUploadingContainer'"), R.id.ll_uploading_container, "field 'mLlUploadingContainer'");
        target.mCard = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.card, "field 'mCard'"), R.id.card, "field 'mCard'");
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
        target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mIvSelected = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'"), R.id.iv_selected, "field 'mIvSelected'");
        target.mTvSize = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'"), R.id.tv_size, "field 'mTvSize'");
        return unbinder;
    }

    protected AttachmentUploadV2Adapter$AttachmentViewV2Holder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new AttachmentUploadV2Adapter$AttachmentViewV2Holder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AttachmentUploadV2Adapter.AttachmentViewV2Holder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target means unbind already ran once for this binding, so a repeated call is
            // rejected instead of being ignored.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears exactly the ten fields that bind assigned. A field added to bind needs a matching
         * line here, or the holder keeps that view after unbinding.
         */
        protected void unbind(T target) {
            target.mIvImage = null;
            target.mSpaceTop = null;
            target.mIvReupload = null;
            target.mTvUploadingText = null;
            target.mLlUploadingContainer = null;
            target.mCard = null;
            target.mTvName = null;
            target.mTvTime = null;
            target.mIvSelected = null;
            target.mTvSize = null;
        }
    }
}
