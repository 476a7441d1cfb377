/*
 * Connects the views of a TaskControlAttachmentViewHolder to its fields through ButterKnife's
 * Finder. bind looks up each required id in the source view, casts it to the field's type and
 * returns an unbinder that later nulls those same fields. bind has to run before the holder
 * touches any of its views, and the returned unbinder can be used only once.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class TaskControlAttachmentViewHolder$$ViewBinder<T extends TaskControlAttachmentViewHolder> implements ViewBinder<T> {
    /**
     * Each lookup passes the field name as its description, so a missing or mistyped view is
     * reported against that field. Assignment order does not matter, since each field is
     * independent.
     */
    public Unbinder bind(final Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and keeps the target, so it can clear exactly
        // the fields assigned below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mRvAttachment = finder.castView(finder.findRequiredView(source, R.id.rv_attachment, "field 'mRvAttachment'"), R.id.rv_attachment, "field 'mRvAttachment'");
        target.mTvUploadAttachment = finder.castView(finder.findRequiredView(source, R.id.tv_upload_attachment, "field 'mTvUploadAttachment'"), R.id.tv_upload_attachment, "field 'mTvUploadAttachment'");
        target.mTvAttachmentCount = finder.castView(finder.findRequiredView(source, R.id.tv_attachment_count, "field 'mTvAttachmentCount'"), R.id.tv_attachment_count, "field 'mTvAttachmentCount'");
        target.mTvControlName = finder.castView(finder.findRequiredView(source, R.id.tv_control_name, "field 'mTvControlName'"), R.id.tv_control_name, "field 'mTvControlName'");
        target.mTvNoPermission = finder.castView(finder.findRequiredView(source, R.id.tv_no_permission, "field 'mTvNoPermission'"), R.id.tv_no_permission, "field 'mTvNoPermission'");
        target.mIvDesc = finder.castView(finder.findRequiredView(source, R.id.iv_desc, "field 'mIvDesc'"), R.id.iv_desc, "field 'mIvDesc'");
        target.mLlControlName = finder.castView(finder.findRequiredView(source, R.id.ll_control_name, "field 'mLlControlName'"), R.id.ll_control_name, "field 'mLlControlName'");
        target.mRlAddAttachment = finder.castView(finder.findRequiredView(source, R.id.rl_add_attachment, "field 'mRlAddAttachment'"), R.id.rl_add_attachment, "field 'mRlAddAttachment'");
        target.mIvPhoto = finder.castView(finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'"), R.id.iv_photo, "field 'mIvPhoto'");
        target.mIvVideo = finder.castView(finder.findRequiredView(source, R.id.iv_video, "field 'mIvVideo'"), R.id.iv_video, "field 'mIvVideo'");
        // The divider is stored as a plain View, so only the lookup is needed and no cast.
        target.mVDivider = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mIvNoPermissionEdit = finder.castView(finder.findRequiredView(source, R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'"), R.id.iv_no_permission_edit, "field 'mIvNoPermissionEdit'");
        target.mTvRequiredInput = finder.castView(finder.findRequiredView(source, R.id.tv_required_input, "field 'mTvRequiredInput'"), R.id.tv_required_input, "field 'mTvRequiredInput'");
        target.mCustomLayout = finder.castView(finder.findRequiredView(source, R.id.custom_layout, "field 'mCustomLayout'"), R.id.custom_layout, "field 'mCustomLayout'");
        return unbinder;
    }

    /**
     * This is a protected hook, so a subclass of the binder can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound holder until unbind runs; after that the reference is dropped.
     */
    protected static class InnerUnbinder<T extends TaskControlAttachmentViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * It is final so the single-use check can't be bypassed; a second call throws because the
         * target was cleared on the first.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            // Dropping the reference lets the holder be released and marks this unbinder as spent.
            this.target = null;
        }

        /**
         * Nulls each of the fourteen fields that bind assigned, so the views can be released along
         * with the holder.
         */
        protected void unbind(T target) {
            target.mRvAttachment = null;
            target.mTvUploadAttachment = null;
            target.mTvAttachmentCount = null;
            target.mTvControlName = null;
            target.mTvNoPermission = null;
            target.mIvDesc = null;
            target.mLlControlName = null;
            target.mRlAddAttachment = null;
            target.mIvPhoto = null;
            target.mIvVideo = null;
            target.mVDivider = null;
            target.mIvNoPermissionEdit = null;
            target.mTvRequiredInput = null;
            target.mCustomLayout = null;
        }
    }
}
