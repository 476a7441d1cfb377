/*
 * Connects the activity's @BindView fields to the views in its layout: bind looks up each id in
 * the source through the Finder, casts the view to the field's type and assigns it. It returns an
 * unbinder tied to that one target, which later sets every field back to null so the views can be
 * released.
 */
package com.lorbedor.presentation.ui.worksheet.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * T may be the activity or a subclass of it, so the same binder and unbinder work for both.
 */
public class WorksheetShareActivity$$ViewBinder<T extends WorksheetShareActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made before any lookup and keeps the target, so it can clear exactly the
        // fields set below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an error that names the field in the given description if
        // the id is missing; castView uses the same text if the view has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_share_title, "field 'mTvShareTitle'");
        target.mTvShareTitle = finder.castView(view, R.id.tv_share_title, "field 'mTvShareTitle'");
        view = finder.findRequiredView(source, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
        target.mTvShareVisibleMembers = finder.castView(view, R.id.tv_share_visible_members, "field 'mTvShareVisibleMembers'");
        view = finder.findRequiredView(source, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
        target.mTvShareFilePreviewAuthority = finder.castView(view, R.id.tv_share_file_preview_authority, "field 'mTvShareFilePreviewAuthority'");
        view = finder.findRequiredView(source, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
        target.mLlKnowledgeAuthority = finder.castView(view, R.id.ll_knowledge_authority, "field 'mLlKnowledgeAuthority'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
        target.mDbtFileShareSendMsg = finder.castView(view, R.id.dbt_file_share_send_msg, "field 'mDbtFileShareSendMsg'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_send_post, "field 'mDbtFileShareSendPost'");
        target.mDbtFileShareSendPost = finder.castView(view, R.id.dbt_file_share_send_post, "field 'mDbtFileShareSendPost'");
        // The field is named mDbtFileShareCode even though its id is dbt_file_share_qr_code; these
        // description strings must name the field, not the id.
        view = finder.findRequiredView(source, R.id.dbt_file_share_qr_code, "field 'mDbtFileShareCode'");
        target.mDbtFileShareCode = finder.castView(view, R.id.dbt_file_share_qr_code, "field 'mDbtFileShareCode'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_add_task, "field 'mDbtFileShareAddTask'");
        target.mDbtFileShareAddTask = finder.castView(view, R.id.dbt_file_share_add_task, "field 'mDbtFileShareAddTask'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
        target.mDbtFileShareWechat = finder.castView(view, R.id.dbt_file_share_wechat, "field 'mDbtFileShareWechat'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
        target.mDbtFileShareCircle = finder.castView(view, R.id.dbt_file_share_circle, "field 'mDbtFileShareCircle'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
        target.mDbtFileShareQq = finder.castView(view, R.id.dbt_file_share_qq, "field 'mDbtFileShareQq'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
        target.mDbtFileShareCopyLink = finder.castView(view, R.id.dbt_file_share_copy_link, "field 'mDbtFileShareCopyLink'");
        view = finder.findRequiredView(source, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
        target.mDbtFileShareMore = finder.castView(view, R.id.dbt_file_share_more, "field 'mDbtFileShareMore'");
        view = finder.findRequiredView(source, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
        target.mGlDialogFileShare = finder.castView(view, R.id.gl_dialog_file_share, "field 'mGlDialogFileShare'");
        view = finder.findRequiredView(source, R.id.ll_file_share_container, "field 'mLlFileShareContainer'");
        target.mLlFileShareContainer = finder.castView(view, R.id.ll_file_share_container, "field 'mLlFileShareContainer'");
        // No cast is needed here because mFileShareEmpty is declared as a plain View.
        view = finder.findRequiredView(source, R.id.file_share_empty, "field 'mFileShareEmpty'");
        target.mFileShareEmpty = view;
        view = finder.findRequiredView(source, R.id.sb_share_status, "field 'mSbShareStatus'");
        target.mSbShareStatus = finder.castView(view, R.id.sb_share_status, "field 'mSbShareStatus'");
        // Returned only when all seventeen lookups have succeeded; a failed lookup leaves the
        // earlier fields set and returns no unbinder.
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own InnerUnbinder that also clears its
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the only reference to the target; a null target means the bindings have already been
     * cleared.
     */
    protected static class InnerUnbinder<T extends WorksheetShareActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call to unbind throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The target reference is dropped after its fields are cleared, which also arms the
            // check above.
            target = null;
        }

        /**
         * Clears exactly the fields that bind assigned; a subclass that overrides this should call
         * super so these are still cleared.
         */
        protected void unbind(T target) {
            target.mTvShareTitle = null;
            target.mTvShareVisibleMembers = null;
            target.mTvShareFilePreviewAuthority = null;
            target.mLlKnowledgeAuthority = null;
            target.mDbtFileShareSendMsg = null;
            target.mDbtFileShareSendPost = null;
            target.mDbtFileShareCode = null;
            target.mDbtFileShareAddTask = null;
            target.mDbtFileShareWechat = null;
            target.mDbtFileShareCircle = null;
            target.mDbtFileShareQq = null;
            target.mDbtFileShareCopyLink = null;
            target.mDbtFileShareMore = null;
            target.mGlDialogFileShare = null;
            target.mLlFileShareContainer = null;
            target.mFileShareEmpty = null;
            target.mSbShareStatus = null;
        }
    }
}
