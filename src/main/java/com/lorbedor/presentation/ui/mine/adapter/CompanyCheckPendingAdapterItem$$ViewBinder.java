/*
 * Finds the views of a pending-approval card by resource id, casts each one to its field type and
 * stores it in the package-private fields of a CompanyCheckPendingAdapterItem. The returned
 * unbinder nulls those same fields. Every lookup is required, so the layout must contain all
 * eleven ids; a missing id fails with the field name in the message. bind has to run before the
 * item reads any view field. Each unbinder clears its bindings once; a second call throws.
 */
package com.lorbedor.presentation.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class CompanyCheckPendingAdapterItem$$ViewBinder<T extends CompanyCheckPendingAdapterItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and is returned only after all fields are
        // assigned.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each lookup and cast names the field, so a failure message shows which view is missing
        // or has the wrong type.
        view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
        target.mIvUserAvatar = finder.castView(view, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
        target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
        view = finder.findRequiredView(source, R.id.tv_check_status, "field 'mTvCheckStatus'");
        target.mTvCheckStatus = finder.castView(view, R.id.tv_check_status, "field 'mTvCheckStatus'");
        view = finder.findRequiredView(source, R.id.tv_action_user, "field 'mTvActionUser'");
        target.mTvActionUser = finder.castView(view, R.id.tv_action_user, "field 'mTvActionUser'");
        view = finder.findRequiredView(source, R.id.tv_branch, "field 'mTvBranch'");
        target.mTvBranch = finder.castView(view, R.id.tv_branch, "field 'mTvBranch'");
        view = finder.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession'");
        target.mTvProfession = finder.castView(view, R.id.tv_profession, "field 'mTvProfession'");
        view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
        target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
        view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'mTvPhoneNum'");
        target.mTvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'mTvPhoneNum'");
        view = finder.findRequiredView(source, R.id.tv_action_btn, "field 'mTvActionBtn'");
        target.mTvActionBtn = finder.castView(view, R.id.tv_action_btn, "field 'mTvActionBtn'");
        view = finder.findRequiredView(source, R.id.card_container, "field 'mCardContainer'");
        // The card container is cast to CardView, so that id must belong to a CardView in the
        // layout.
        target.mCardContainer = finder.castView(view, R.id.card_container, "field 'mCardContainer'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'mTvCreateTime'");
        target.mTvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'mTvCreateTime'");
        return unbinder;
    }

    /**
     * Protected, so a subclass can return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Keeps a reference to the bound item until the first unbind clears it.
     */
    protected static class InnerUnbinder<T extends CompanyCheckPendingAdapterItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A null target means the bindings were already cleared, so a repeated call fails rather
         * than running twice.
         */
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(this.target);
            this.target = null;
        }

        /**
         * Nulls each of the eleven fields that bind set, so the item no longer holds the card's
         * views.
         */
        protected void unbind(T target) {
            target.mIvUserAvatar = null;
            target.mTvUserName = null;
            target.mTvCheckStatus = null;
            target.mTvActionUser = null;
            target.mTvBranch = null;
            target.mTvProfession = null;
            target.mTvEmail = null;
            target.mTvPhoneNum = null;
            target.mTvActionBtn = null;
            target.mCardContainer = null;
            target.mTvCreateTime = null;
        }
    }
}
