/*
 * Connects Camera2RecordActivity's view fields to the views in its layout and releases them again.
 * bind looks up each view by its R.id in the given source, casts it to the field's declared type
 * and stores it on the target. It then returns an InnerUnbinder holding that target. Calling
 * unbind on the returned object sets every bound field back to null and drops the target, and it
 * may be called once only. bind and unbind list the same field names, so adding a view means
 * adding it in both places.
 */
package com.lorbedor.presentation.ui.camera2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.camera2.view.AutoFitTextureView;
import com.lorbedor.presentation.ui.camera2.view.OCRLineView;

/**
 * The unchecked suppression covers the generic casts that castView makes into each field's type.
 */
@SuppressWarnings("unchecked")
public class  Camera2RecordActivity$$ViewBinder<T extends Camera2RecordActivity> implements ViewBinder<T> {

    /**
     * Each lookup uses findRequiredView, so a layout missing any of these ids makes bind throw
     * rather than leave a field null; the quoted field name goes into that error message.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any field is set, through the overridable createUnbinder,
        // and it keeps the target for later clearing.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // castView casts the found view to the type of the field it is assigned to; a view of
        // another class under that id fails here, with the id and field name in the message.
        target.mTextureView = finder.castView((View) finder.findRequiredView(source, R.id.textureView, "field 'mTextureView'"), R.id.textureView, "field 'mTextureView'");
        target.mProgressView = finder.castView((View) finder.findRequiredView(source, R.id.progressView, "field 'mProgressView'"), R.id.progressView, "field 'mProgressView'");
        target.mTvZoomLevel = finder.castView((View) finder.findRequiredView(source, R.id.tv_zoom_level, "field 'mTvZoomLevel'"), R.id.tv_zoom_level, "field 'mTvZoomLevel'");
        // The RecyclerView is only bound here; its adapter and layout manager are not set in this
        // class.
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
        target.mTvTips = finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
        target.mIvSwitchCamera = finder.castView((View) finder.findRequiredView(source, R.id.iv_switchCamera, "field 'mIvSwitchCamera'"), R.id.iv_switchCamera, "field 'mIvSwitchCamera'");
        target.mIvClose = finder.castView((View) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'"), R.id.iv_close, "field 'mIvClose'");
        target.mTvBalanceTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_balanceTime, "field 'mTvBalanceTime'"), R.id.tv_balanceTime, "field 'mTvBalanceTime'");
        target.mIvLightOn = finder.castView((View) finder.findRequiredView(source, R.id.iv_lightOn, "field 'mIvLightOn'"), R.id.iv_lightOn, "field 'mIvLightOn'");
        target.mRlTime = finder.castView((View) finder.findRequiredView(source, R.id.rl_time, "field 'mRlTime'"), R.id.rl_time, "field 'mRlTime'");
        target.mIvVideoFocus = finder.castView((View) finder.findRequiredView(source, R.id.iv_video_focus, "field 'mIvVideoFocus'"), R.id.iv_video_focus, "field 'mIvVideoFocus'");
        target.mRlFocus = finder.castView((View) finder.findRequiredView(source, R.id.rl_focus, "field 'mRlFocus'"), R.id.rl_focus, "field 'mRlFocus'");
        target.mRlTakePhotoOrVideo = finder.castView((View) finder.findRequiredView(source, R.id.rl_take_photo_or_video, "field 'mRlTakePhotoOrVideo'"), R.id.rl_take_photo_or_video, "field 'mRlTakePhotoOrVideo'");
        target.mTvNumLeftCanTake = finder.castView((View) finder.findRequiredView(source, R.id.tv_num_left_can_take, "field 'mTvNumLeftCanTake'"), R.id.tv_num_left_can_take, "field 'mTvNumLeftCanTake'");
        target.mRecordingProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.recording_progress_bar, "field 'mRecordingProgressBar'"), R.id.recording_progress_bar, "field 'mRecordingProgressBar'");
        target.mRlRecording = finder.castView((View) finder.findRequiredView(source, R.id.rl_recording, "field 'mRlRecording'"), R.id.rl_recording, "field 'mRlRecording'");
        target.mLlPhotoMode = finder.castView((View) finder.findRequiredView(source, R.id.ll_photo_mode, "field 'mLlPhotoMode'"), R.id.ll_photo_mode, "field 'mLlPhotoMode'");
        target.mLlVideoMode = finder.castView((View) finder.findRequiredView(source, R.id.ll_video_mode, "field 'mLlVideoMode'"), R.id.ll_video_mode, "field 'mLlVideoMode'");
        target.mLlChangePhotoOrVideo = finder.castView((View) finder.findRequiredView(source, R.id.ll_change_photo_or_video, "field 'mLlChangePhotoOrVideo'"), R.id.ll_change_photo_or_video, "field 'mLlChangePhotoOrVideo'");
        target.mIvPhotoMode = finder.castView((View) finder.findRequiredView(source, R.id.iv_photo_mode, "field 'mIvPhotoMode'"), R.id.iv_photo_mode, "field 'mIvPhotoMode'");
        target.mIvVideoMode = finder.castView((View) finder.findRequiredView(source, R.id.iv_video_mode, "field 'mIvVideoMode'"), R.id.iv_video_mode, "field 'mIvVideoMode'");
        target.mTvPhotoMode = finder.castView((View) finder.findRequiredView(source, R.id.tv_photo_mode, "field 'mTvPhotoMode'"), R.id.tv_photo_mode, "field 'mTvPhotoMode'");
        target.mTvVideoMode = finder.castView((View) finder.findRequiredView(source, R.id.tv_video_mode, "field 'mTvVideoMode'"), R.id.tv_video_mode, "field 'mTvVideoMode'");
        target.mTvNextStep = finder.castView((View) finder.findRequiredView(source, R.id.tv_next_step, "field 'mTvNextStep'"), R.id.tv_next_step, "field 'mTvNextStep'");
        target.mTvDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
        target.mRlPhotoVideoContainer = finder.castView((View) finder.findRequiredView(source, R.id.rl_photo_video_container, "field 'mRlPhotoVideoContainer'"), R.id.rl_photo_video_container, "field 'mRlPhotoVideoContainer'");
        target.mIvSelectImage = finder.castView((View) finder.findRequiredView(source, R.id.iv_select_image, "field 'mIvSelectImage'"), R.id.iv_select_image, "field 'mIvSelectImage'");
        target.mTvTitle2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_title2, "field 'mTvTitle2'"), R.id.tv_title2, "field 'mTvTitle2'");
        target.mTvDesc2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc2, "field 'mTvDesc2'"), R.id.tv_desc2, "field 'mTvDesc2'");
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mLlRightTopAction = finder.castView((View) finder.findRequiredView(source, R.id.ll_right_top_action, "field 'mLlRightTopAction'"), R.id.ll_right_top_action, "field 'mLlRightTopAction'");
        // Every remaining field follows the same pattern: find by id, cast to the field type,
        // assign.
        target.mViewfinderView = finder.castView((View) finder.findRequiredView(source, R.id.viewfinder_view, "field 'mViewfinderView'"), R.id.viewfinder_view, "field 'mViewfinderView'");
        target.mLlBottomContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'"), R.id.ll_bottom_container, "field 'mLlBottomContainer'");
        target.mOcrLineView = finder.castView((View) finder.findRequiredView(source, R.id.ocr_line_view, "field 'mOcrLineView'"), R.id.ocr_line_view, "field 'mOcrLineView'");
        target.mLlTopBar = finder.castView((View) finder.findRequiredView(source, R.id.ll_top_bar, "field 'mLlTopBar'"), R.id.ll_top_bar, "field 'mLlTopBar'");
        target.mTvSkip = finder.castView((View) finder.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip'"), R.id.tv_skip, "field 'mTvSkip'");
        target.mIvPhotoSticker = finder.castView((View) finder.findRequiredView(source, R.id.iv_photo_sticker, "field 'mIvPhotoSticker'"), R.id.iv_photo_sticker, "field 'mIvPhotoSticker'");
        // This is the last binding. A throw partway through leaves the earlier fields already set
        // on the target and returns no unbinder.
        target.mRlPhotoPressed = finder.castView((View) finder.findRequiredView(source, R.id.rl_photo_pressed, "field 'mRlPhotoPressed'"), R.id.rl_photo_pressed, "field 'mRlPhotoPressed'");

        return unbinder;
    }

    /**
     * Subclasses can override this to return an InnerUnbinder subclass that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * The target reference is the only state this class holds; null means the bindings were
     * already cleared.
     */
    protected static class InnerUnbinder<T extends Camera2RecordActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Declared final so the once-only check and the clearing of target stay in place;
         * subclasses override unbind(T) instead.
         */
        @Override
        public final void unbind() {
            // A second unbind call finds target null and throws IllegalStateException.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Nulling the field removes this unbinder's reference to the activity and marks it as
            // used.
            target = null;
        }

