/*
 * Looks up the six views of a member-application row by resource id, casts each to the type of its
 * field on TaskMemberApplyViewHolder, assigns it, and returns an unbinder that later sets those
 * same fields back to null. ButterKnife.bind in the holder's constructor is what reaches this
 * binder, and the returned unbinder can clear the bindings only once.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class TaskMemberApplyViewHolder$$ViewBinder<T extends TaskMemberApplyViewHolder>
        implements ViewBinder<T> {
    /**
     * findRequiredView throws instead of returning null when an id is missing from the inflated
     * layout, and castView checks the view's type; the quoted field names are used only in their
     * error messages.
     */
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup and through the overridable createUnbinder, so a
        // subclass binder can supply its own InnerUnbinder.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'");
        target.mTvAgree = (TextView) finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
        view = finder.findRequiredView(source, R.id.tv_reject, "field 'mTvReject'");
        target.mTvReject = (TextView) finder.castView(view, R.id.tv_reject, "field 'mTvReject'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_inviter, "field 'mTvInviter'");
        target.mTvInviter = (TextView) finder.castView(view, R.id.tv_inviter, "field 'mTvInviter'");
        view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
        target.mTvDes = (TextView) finder.castView(view, R.id.tv_des, "field 'mTvDes'");
        return unbinder;
    }
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }
    protected static class InnerUnbinder<T extends TaskMemberApplyViewHolder> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        /**
         * After the first call target is null, so a second call throws instead of clearing again.
         */
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }
        /**
         * Clears exactly the six fields that bind assigns; a field added to bind has to be nulled
         * here as well.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvAgree = null;
            target.mTvReject = null;
            target.mTvName = null;
            target.mTvInviter = null;
            target.mTvDes = null;
        }
    }
}
