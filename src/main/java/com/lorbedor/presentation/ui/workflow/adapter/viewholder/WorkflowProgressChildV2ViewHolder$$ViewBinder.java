/*
 * Binds each view field of the holder to its view in the inflated layout and returns an unbinder
 * that clears them again. bind looks up every id through the Finder as a required view, casts it
 * to the field's declared type, and stores it on the target. The unbinder from createUnbinder
 * keeps the same target, and its unbind nulls the same seventeen fields that bind set. A second
 * unbind is rejected, so each bind pairs with at most one successful unbind.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

public class WorkflowProgressChildV2ViewHolder$$ViewBinder<T extends WorkflowProgressChildV2ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and holds the target, but it is returned only
        // if every lookup below succeeds.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // One local is reused for every lookup. Each quoted field description is the text the
        // Finder puts in its error when the id is missing or the view has a different type.
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = (TextView) finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_action, "field 'mTvAction'");
        target.mTvAction = (TextView) finder.castView(view, R.id.tv_action, "field 'mTvAction'");
        view = finder.findRequiredView(source, R.id.tv_edit_node_action, "field 'mTvNodeEditAction'");
        target.mTvNodeEditAction = (TextView) finder.castView(view, R.id.tv_edit_node_action, "field 'mTvNodeEditAction'");
        view = finder.findRequiredView(source, R.id.tv_value, "field 'mTvValue'");
        // tv_value must be a DrawableBoundsTextView in the layout, not a plain TextView, or this
        // cast fails and the whole bind fails with it.
        target.mTvValue = (DrawableBoundsTextView) finder.castView(view, R.id.tv_value, "field 'mTvValue'");
        view = finder.findRequiredView(source, R.id.ll_countersign, "field 'mLlCountersign'");
        target.mLlCountersign = (LinearLayout) finder.castView(view, R.id.ll_countersign, "field 'mLlCountersign'");
        view = finder.findRequiredView(source, R.id.tv_sign_title, "field 'mTvSingTitle'");
        target.mTvSingTitle = (TextView) finder.castView(view, R.id.tv_sign_title, "field 'mTvSingTitle'");
        view = finder.findRequiredView(source, R.id.tv_countersign_type, "field 'mTvSingType'");
        target.mTvSingType = (TextView) finder.castView(view, R.id.tv_countersign_type, "field 'mTvSingType'");
        view = finder.findRequiredView(source, R.id.cl_root, "field 'mConstraintLayout'");
        // cl_root is the ConstraintLayout that the holder later clones and re-applies constraints
        // to, so it must be the parent of tv_name, iv_avatar and ll_countersign.
        target.mConstraintLayout = (ConstraintLayout) finder.castView(view, R.id.cl_root, "field 'mConstraintLayout'");
        view = finder.findRequiredView(source, R.id.iv_signature, "field 'mIvSignature'");
        target.mIvSignature = (ImageView) finder.castView(view, R.id.iv_signature, "field 'mIvSignature'");
        view = finder.findRequiredView(source, R.id.rl_signature, "field 'mRlSignature'");
        target.mRlSignature = (RelativeLayout) finder.castView(view, R.id.rl_signature, "field 'mRlSignature'");
        view = finder.findRequiredView(source, R.id.tv_time_behind_tips, "field 'mTvTimeBehindTips'");
        target.mTvTimeBehindTips = (TextView) finder.castView(view, R.id.tv_time_behind_tips, "field 'mTvTimeBehindTips'");
        view = finder.findRequiredView(source, R.id.tv_chaosong_value, "field 'mTvChaosongValue'");
        target.mTvChaosongValue = (DrawableBoundsTextView) finder.castView(view, R.id.tv_chaosong_value, "field 'mTvChaosongValue'");
        view = finder.findRequiredView(source, R.id.iv_view_log, "field 'mIvViewLog'");
        target.mIvViewLog = (ImageView) finder.castView(view, R.id.iv_view_log, "field 'mIvViewLog'");
        view = finder.findRequiredView(source, R.id.rv_annex_image, "field 'mRvImageView'");
        // The two RecyclerViews are only bound here. Their layout managers and adapters are
        // attached by the holder's constructor after binding.
        target.mRvImageView = (RecyclerView) finder.castView(view, R.id.rv_annex_image, "field 'mRvImageView'");
        view = finder.findRequiredView(source, R.id.rv_annex_file, "field 'mRvFileView'");
        target.mRvFileView = (RecyclerView) finder.castView(view, R.id.rv_annex_file, "field 'mRvFileView'");

        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can return its own InnerUnbinder subclass that also
     * clears any extra fields it binds.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the bound holder until unbind, and then releases its own reference to it.
     */
    protected static class InnerUnbinder<T extends WorkflowProgressChildV2ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after clearing, so a second unbind reaches this check and throws
            // instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear exactly the fields assigned in bind. A field added there needs a matching
         * line here, or the holder keeps the view after unbind.
         */
        protected void unbind(T target) {
            target.mIvAvatar = null;
            target.mTvName = null;
            target.mTvTime = null;
            target.mTvAction = null;
            target.mTvNodeEditAction = null;
            target.mTvValue = null;
            target.mLlCountersign = null;
            target.mTvSingTitle=null;
            target.mTvSingType=null;
            target.mConstraintLayout=null;
            target.mIvSignature = null;
            target.mRlSignature = null;
            target.mTvTimeBehindTips=null;
            target.mTvChaosongValue=null;
            target.mIvViewLog=null;
            target.mRvImageView = null;
            target.mRvFileView = null;
        }
    }
}
