/*
 * Binds the share-to-chat dialog's view fields to the views of its inflated layout, and hands back
 * an unbinder that clears those fields again. bind looks up each of the seventeen views by
 * resource id, casts it to the field's type and stores it on the target. The returned
 * InnerUnbinder keeps the target until unbind is called, then sets every bound field back to null.
 * A second unbind call throws instead of clearing again.
 */
package com.lorbedor.presentation.ui.share;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.NineGridLayout;

/**
 * ViewBinder for ShareToChatDialog; the type bound lets bind write straight into the dialog's
 * package-private view fields.
 */
public class ShareToChatDialog$$ViewBinder<T extends ShareToChatDialog> implements ViewBinder<T> {
    /** {@inheritDoc} */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder only holds the target here; it is returned once all lookups have run, so a
        // failed lookup never hands one out.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails at bind time if the id is absent from source, and castView fails
        // if the view is not a TextView; the quoted field name goes into that error message.
        target.mTvFileDispatchDialogTitle = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_title, "field 'mTvFileDispatchDialogTitle'"), R.id.tv_file_dispatch_dialog_title, "field 'mTvFileDispatchDialogTitle'");
        target.mRivSessionAvatar = (RoundedImageView) finder.castView((View)finder.findRequiredView(source, R.id.riv_session_avatar, "field 'mRivSessionAvatar'"), R.id.riv_session_avatar, "field 'mRivSessionAvatar'");
        target.mTvSessionName = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_session_name, "field 'mTvSessionName'"), R.id.tv_session_name, "field 'mTvSessionName'");
        target.mRvAvatars = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.rv_avatars, "field 'mRvAvatars'"), R.id.rv_avatars, "field 'mRvAvatars'");
        // The raw NineGridLayout cast is assigned to a field declared as NineGridLayout<File>, so
        // no element type is checked here.
        target.mNglShareImages = (NineGridLayout) finder.castView((View)finder.findRequiredView(source, R.id.ngl_share_images, "field 'mNglShareImages'"), R.id.ngl_share_images, "field 'mNglShareImages'");
        target.mIvFileIcon = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_file_icon, "field 'mIvFileIcon'"), R.id.iv_file_icon, "field 'mIvFileIcon'");
        target.mTvFileName = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_file_name, "field 'mTvFileName'"), R.id.tv_file_name, "field 'mTvFileName'");
        target.mTvFileCountTips = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_file_count_tips, "field 'mTvFileCountTips'"), R.id.tv_file_count_tips, "field 'mTvFileCountTips'");
        target.mLlShareFile = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_share_file, "field 'mLlShareFile'"), R.id.ll_share_file, "field 'mLlShareFile'");
        target.mTvActionCancel = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_action_cancel, "field 'mTvActionCancel'"), R.id.tv_action_cancel, "field 'mTvActionCancel'");
        target.mTvActionSend = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_action_send, "field 'mTvActionSend'"), R.id.tv_action_send, "field 'mTvActionSend'");
        target.mLlSingleSession = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_single_session, "field 'mLlSingleSession'"), R.id.ll_single_session, "field 'mLlSingleSession'");
        target.mEtAttachMessage = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.et_attach_message, "field 'mEtAttachMessage'"), R.id.et_attach_message, "field 'mEtAttachMessage'");
        target.mTvShareText = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_share_text, "field 'mTvShareText'"), R.id.tv_share_text, "field 'mTvShareText'");
        target.mTvLinkTitle = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_link_title, "field 'mTvLinkTitle'"), R.id.tv_link_title, "field 'mTvLinkTitle'");
        target.mLlShareLink = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_share_link, "field 'mLlShareLink'"), R.id.ll_share_link, "field 'mLlShareLink'");
        target.mIvLinkIcon = (ImageView) finder.castView((View)finder.findRequiredView(source, R.id.iv_link_icon, "field 'mIvLinkIcon'"), R.id.iv_link_icon, "field 'mIvLinkIcon'");
        // The caller keeps this unbinder and calls unbind when the dialog's views should be
        // released.
        return unbinder;
    }
    
    /** Creates the unbinder for the target. **/
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /** Clears the bound views of the target. **/
    protected static class InnerUnbinder<T extends ShareToChatDialog> implements Unbinder {
        /**
         * Non-null until the first unbind call; null afterwards marks the bindings as already
         * cleared.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so subclasses change what gets cleared through unbind(T) and cannot skip the
         * once-only check.
         */
        @Override public final void unbind() {
            // A second call hits this check and throws, because the field was nulled by the first
            // call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference also lets the dialog be collected even while this unbinder is
            // still held.
            target = null;
        }

        /**
         * Clears exactly the seventeen fields that bind set; a field added to bind must be added
         * here too.
         */
        protected void unbind(T target) {
            target.mTvFileDispatchDialogTitle = null;
            target.mRivSessionAvatar = null;
            target.mTvSessionName = null;
            target.mRvAvatars = null;
            target.mNglShareImages = null;
            target.mIvFileIcon = null;
            target.mTvFileName = null;
            target.mTvFileCountTips = null;
            target.mLlShareFile = null;
            target.mTvActionCancel = null;
            target.mTvActionSend = null;
            target.mLlSingleSession = null;
            target.mEtAttachMessage = null;
            target.mTvShareText = null;
            target.mTvLinkTitle = null;
            target.mLlShareLink = null;
            target.mIvLinkIcon = null;
        }
    }
}
