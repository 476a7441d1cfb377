/*
 * Looks up the five views of a task member row by resource id, casts each to the type of its field
 * on TaskMemberViewHolder, assigns it, and returns an unbinder that sets those fields back to
 * null. ButterKnife.bind in the holder's constructor reaches this binder, and the unbinder clears
 * the bindings at most once.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class TaskMemberViewHolder$$ViewBinder<T extends TaskMemberViewHolder>
        implements ViewBinder<T> {
    /**
     * If an id is missing from the inflated layout, findRequiredView throws rather than returning
     * null, and castView verifies the view's type; the quoted names only label the error.
     */
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first, through the overridable createUnbinder, so a subclass
        // binder can substitute its own InnerUnbinder.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.iv_action, "field 'mIvAction'");
        target.mIvAction = (ImageView) finder.castView(view, R.id.iv_action, "field 'mIvAction'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_des, "field 'mTvDes'");
        target.mTvDes = (TextView) finder.castView(view, R.id.tv_des, "field 'mTvDes'");
        view = finder.findRequiredView(source, R.id.admin_text, "field 'mAdminText'");
        target.mAdminText = (TextView) finder.castView(view, R.id.admin_text, "field 'mAdminText'");
        return unbinder;
    }
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }
    protected static class InnerUnbinder<T extends TaskMemberViewHolder> implements Unbinder {
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        /**
         * The second call throws, because the first call nulled target after clearing the fields.
         */
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }
        /**
         * This must null the same five fields that bind assigns, mAdminText included.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mIvAction = null;
            target.mTvName = null;
            target.mTvDes = null;
            target.mAdminText = null;
        }
    }
}
