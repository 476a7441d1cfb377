/*
 * Wires the twenty view fields of a SelectBatchViewholder to views looked up by id in a source,
 * and clears them again on request. bind resolves each id through the Finder, casts the view to
 * the field's declared type and stores it on the target. It then returns the InnerUnbinder that
 * createUnbinder made before any lookup. That unbinder keeps the target until unbind nulls the
 * same twenty fields, and it can be used once, since a second unbind throws.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

/**
 * The type bound lets one binder serve SelectBatchViewholder and any subclass, because every field
 * it writes is declared there with package access.
 */
public class SelectBatchViewholder$$ViewBinder<T extends SelectBatchViewholder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // This is made before any lookup. If a required view is missing, findRequiredView throws,
        // the fields already assigned stay set on the target, and the unbinder is never returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair of calls follows one pattern: findRequiredView fails when the id is absent
        // from the source, castView fails when the view is not of the field's type, and the quoted
        // text names the field in that error. Adding a bound view means adding a pair here and a
        // matching null in unbind.
        view = finder.findRequiredView(source, R.id.tv_status_and_type, "field 'mTvStatusAndType'");
        target.mTvStatusAndType = (DrawableBoundsTextView) finder.castView(view, R.id.tv_status_and_type, "field 'mTvStatusAndType'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = (RoundedImageView) finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        // The id check is stored in mIvSelect, so the field name and the id name differ for this
        // view.
        view = finder.findRequiredView(source, R.id.check, "field 'mIvSelect'");
        target.mIvSelect = (ImageView) finder.castView(view, R.id.check, "field 'mIvSelect'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.tv_notify_content, "field 'mTvNotifyContent'");
        target.mTvNotifyContent = (TextView) finder.castView(view, R.id.tv_notify_content, "field 'mTvNotifyContent'");
        view = finder.findRequiredView(source, R.id.iv_app, "field 'mIvApp'");
        target.mIvApp = (ImageView) finder.castView(view, R.id.iv_app, "field 'mIvApp'");
        view = finder.findRequiredView(source, R.id.rl_bg_app, "field 'mRlBgApp'");
        target.mRlBgApp = (RelativeLayout) finder.castView(view, R.id.rl_bg_app, "field 'mRlBgApp'");
        view = finder.findRequiredView(source, R.id.tv_already_read, "field 'mTvAlreadyRead'");
        target.mTvAlreadyRead = (DrawableBoundsTextView) finder.castView(view, R.id.tv_already_read, "field 'mTvAlreadyRead'");
        view = finder.findRequiredView(source, R.id.ll_type, "field 'mLlType'");
        target.mLlType = (LinearLayout) finder.castView(view, R.id.ll_type, "field 'mLlType'");
        view = finder.findRequiredView(source, R.id.tv_handling, "field 'mTvHandling'");
        target.mTvHandling = (TextView) finder.castView(view, R.id.tv_handling, "field 'mTvHandling'");
        view = finder.findRequiredView(source, R.id.ll_time_content, "field 'mLlTimeContent'");
        target.mLlTimeContent = (LinearLayout) finder.castView(view, R.id.ll_time_content, "field 'mLlTimeContent'");
        view = finder.findRequiredView(source, R.id.tv_handle_status, "field 'mTvHandleStatus'");
        target.mTvHandleStatus = (TextView) finder.castView(view, R.id.tv_handle_status, "field 'mTvHandleStatus'");
        view = finder.findRequiredView(source, R.id.tv_stop_info, "field 'mTvStopInfo'");
        target.mTvStopInfo = (TextView) finder.castView(view, R.id.tv_stop_info, "field 'mTvStopInfo'");
        view = finder.findRequiredView(source, R.id.recyclerview_controls, "field 'mRecyclerviewControls'");
        target.mRecyclerviewControls = (RecyclerView) finder.castView(view, R.id.recyclerview_controls, "field 'mRecyclerviewControls'");
        view = finder.findRequiredView(source, R.id.tv_handle, "field 'mTvHandle'");
        target.mTvHandle = (TextView) finder.castView(view, R.id.tv_handle, "field 'mTvHandle'");
        view = finder.findRequiredView(source, R.id.tv_agree, "field 'mTvAgree'");
        target.mTvAgree = (TextView) finder.castView(view, R.id.tv_agree, "field 'mTvAgree'");
        view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mTvRefuse'");
        target.mTvRefuse = (TextView) finder.castView(view, R.id.tv_refuse, "field 'mTvRefuse'");
        view = finder.findRequiredView(source, R.id.tv_app_name, "field 'mTvAppName'");
        target.mTvAppName = (TextView) finder.castView(view, R.id.tv_app_name, "field 'mTvAppName'");
        view = finder.findRequiredView(source, R.id.tv_node_name, "field 'mTvNodeName'");
        target.mTvNodeName = (TextView) finder.castView(view, R.id.tv_node_name, "field 'mTvNodeName'");
        // The target now holds all twenty views, and the caller keeps this unbinder to release
        // them later.
        return unbinder;
    }

    /**
     * This protected hook lets a subclass binder return its own InnerUnbinder subclass that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds a strong reference to the view holder from bind until unbind, so the holder and its
     * views stay reachable through it until then.
     */
    protected static class InnerUnbinder<T extends SelectBatchViewholder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }
        @Override
        public final void unbind() {
            // A null target marks the bindings as already cleared, so calling unbind twice throws
            // instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The target is released only after the fields are cleared, which also arms the
            // double-unbind check above.
            target = null;
        }
        /**
         * Clears the same twenty fields that bind assigned. A field added to bind but not here
         * would keep its view alive after unbinding.
         */
        protected void unbind(T target) {
            target.mTvStatusAndType = null;
            target.mTvTime = null;
            target.mIvAvatar = null;
            target.mIvSelect = null;
            target.mTvContent = null;
            target.mTvNotifyContent = null;
            target.mIvApp = null;
            target.mRlBgApp = null;
            target.mTvAlreadyRead = null;
            target.mLlType = null;
            target.mTvHandling = null;
            target.mLlTimeContent = null;
            target.mTvHandleStatus = null;
            target.mTvStopInfo = null;
            target.mRecyclerviewControls = null;
            target.mTvHandle = null;
            target.mTvAgree = null;
            target.mTvRefuse = null;
            target.mTvAppName = null;
            target.mTvNodeName = null;
        }
    }
}