        /**
         * Sets each field bound in bind back to null. It takes the target as a parameter because
         * the field is nulled only after this returns, and it is protected so a subclass can clear
         * more fields.
         */
        protected void unbind(T target) {
            target.mTextureView = null;
            target.mProgressView = null;
            target.mTvZoomLevel = null;
            target.mRecyclerView = null;
            target.mTvTips = null;
            target.mIvSwitchCamera = null;
            target.mIvClose = null;
            target.mTvBalanceTime = null;
            target.mIvLightOn = null;
            target.mRlTime = null;
            target.mIvVideoFocus = null;
            target.mRlFocus = null;
            target.mRlTakePhotoOrVideo = null;
            target.mTvNumLeftCanTake = null;
            target.mRecordingProgressBar = null;
            target.mRlRecording = null;
            target.mLlPhotoMode = null;
            target.mLlVideoMode = null;
            target.mLlChangePhotoOrVideo = null;
            target.mIvPhotoMode = null;
            target.mIvVideoMode = null;
            target.mTvPhotoMode = null;
            target.mTvVideoMode = null;
            target.mTvNextStep = null;
            target.mTvDesc = null;
            target.mRlPhotoVideoContainer = null;
            target.mIvSelectImage = null;
            target.mTvTitle2 = null;
            target.mTvDesc2 = null;
            target.mTvTitle = null;
            target.mLlRightTopAction = null;
            target.mViewfinderView = null;
            target.mLlBottomContainer = null;
            target.mOcrLineView = null;
            target.mLlTopBar = null;
            target.mTvSkip = null;
            target.mIvPhotoSticker = null;
            // The last field cleared, matching the last assignment in bind.
            target.mRlPhotoPressed = null;
        }
    }
}
