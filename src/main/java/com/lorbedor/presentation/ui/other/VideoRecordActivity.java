/*
 * Runs a hold-to-record video screen: pressing the action area records, and on release (if at
 * least one second was recorded) or when the circular progress bar reaches its maximum, the clip
 * is saved and looped on the same surface for confirmation. Camera, audio and storage permissions
 * gate the MediaUtils setup in setView; without them a dialog leads to settings or closes the
 * screen. One handler drives timers by message code: 0 ticks recording time, 1 spins the
 * compressing icon, 2 polls playback position, 3 hides the focus ring and 4 fades the hint text.
 * Confirming posts an EventVideoRecordEnd with the file path, a 960/544 size pair picked from the
 * orientation at record start and the duration, then finishes; retry calls resetView to return to
 * the live preview.
 */
package com.lorbedor.presentation.ui.other;

import android.Manifest;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.EventVideoFocus;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.other.view.VideoCircleProgressBar;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.lorbedor.presentation.util.audio.MediaUtils;
import com.lorbedor.presentation.util.handler.HandlerCallBack;
import com.lorbedor.presentation.util.handler.WeakReferenceHandler;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.functions.Func1;

public class VideoRecordActivity extends BaseActivityV2 implements SurfaceHolder.Callback {

    private final String TAG = getClass().getName();
    @BindView(R.id.main_surface_view)
    SurfaceView mMainSurfaceView;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.rl_action)
    RelativeLayout mRlAction;
    @BindView(R.id.progress_bar)
    VideoCircleProgressBar mProgressBar;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.iv_change_camera)
    ImageView mIvChangeCamera;
    @BindView(R.id.iv_start_record)
    ImageView mIvStartRecord;
    @BindView(R.id.iv_confirm_video)
    ImageView mIvConfirmVideo;
    @BindView(R.id.iv_video_compressing)
    ImageView mIvVideoCompressing;
    @BindView(R.id.iv_rest_record)
    ImageView mIvRestRecord;
    @BindView(R.id.pb_play_video)
    ProgressBar mPbPlayVideo;
    @BindView(R.id.rl_surface)
    RelativeLayout mRlSurface;
    @BindView(R.id.iv_video_focus)
    ImageView mIvVideoFocus;
    @BindView(R.id.rl_root_view)
    RelativeLayout mRlRootView;
    @BindView(R.id.rl_focus)
    RelativeLayout mRlFocus;
    /**
     * Not read here except to be forwarded unchanged in each EventVideoRecordEnd posted on
     * confirm.
     */
    public String mId;
    public Class mClass;

    /**
     * Angle in degrees that the exit and switch icons were last animated to;
     * changeViewOrientataion starts each new rotation from it.
     */
    private int mOldOriental;
    /**
     * Target icon angle bucketed from the sensor reading: 360, 270, 180, 90 or 0. It keeps its old
     * value when the reading falls on a bucket edge.
     */
    private int mOrientation;
    /**
     * Raw sensor angle from the last orientation callback; getSaveOriention turns it into the 0/1
     * flag when recording starts.
     */
    private int mSaveOriention;
    /**
     * 0 when recording began with the sensor angle near 0 or 180 degrees, 1 otherwise. It is set
     * only by getSaveOriention and picks the 960x544 or 544x960 size in the result event, and
     * whether changeSurfaceSize resizes the preview.
     */
    private int mSreenOren;
    private MediaUtils mMediaUtils;
    private OrientationEventListener mOrienEventListener;
    /**
     * True from startRecord until resetView; while it is set, message 0 keeps counting and message
     * 4 leaves the hint text visible.
     */
    private boolean mIsCancelRecord;
    /**
     * Recording length in tenths of a second, advanced by one per 100 ms handler tick; 10 is the
     * shortest clip that is kept.
     */
    private int mProgress;
    private SurfaceHolder holder;
    private MediaPlayer mMediaPlayer;
    /**
     * Length of the recorded clip in milliseconds as reported by the player, forwarded in the
     * result event.
     */
    private int mDuration;
    /**
     * Whether a focus tap shows the focus ring; cleared while recording and set again on reset or
     * camera switch.
     */
    private boolean mCanFocus = true;
    /**
     * When true, the compressing spinner stops rescheduling itself and hides at the end of its
     * current turn.
     */
    private boolean mCompressEnd;
    private String mOutputPath;
    /**
     * Wall-clock milliseconds of the last release and of the current press; a press is ignored
     * unless at least 1000 ms have passed since the last release.
     */
    public long mLastDown, mCurrentDown;
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registered here and unregistered in onDestroy, so onEventFocus receives focus taps only
        // while this screen exists.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrienEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            public void onOrientationChanged(int rotation) {
                changeViewOrientataion(rotation);
            }
        };
        // On a device without a usable sensor the listener stays off, so the icons never rotate
        // and mSaveOriention stays 0, which getSaveOriention treats as flag 0.
        if (mOrienEventListener.canDetectOrientation()) {
            mOrienEventListener.enable();
        } else {
            mOrienEventListener.disable();
        }
    }

    private void changeViewOrientataion(int rotation) {
        mSaveOriention = rotation;
        // Buckets the sensor angle; for example, 100 falls between 45 and 135 and gives 270.
        // Readings of exactly 0, 45, 135, 225 or 315, and the sensor's -1 for an unknown angle,
        // match no branch and keep the previous target.
        if (rotation < 45 && rotation > 0) {
            mOrientation = 360;
        } else if (rotation < 135 && rotation > 45) {
            mOrientation = 270;
        } else if (rotation < 225 && rotation > 135) {
            mOrientation = 180;
        } else if (rotation < 315 && rotation > 225) {
            mOrientation = 90;
        } else if (rotation < 360 && rotation > 315) {
            mOrientation = 0;
        }
        // Skips the animation when the angle is unchanged or when old and new sum to 360, which
        // covers 0 against 360 (the same pose) and also 90 against 270.
        if (mOldOriental != mOrientation && mOldOriental + mOrientation != 360) {
            Log.e(TAG, "mOldOriental:" + mOldOriental + "      mOrientation:" + mOrientation);
            // Rewrites the start angle so the icon turns the short way across the 0/360 seam: 0 to
            // 270 becomes 360 to 270, and 360 to 90 becomes 0 to 90, each a 90 degree turn.
            if (mOldOriental == 0 && mOrientation == 270) {
                mOldOriental = 360;
            }
            if (mOldOriental == 360 && mOrientation == 90) {
                mOldOriental = 0;
            }
            ObjectAnimator.ofFloat(mIvChangeCamera, "Rotation", mOldOriental, mOrientation).setDuration(700).start();
            ObjectAnimator.ofFloat(mIvExit, "Rotation", mOldOriental, mOrientation).setDuration(700).start();
            mOldOriental = mOrientation;
        }
    }

    @Override
    protected void setView() {
        initCompress();
        // Press and release on the action area start and stop recording through mRecordListener.
        mRlAction.setOnTouchListener(mRecordListener);
        // Every one of the three permissions must be granted for recording to be set up; all emits
        // false if any is denied, which shows the settings dialog instead.
        requestPermission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .all(new Func1<Permission, Boolean>() {
                    @Override
                    public Boolean call(Permission permission) {
                        return permission.granted;
                    }
                })
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result) {
                            initRecordUtils();
                        } else {
                            showNoPermissionDialog();
                        }
                    }
                });
        RxViewUtil.clicks(mIvExit).subscribe(v -> finish());
        // A camera switch asks for camera permission again and re-enables focus taps before
        // switching.
        RxViewUtil.clicks(mIvChangeCamera).subscribe(aVoid ->
                requestPermission(Manifest.permission.CAMERA)
                    .subscribe(new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if (permission.granted) {
                                mCanFocus = true;
                                mMediaUtils.switchCamera();
                            } else {
                                showMsg(R.string.please_grant_permission);
                            }
                        }
                    }));
        // Setting mCompressEnd first stops any compressing spinner loop before resetView returns
        // to the live preview.
        RxViewUtil.clicks(mIvRestRecord).subscribe(aVoid -> {
            mCompressEnd = true;
            resetView();
        });
        RxViewUtil.clicks(mIvConfirmVideo).subscribe(aVoid -> compressVideo());
        // Fires when the bar reaches its maximum, which initRecordUtils also gives the recorder as
        // its maximum duration, so a clip that runs full length is saved and shown just as it
        // would be on release.
        mProgressBar.setOnProgressEndListener(new VideoCircleProgressBar.OnProgressEndListener() {
            @Override
            public void onProgressEndListener() {
                mMediaUtils.stopRecordSave();
                showConfirmVideo();
            }
        });
        // Fades the hint text two seconds after the screen opens, unless recording has already
        // started by then.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(4), 2000);
    }

    private void initRecordUtils() {
        // Reused on later calls from resetView, so the same helper restarts the preview on the
        // main surface.
        if (mMediaUtils == null) {
            mMediaUtils = new MediaUtils(this);
        }
        mMediaUtils.setRecorderType(1);
        mMediaUtils.setTargetDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
        mMediaUtils.setSurfaceView(mMainSurfaceView);
        mMediaUtils.startPreView(mMediaUtils.getSurfaceHolder());
        mMediaUtils.setMaxDuration(mProgressBar.getMaxRecordeTime());
    }

    private void showNoPermissionDialog() {
        // The dialog is not cancelable, so the user must choose. Both buttons finish this screen,
        // and the settings button does so even when the settings screen fails to open.
        new DialogBuilder(this).title(R.string.request_permission)
                .content(R.string.need_video_permission)
                .positiveText(R.string.setting)
                .negativeText(R.string.cancel)
                .negativeColor(Color.RED)
                .cancelable(false)
                .onPositive((dialog, which) -> {
                    try {
                        startActivity(DeviceUtil.getPermissionIntent(this));
                        finish();
                    } catch (Exception e) {
                        L.e(e);
                        util().toastor().showToast(R.string.open_setting_fail);
                        finish();
                    }
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

    private void showConfirmVideo() {
        // Stops the recording timer and any compressing spinner tick before switching the controls
        // to the confirm state and starting looped playback.
        mHandler.removeMessages(0);
        mHandler.removeMessages(1);
        hideStartRecordIcon();
        hideProgressBar();
        showConfirmAnimation();
        showResetRecord();
        mIvVideoCompressing.setVisibility(View.GONE);
        hideTvInfo();
        mPbPlayVideo.setVisibility(View.VISIBLE);
        startPlayVideo();
    }

    public void showResetRecord() {
        mIvRestRecord.setVisibility(View.VISIBLE);
        // The button slides left by the computed distance to its laid-out position. With a 1080 px
        // wide screen, dp2Px(48) = 144 and dp2Px(32) = 96, the start offset is 540 - 72 - 96 = 372
        // px, animated to 0 over 600 ms.
        int recordeButtonWidth = DisplayUtil.dp2Px(48);
        float translationDistance = DisplayUtil.getScreenWidthPixel() / 2 -
                recordeButtonWidth / 2 - DisplayUtil.dp2Px(32);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mIvRestRecord, "translationX",translationDistance, 0);
        animator.setDuration(600);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mIvRestRecord.setVisibility(View.VISIBLE);
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });
        animator.start();
    }

    /**
     * The camera preview must stop first because the player draws on the same surface. A surface
     * callback is added here, so surfaceCreated calls this method again and builds a fresh player
     * whenever the surface is recreated while the preview is shown.
     */
    private void startPlayVideo() {
        mMediaUtils.stopCameraPreview();
        try {
            releaseMediaPlayer();
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.reset();
            Uri uri = Uri.parse(new File(mMediaUtils.getTargetFilePath()).getAbsolutePath());
            releaseMediaPlayer();
            mMediaPlayer = new MediaPlayer();
            // Plays the file that MediaUtils just saved, the same path later posted in the result
            // event.
            mMediaPlayer.setDataSource(new File(mMediaUtils.getTargetFilePath()).getAbsolutePath());
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            holder = mMainSurfaceView.getHolder();
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            // Registers this activity for surface callbacks, so surfaceCreated can rebuild
            // playback if the surface is recreated.
            holder.addCallback(this);
            mMediaPlayer.setDisplay(holder);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            // prepare is synchronous, so duration and video size are available on the next lines
            // for changeSurfaceSize, the result event and the playback bar maximum.
            mMediaPlayer.prepare();
            changeSurfaceSize();
            mDuration = mMediaPlayer.getDuration();
            mMediaPlayer.start();
            // The bar maximum and message 2's setProgress both use milliseconds, so the bar tracks
            // the playback position directly.
            mPbPlayVideo.setMax(mMediaPlayer.getDuration());
            mHandler.sendEmptyMessage(2);
            mMediaPlayer.setOnCompletionListener(mp -> {
                mp.reset();
                mp.seekTo(0);
                mp.start();
            });
        } catch (IOException e1) {
            e1.printStackTrace();
            resetView();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置当前的视频大小比例
     */
    private void changeSurfaceSize() {
        // Only flag 1 resizes: the surface container becomes screen width wide and as tall as the
        // video's height/width ratio gives, with the ".0" suffix forcing a floating division. For
        // example, 1080 px with a 960x544 video gives 1080 * 0.5667 = 612 px. With flag 0 the
        // full-screen size from resetSurfaceSize stays.
        if (mSreenOren == 1) {
            double v = Double.parseDouble(mMediaPlayer.getVideoHeight() + ".0")
                    / Double.parseDouble(mMediaPlayer.getVideoWidth() + ".0");
            int screenWidthPixel = DisplayUtil.getScreenWidthPixel();
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) mRlSurface.getLayoutParams();
            layoutParams.width = screenWidthPixel;
            layoutParams.height = (int) (screenWidthPixel * v);
        }
    }


    public void resetView() {
        // Order matters: playback is stopped and released before initRecordUtils restarts the
        // camera preview on the same surface. The pending timer, spinner and playback-poll
        // messages are removed so no stale tick updates the reset controls.
        mCanFocus = true;
        mIsCancelRecord = false;
        stopPlayVideo();
        resetSurfaceSize();
        mHandler.removeMessages(0);
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        mProgressBar.setVisibility(View.GONE);
        mIvChangeCamera.setVisibility(View.VISIBLE);
        hideProgressBar();
        mProgressBar.setProgress(0);
        mProgress = 0;
        mIvRestRecord.setVisibility(View.GONE);
        mIvConfirmVideo.setVisibility(View.GONE);
        mIvVideoCompressing.setVisibility(View.GONE);
        mPbPlayVideo.setVisibility(View.GONE);
        mTvInfo.setText(res().getString(R.string.long_click_record_video));
        showTvInfo();
        showStartRecordIcon();
        // The hint fades again three seconds later unless recording starts first.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(4), 3000);
        initRecordUtils();
    }

    private void resetSurfaceSize() {
        // Undoes changeSurfaceSize by giving the container the full screen size again.
        int screenWidthPixel = DisplayUtil.getScreenWidthPixel();
        int screenHeightPixel = DisplayUtil.getScreenHeightPixel();
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mRlSurface.getLayoutParams();
        layoutParams.width = screenWidthPixel;
        layoutParams.height = screenHeightPixel;
    }

    /**
     * The player is stopped if it is playing and is always released.
     */
    private void stopPlayVideo() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
            releaseMediaPlayer();
        }
    }

    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private View.OnTouchListener mRecordListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true on ACTION_DOWN is what lets this view receive the matching ACTION_UP;
            // a press rejected here returns false, so its release never reaches the UP branch.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mCurrentDown = new Date().getTime();
                    L.d("mCurrentDown - mLastDown:" + (mCurrentDown - mLastDown) + " last:" + mLastDown + " current:" + mCurrentDown);
                    // A press starts recording only if at least 1000 ms have passed since the last
                    // release and the start icon is showing, so rapid re-presses and presses
                    // during confirmation are ignored.
                    if (mCurrentDown - mLastDown >= 1000 && mIvStartRecord.getVisibility() == View.VISIBLE) {
                        startRecord();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Fewer than 10 ticks is under about one second, so the clip is discarded and
                    // the screen reset: mProgress 7 discards, 10 keeps.
                    if (mProgress < 10) {
                        resetView();
                        Toastor.showToast(VideoRecordActivity.this, "时间太短");
                        mMediaUtils.stopRecordUnSave();
                        mLastDown = new Date().getTime();
                    } else {
                        mLastDown = new Date().getTime();
                        // When playback is already running, for example because the progress bar
                        // reached its end, the clip has already been saved and the confirm state
                        // shown, so saving again is skipped.
                        if (mMediaPlayer != null) {
                            if (!mMediaPlayer.isPlaying()) {
                                mMediaUtils.stopRecordSave();
                                showConfirmVideo();
                            }
                        } else {
                            mMediaUtils.stopRecordSave();
                            showConfirmVideo();
                        }
                    }
                    break;
            }
            return false;
        }
    };

    private Handler mHandler = new WeakReferenceHandler<>(this, new HandlerCallBack() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Reschedules itself every 100 ms while recording; once resetView clears
                    // mIsCancelRecord and removes pending ticks, the chain stops.
                    if (mIsCancelRecord) {
                        mProgress++;
                        mProgressBar.setProgress(mProgress);
                        updateRecordTime();
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(0), 100);
                    }
                    break;
                case 1:
                    // Each message runs one full 1000 ms turn and, unless compression has ended,
                    // schedules the next turn, so the spinner keeps turning until mCompressEnd is
                    // set; the listeners then cancel the animation and hide the icon.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mIvVideoCompressing, "rotation",
                            0f, 360f).setDuration(1000);
                    objectAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            if (mCompressEnd) {
                                objectAnimator.cancel();
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (mCompressEnd) {
                                objectAnimator.cancel();
                                mHandler.removeMessages(1);
                                mIvVideoCompressing.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            mHandler.removeMessages(1);
                            mIvVideoCompressing.setVisibility(View.GONE);
                        }
                    });
                    objectAnimator.start();
                    if (!mCompressEnd) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 1000);
                    }
                    break;
                case 2:
                    // Polls every 100 ms only while a player exists; releasing the player ends the
                    // chain at the next tick.
                    if (mMediaPlayer != null) {
                        int currentPosition = mMediaPlayer.getCurrentPosition();
                        mPbPlayVideo.setProgress(currentPosition);
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(2), 100);
                    }
                    break;
                case 3:
                    mIvVideoFocus.setVisibility(View.GONE);
                    break;
                case 4:
                    // The hint is kept while recording because it shows the elapsed time.
                    if (!mIsCancelRecord) {
                        hideTvInfo();
                    }
                    break;
            }
        }
    });

    /**
     * A new surface means the old display is gone, so playback is rebuilt on it while the preview
     * is shown.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.holder = holder;
        if (mPbPlayVideo.getVisibility() == View.VISIBLE) startPlayVideo();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.holder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder = null;
    }

    // 开始录制
    private void startRecord() {
        mCanFocus = false;
        // A random UUID name gives each attempt its own file.
        mMediaUtils.setTargetName(UUID.randomUUID() + ".mp4");
        mIsCancelRecord = true;
        // The orientation flag is fixed when recording starts; getSaveOriention also stores it in
        // mSreenOren for the later size choices.
        mMediaUtils.setScreenOrention(getSaveOriention());
        // The timer starts only once MediaUtils reports that recording began, so mProgress counts
        // recorded time rather than time since the press.
        mMediaUtils.setOnRecordStartListener(new MediaUtils.OnRecordStartListener() {
            @Override
            public void onRecordStart() {
                mHandler.sendMessageDelayed(mHandler.obtainMessage(0), 100);
            }
        });
        mMediaUtils.record();
        hideStartRecordIcon();
        showProgressBar();
        showTvInfo();
        mIvChangeCamera.setVisibility(View.GONE);
        // Cancels the pending hint fade so the elapsed-time text stays.
        mHandler.removeMessages(4);
    }

    private void showProgressBar() {
        // Scales from a quarter size to full over one second; hideProgressBar runs the reverse.
        mProgressBar.setVisibility(View.VISIBLE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mProgressBar, "scaleX",
                0.25f, 1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mProgressBar, "scaleY",
                0.25f, 1f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressBar.setVisibility(View.VISIBLE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });
        animatorSet.start();
    }

    private void hideProgressBar() {
        // Forced visible first so the shrink is seen even if the bar was hidden; it becomes GONE
        // only when the animation ends.
        mProgressBar.setVisibility(View.VISIBLE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mProgressBar, "scaleX",
                1f, 0.25f, 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mProgressBar, "scaleY",
                1f, 0.25f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressBar.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });
        animatorSet.start();
    }

    private void hideStartRecordIcon() {
        // Shown first so the shrink plays, then GONE at the end; a cancelled shrink leaves the
        // icon visible, which mRecordListener requires before a press can start recording.
        mIvStartRecord.setVisibility(View.VISIBLE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mIvStartRecord, "scaleX",
                1f, 0.25f, 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mIvStartRecord, "scaleY",
                1f, 0.25f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvStartRecord.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIvStartRecord.setVisibility(View.VISIBLE);
                super.onAnimationCancel(animation);
            }
        });
        animatorSet.start();
    }


    private void showStartRecordIcon() {
        mIvStartRecord.setVisibility(View.VISIBLE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mIvStartRecord, "scaleX",
                0.25f, 1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mIvStartRecord, "scaleY",
                0.25f, 1f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvStartRecord.setVisibility(View.VISIBLE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIvStartRecord.setVisibility(View.VISIBLE);
                super.onAnimationCancel(animation);
            }
        });
        animatorSet.start();
    }

    private void hideConfirmAnimation() {
        // Shrinks and fades the confirm button together, then removes it from the layout.
        mIvConfirmVideo.setVisibility(View.VISIBLE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleX",
                1f, 0.25f, 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleY",
                1f, 0.25f, 0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mIvConfirmVideo, "alpha",
                1f, 0f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alphaAnimator);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIvConfirmVideo.setVisibility(View.GONE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });
        animatorSet.start();
    }

    private void showConfirmAnimation() {
        mIvConfirmVideo.setVisibility(View.VISIBLE);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleX",
                0.25f, 1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mIvConfirmVideo, "scaleY",
                0.25f, 1f, 1f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mIvConfirmVideo, "alpha",
                0f, 1f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alphaAnimator);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }
        });
        animatorSet.start();
    }


    private void hideTvInfo() {
        // After a normal end the text stays VISIBLE at alpha 0, and only a cancel sets GONE;
        // showTvInfo fades it back from 0 and pins alpha to 1 at the end.
        mTvInfo.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTvInfo, "alpha", 1f, 0f, 0f);
        animator.setDuration(1500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mTvInfo.setVisibility(View.GONE);
                super.onAnimationCancel(animation);
            }
        });
        animator.start();
    }

    private void showTvInfo() {
        mTvInfo.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTvInfo, "alpha", 0f, 1f, 1f);
        animator.setDuration(1500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mTvInfo.setVisibility(View.VISIBLE);
                mTvInfo.setAlpha(1f);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mTvInfo.setVisibility(View.VISIBLE);
                mTvInfo.setAlpha(1f);
                super.onAnimationCancel(animation);
            }
        });
        animator.start();
    }

    private void updateRecordTime() {
        // Formats whole seconds from tenths, with a leading zero below 10: mProgress 45 gives 4
        // and shows 00:04, and 125 gives 12 and shows 00:12.
        mTvInfo.setText("00:" + (mProgress / 10 > 9 ? mProgress / 10 : ("0" + mProgress / 10)));
    }


    public void compressVideo() {
        // Clears whatever sits at the output path, then hands the recorded file path, not
        // mOutputPath, to compressEnd, which posts it in the result event and closes the screen.
        mOutputPath = CompressUtils.getPostOutPutPath(this);
        File file = new File(mOutputPath);
        if (!file.getParentFile().exists()) {
            file.mkdirs();
        }
        if (file.exists()) {
            file.delete();
        }
        compressEnd(mMediaUtils.getTargetFilePath());
    }

    private void execCommand(final String command) {
        // Shows the spinner, marks compression as ended, posts the result with mOutputPath and the
        // size pair for mSreenOren, then finishes.
        showCompressing();
        mCompressEnd = true;
        if (mSreenOren == 1) {
            MDEventBus.getBus().post(new EventVideoRecordEnd(mOutputPath, 960, 544, mDuration, mId, mClass, true));
        } else {
            MDEventBus.getBus().post(new EventVideoRecordEnd(mOutputPath, 544, 960, mDuration, mId, mClass, true));
        }
        finish();
    }

    public void mp4Compress(String mInPath, String mOutPath) {
        // Logs both paths, starts the spinner, then passes the command built by getCompressCmd to
        // execCommand.
        L.w("video inPath: " + mInPath);
        L.w("video outPath: " + mOutPath);
        showCompressing();
        mCompressEnd = false;
        execCommand(getCompressCmd(mMediaUtils.getTargetFilePath(), mOutputPath));
    }

    private void compressEnd(String mOutPath) {
        // Both branches post the same event and finish; the first also sets mCompressEnd so a
        // spinner loop stops. Flag 0 reports 544x960, and flag 1 reports 960x544.
        if (!mCompressEnd) {
            mCompressEnd = true;
            if (mSreenOren == 1) {
                MDEventBus.getBus().post(new EventVideoRecordEnd(mOutPath, 960, 544, mDuration, mId, mClass, true));
            } else {
                MDEventBus.getBus().post(new EventVideoRecordEnd(mOutPath, 544, 960, mDuration, mId, mClass, true));
            }
            finish();
        } else {
            if (mSreenOren == 1) {
                MDEventBus.getBus().post(new EventVideoRecordEnd(mOutPath, 960, 544, mDuration, mId, mClass, true));
            } else {
                MDEventBus.getBus().post(new EventVideoRecordEnd(mOutPath, 544, 960, mDuration, mId, mClass, true));
            }
            finish();
        }
    }

    private void showCompressing() {
        // Returning early while the spinner is shown keeps a second message-1 chain from starting.
        if (mIvVideoCompressing.getVisibility() == View.VISIBLE) {
            return;
        }
        hideConfirmAnimation();
        mIvVideoCompressing.setVisibility(View.VISIBLE);
        mHandler.sendEmptyMessage(1);
    }

    public String getCompressCmd(String mInPath, String mOutPath) {
        int width = mMediaPlayer.getVideoWidth();
        int height = mMediaPlayer.getVideoHeight();
        // Output width is fixed at 960 and the height follows the recorder's video size ratio,
        // with the ".0" suffix making the division floating. A 1280x720 size gives v = 0.5625 and
        // h = 540, so the command says -s 960*540.
        double v = Double.parseDouble(mMediaUtils.getVideSize().height + ".0")
            / Double.parseDouble(mMediaUtils.getVideSize().width + ".0");
        int h = (int) (960 * v);
        String cmd = "-y -noautorotate -i " + mInPath + " -strict -2 -vcodec libx264 -crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -maxrate 1024k -s 960*" + h + " " + mOutPath;
        return cmd;
    }


    private int getSaveOriention() {
        // Angles 0..44, 136..224 and 316..360 give flag 0. Everything else, including the exact
        // edges 45, 135, 225 and 315 and the sensor's -1 for an unknown angle, gives 1; for
        // example, 100 gives 1 and 200 gives 0.
        if ((0 <= mSaveOriention && mSaveOriention < 45) || (mSaveOriention > 135 && mSaveOriention < 225) || (mSaveOriention > 315 && mSaveOriention <= 360)) {
            mSreenOren = 0;
            return 0;
        } else {
            mSreenOren = 1;
            return 1;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns null: this screen keeps all its state in the activity itself.
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also stops the playback poll; onResume restarts it.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mHandler.removeMessages(2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A player paused in onPause meets this condition on return, so it is reset and polling
        // through message 2 starts again.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.reset();
            mHandler.sendEmptyMessage(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops sensor callbacks that would otherwise keep animating the icons.
        mOrienEventListener.disable();
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            // Listeners are detached before reset and release so no completion or prepared
            // callback reaches the destroyed activity.
            mMediaPlayer.setOnCompletionListener(null);
            mMediaPlayer.setOnPreparedListener(null);
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public boolean needAdaptiveNotchScreen() {
        return true;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    private void initCompress() {
    }

    @Subscribe
    public void onEventFocus(EventVideoFocus event) {
        // Only the press itself moves the ring, using screen coordinates, and only while focus
        // taps are allowed.
        if (event.mMotionEvent != null) {
            MotionEvent motionEvent = event.mMotionEvent;
            if (event.mMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                float x = motionEvent.getRawX();
                float y = motionEvent.getRawY();
                if (mCanFocus) {
                    showFocusAnimation(x, y);
                }
            }
        }
    }

    private void showFocusAnimation(float x, float y) {
        // Removing the pending hide first gives a new tap its full 3 s instead of letting an
        // earlier tap's timer cut it off.
        mHandler.removeMessages(3);
        mIvVideoFocus.setVisibility(View.VISIBLE);
        int focusViewWidth = mIvVideoFocus.getMeasuredWidth();
        int focusViewHeight = mIvVideoFocus.getMeasuredHeight();
        // Centres the ring on the tap and clamps it at the screen edge, then subtracts the status
        // bar height because raw coordinates include it: a tap at (500, 300) with a 120 px ring
        // and a 72 px status bar gives a left margin of 440 and a top margin of 168.
        int va = (int) (x - focusViewWidth / 2) < 0 ? 0 : (int) (x - focusViewWidth / 2);
        int vb = (int) (y - focusViewHeight / 2) < 0 ? 0 : (int) (y - focusViewHeight / 2);
        RelativeLayout.MarginLayoutParams marginLayoutParams =
                (RelativeLayout.MarginLayoutParams) mRlFocus.getLayoutParams();
        marginLayoutParams.setMargins(
                va,
                vb - DisplayUtil.getStatusBarHeight(this) < 0 ? 0 : vb - DisplayUtil.getStatusBarHeight(this),
                0,
                0);
        mRlFocus.setLayoutParams(marginLayoutParams);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                2f, // fromX
                1f, // toX
                2f, // fromY
                1f, // toY
                Animation.RELATIVE_TO_SELF, 0.5f, // pivotXType, pivotXValue
                Animation.RELATIVE_TO_SELF, 0.5f // pivotYType, pivotYValue
        );
        scaleAnimation.setDuration(500);
        // Fill-after keeps the ring at its final scale until message 3 hides it.
        scaleAnimation.setFillAfter(true);
        mIvVideoFocus.startAnimation(scaleAnimation);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(3), 3000);
    }
}
