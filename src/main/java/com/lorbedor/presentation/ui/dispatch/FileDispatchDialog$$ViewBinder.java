/*
 * Wires each view field of FileDispatchDialog to its widget in the dialog's layout, and later
 * clears them again. bind looks up each id through the Finder, casts the view to the field's type
 * and stores it on the target. It then returns an InnerUnbinder that holds the same target.
 * Calling unbind on that object nulls all twelve fields and drops its reference to the dialog, so
 * it works once and throws on any later call. Because ButterKnife's findRequiredView throws when
 * an id is absent, a layout missing any of these ids fails at bind time rather than leaving a null
 * field.
 */
package com.lorbedor.presentation.ui.dispatch;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;

public class FileDispatchDialog$$ViewBinder<T extends com.lorbedor.presentation.ui.dispatch.FileDispatchDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup; if a lookup below throws, this object is
        // never returned, so callers never hold an unbinder for a half-bound dialog.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each line passes the same id and field description to both the lookup and the cast, so a
        // failure in either step names the field. For example, a layout without
        // tv_file_dispatch_dialog_title fails with a message naming field
        // 'mTvFileDispatchDialogTitle'.
        target.mTvFileDispatchDialogTitle = finder.castView(finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_title, "field 'mTvFileDispatchDialogTitle'"), R.id.tv_file_dispatch_dialog_title, "field 'mTvFileDispatchDialogTitle'");
        target.mRivFileDispatchMemberAvatar = finder.castView(finder.findRequiredView(source, R.id.riv_file_dispatch_member_avatar, "field 'mRivFileDispatchMemberAvatar'"), R.id.riv_file_dispatch_member_avatar, "field 'mRivFileDispatchMemberAvatar'");
        target.mTvFileDispatchDialogMemberName = finder.castView(finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_member_name, "field 'mTvFileDispatchDialogMemberName'"), R.id.tv_file_dispatch_dialog_member_name, "field 'mTvFileDispatchDialogMemberName'");
        target.mRlFileDispatchDialogMember = finder.castView(finder.findRequiredView(source, R.id.rl_file_dispatch_dialog_member, "field 'mRlFileDispatchDialogMember'"), R.id.rl_file_dispatch_dialog_member, "field 'mRlFileDispatchDialogMember'");
        target.mIvFileDispatchDialogImage = finder.castView(finder.findRequiredView(source, R.id.iv_file_dispatch_dialog_image, "field 'mIvFileDispatchDialogImage'"), R.id.iv_file_dispatch_dialog_image, "field 'mIvFileDispatchDialogImage'");
        target.mIvFileDispatchDialogFile = finder.castView(finder.findRequiredView(source, R.id.iv_file_dispatch_dialog_file, "field 'mIvFileDispatchDialogFile'"), R.id.iv_file_dispatch_dialog_file, "field 'mIvFileDispatchDialogFile'");
        target.mTvFileDispatchDialogFileName = finder.castView(finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_file_name, "field 'mTvFileDispatchDialogFileName'"), R.id.tv_file_dispatch_dialog_file_name, "field 'mTvFileDispatchDialogFileName'");
        target.mRlFileDispatchDialogFile = finder.castView(finder.findRequiredView(source, R.id.rl_file_dispatch_dialog_file, "field 'mRlFileDispatchDialogFile'"), R.id.rl_file_dispatch_dialog_file, "field 'mRlFileDispatchDialogFile'");
        target.mEtFileDispatchDialogMessage = finder.castView(finder.findRequiredView(source, R.id.et_file_dispatch_dialog_message, "field 'mEtFileDispatchDialogMessage'"), R.id.et_file_dispatch_dialog_message, "field 'mEtFileDispatchDialogMessage'");
        target.mTvFileDispatchDialogSend = finder.castView(finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_send, "field 'mTvFileDispatchDialogSend'"), R.id.tv_file_dispatch_dialog_send, "field 'mTvFileDispatchDialogSend'");
        target.mTvFileDispatchDialogCancel = finder.castView(finder.findRequiredView(source, R.id.tv_file_dispatch_dialog_cancel, "field 'mTvFileDispatchDialogCancel'"), R.id.tv_file_dispatch_dialog_cancel, "field 'mTvFileDispatchDialogCancel'");
        target.mRvAvatars = finder.castView(finder.findRequiredView(source, R.id.rv_avatars, "field 'mRvAvatars'"), R.id.rv_avatars, "field 'mRvAvatars'");
        return unbinder;
    }

    /**
     * Protected hook, so a subclass can return its own InnerUnbinder subclass that also clears
     * fields it binds itself.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorbedor.presentation.ui.dispatch.FileDispatchDialog> implements Unbinder {
        /**
         * Non-null until the first unbind call; null afterwards marks the bindings as already
         * cleared.
         */
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        @Override
        public final void unbind() {
            // A second unbind call lands here, because the reference was nulled by the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference means a retained unbinder no longer keeps the dialog
            // reachable.
            target = null;
        }
        /**
         * Clears exactly the twelve fields that bind assigns; any field added to bind must also be
         * nulled here, or it outlives the unbinding.
         */
        protected void unbind(T target) {
            target.mTvFileDispatchDialogTitle = null;
            target.mRivFileDispatchMemberAvatar = null;
            target.mTvFileDispatchDialogMemberName = null;
            target.mRlFileDispatchDialogMember = null;
            target.mIvFileDispatchDialogImage = null;
            target.mIvFileDispatchDialogFile = null;
            target.mTvFileDispatchDialogFileName = null;
            target.mRlFileDispatchDialogFile = null;
            target.mEtFileDispatchDialogMessage = null;
            target.mTvFileDispatchDialogSend = null;
            target.mTvFileDispatchDialogCancel = null;
            target.mRvAvatars = null;
        }
    }
}
