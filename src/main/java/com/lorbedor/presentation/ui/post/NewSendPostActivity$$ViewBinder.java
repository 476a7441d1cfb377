/*
 * Binds the views of a NewSendPostActivity layout to the activity's fields and later releases
 * them. bind looks up each view by resource id through the ButterKnife Finder, casts it to the
 * field's type and assigns it, then returns the InnerUnbinder made by createUnbinder. Calling
 * unbind on that object nulls the same fields once and rejects a second call. A subclass can
 * override createUnbinder or the protected unbind(T) to extend either side.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigfat.library.DotsView;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyEditTextEx;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class NewSendPostActivity$$ViewBinder<T extends NewSendPostActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first but returned only after every field is set; if any lookup or cast fails,
        // bind throws and the caller gets no unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Reused for every lookup; each pair of lines below overwrites it before the cast.
        View view;
        // findRequiredView fails if et_content is absent from source, using the quoted field
        // description in its error message, and castView fails if the view is not a MyEditTextEx.
        view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
        target.mEtContent = (MyEditTextEx) finder.castView(view, R.id.et_content, "field 'mEtContent'");
        view = finder.findRequiredView(source, R.id.rv_picture, "field 'mRvPicture'");
        target.mRvPicture = (RecyclerView) finder.castView(view, R.id.rv_picture, "field 'mRvPicture'");
        view = finder.findRequiredView(source, R.id.rv_document, "field 'mRvDocument'");
        target.mRvDocument = (RecyclerView) finder.castView(view, R.id.rv_document, "field 'mRvDocument'");
        view = finder.findRequiredView(source, R.id.chb_repost, "field 'mChbRepost'");
        target.mChbRepost = (CheckBox) finder.castView(view, R.id.chb_repost, "field 'mChbRepost'");
        view = finder.findRequiredView(source, R.id.iv_tag, "field 'mIvTag'");
        target.mIvTag = (ImageView) finder.castView(view, R.id.iv_tag, "field 'mIvTag'");
        view = finder.findRequiredView(source, R.id.iv_at, "field 'mIvAt'");
        target.mIvAt = (ImageView) finder.castView(view, R.id.iv_at, "field 'mIvAt'");
        view = finder.findRequiredView(source, R.id.iv_face, "field 'mIvFace'");
        target.mIvFace = (ImageView) finder.castView(view, R.id.iv_face, "field 'mIvFace'");
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
        target.mIvPic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
        view = finder.findRequiredView(source, R.id.iv_doc, "field 'mIvDoc'");
        target.mIvDoc = (ImageView) finder.castView(view, R.id.iv_doc, "field 'mIvDoc'");
        view = finder.findRequiredView(source, R.id.ll_bottom_operate, "field 'mLlBottomOperate'");
        target.mLlBottomOperate = (LinearLayout) finder.castView(view, R.id.ll_bottom_operate, "field 'mLlBottomOperate'");
        view = finder.findRequiredView(source, R.id.vp_expression, "field 'mVpExpression'");
        target.mVpExpression = (ViewPager) finder.castView(view, R.id.vp_expression, "field 'mVpExpression'");
        view = finder.findRequiredView(source, R.id.dv_expression, "field 'mDvExpression'");
        target.mDvExpression = (DotsView) finder.castView(view, R.id.dv_expression, "field 'mDvExpression'");
        view = finder.findRequiredView(source, R.id.ll_expression, "field 'mLlExpression'");
        target.mLlExpression = (LinearLayout) finder.castView(view, R.id.ll_expression, "field 'mLlExpression'");
        // mVoteView is a plain View, so no cast is done and any view type under vote_view is
        // accepted.
        view = finder.findRequiredView(source, R.id.vote_view, "field 'mVoteView'");
        target.mVoteView = view;
        view = finder.findRequiredView(source, R.id.rv_vote_options, "field 'mRvVoteOptions'");
        target.mRvVoteOptions = (RecyclerView) finder.castView(view, R.id.rv_vote_options, "field 'mRvVoteOptions'");
        view = finder.findRequiredView(source, R.id.rl_add_option, "field 'mRlAddOption'");
        // The view at rl_add_option must be a TextView, or castView fails.
        target.mRlAddOption = (TextView) finder.castView(view, R.id.rl_add_option, "field 'mRlAddOption'");
        view = finder.findRequiredView(source, R.id.tv_option_count, "field 'mTvOptionCount'");
        target.mTvOptionCount = (TextView) finder.castView(view, R.id.tv_option_count, "field 'mTvOptionCount'");
        view = finder.findRequiredView(source, R.id.layout_option_count, "field 'mLayoutOptionCount'");
        target.mLayoutOptionCount = (RelativeLayout) finder.castView(view, R.id.layout_option_count, "field 'mLayoutOptionCount'");
        view = finder.findRequiredView(source, R.id.tv_dead_line, "field 'mTvDeadLine'");
        target.mTvDeadLine = (TextView) finder.castView(view, R.id.tv_dead_line, "field 'mTvDeadLine'");
        view = finder.findRequiredView(source, R.id.layout_dead_line, "field 'mLayoutDeadLine'");
        target.mLayoutDeadLine = (RelativeLayout) finder.castView(view, R.id.layout_dead_line, "field 'mLayoutDeadLine'");
        view = finder.findRequiredView(source, R.id.sw_anonymous, "field 'mSwAnonymous'");
        // The layout element at sw_anonymous must be the library SwitchButton class for this cast
        // to succeed.
        target.mSwAnonymous = (SwitchButton) finder.castView(view, R.id.sw_anonymous, "field 'mSwAnonymous'");
        view = finder.findRequiredView(source, R.id.tv_link_title, "field 'mTvLinkTitle'");
        target.mTvLinkTitle = (TextView) finder.castView(view, R.id.tv_link_title, "field 'mTvLinkTitle'");
        view = finder.findRequiredView(source, R.id.ll_post_link, "field 'mLlPostLink'");
        target.mLlPostLink = (LinearLayout) finder.castView(view, R.id.ll_post_link, "field 'mLlPostLink'");
        view = finder.findRequiredView(source, R.id.iv_location, "field 'mIvLocation'");
        target.mIvLocation = (ImageView) finder.castView(view, R.id.iv_location, "field 'mIvLocation'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
        // Both mTvLocation and mTvSelectedGroup need DrawableBoundsTextView, so those ids must
        // resolve to that class, not a plain TextView.
        target.mTvLocation = (DrawableBoundsTextView) finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
        view = finder.findRequiredView(source, R.id.iv_link_thumb, "field 'mIvLinkThumb'");
        target.mIvLinkThumb = (ImageView) finder.castView(view, R.id.iv_link_thumb, "field 'mIvLinkThumb'");
        view = finder.findRequiredView(source, R.id.tv_selected_group, "field 'mTvSelectedGroup'");
        target.mTvSelectedGroup = (DrawableBoundsTextView) finder.castView(view, R.id.tv_selected_group, "field 'mTvSelectedGroup'");
        view = finder.findRequiredView(source, R.id.rl_transmit_to_post, "field 'mRlTransmitToPost'");
        target.mRlTransmitToPost = (RelativeLayout) finder.castView(view, R.id.rl_transmit_to_post, "field 'mRlTransmitToPost'");
        // Like mVoteView, mVDivider takes the found view without a cast.
        view = finder.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
        target.mVDivider = view;
        // At this point all 29 fields are non-null, and the returned unbinder is the only handle
        // for clearing them.
        return unbinder;
    }

    /**
     * Hook for subclasses that add their own bindings and need a larger unbinder returned from
     * bind.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the activity until unbind, then drops the reference so the unbinder no longer keeps
     * the activity reachable.
     */
    protected static class InnerUnbinder<T extends NewSendPostActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of silently
            // succeeding.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after the fields are nulled, so an exception inside unbind(T) leaves
            // target set and a retry possible.
            this.target = null;
        }

        /**
         * Nulls exactly the fields bind assigned, in the same order; an override that skips super
         * leaves them set.
         */
        protected void unbind(T target) {
            target.mEtContent = null;
            target.mRvPicture = null;
            target.mRvDocument = null;
            target.mChbRepost = null;
            target.mIvTag = null;
            target.mIvAt = null;
            target.mIvFace = null;
            target.mIvPic = null;
            target.mIvDoc = null;
            target.mLlBottomOperate = null;
            target.mVpExpression = null;
            target.mDvExpression = null;
            target.mLlExpression = null;
            target.mVoteView = null;
            target.mRvVoteOptions = null;
            target.mRlAddOption = null;
            target.mTvOptionCount = null;
            target.mLayoutOptionCount = null;
            target.mTvDeadLine = null;
            target.mLayoutDeadLine = null;
            target.mSwAnonymous = null;
            target.mTvLinkTitle = null;
            target.mLlPostLink = null;
            target.mIvLocation = null;
            target.mTvLocation = null;
            target.mIvLinkThumb = null;
            target.mTvSelectedGroup = null;
            target.mRlTransmitToPost = null;
            // After this, code in the activity that reads any of these fields sees null rather
            // than a view.
            target.mVDivider = null;
        }
    }
}
