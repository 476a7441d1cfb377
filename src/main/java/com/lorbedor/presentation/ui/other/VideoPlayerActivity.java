/*
 * Plays one video full screen. The video URL, an optional thumbnail URL and a watermark flag
 * arrive as launch arguments and are handed to VideoPlayView in setView, and playback follows the
 * activity lifecycle. OrientationUtils, created in setView, drives the full-screen button and
 * decides whether back leaves landscape or exits. Exiting releases all GSYVideoPlayer videos.
 */
package com.lorbedor.presentation.ui.other;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.customview.Watermark;
import com.lorbedor.presentation.util.view.custom.VideoPlayView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class VideoPlayerActivity extends BaseActivityV2 {

    @Arg
    String mVideoUrl;
    @Arg
    String mThumbImageUrl;
    @Arg
    boolean mMaskShow;
    @BindView(R.id.jz_video_player)
    VideoPlayView mJzVideoPlayer;

    OrientationUtils orientationUtils;

    @Override
    protected void initInjector() {
        Bundler.inject(VideoPlayerActivity.this);
    }

    @Override
    protected void onBeforeContentViewInit(Bundle bundle) {
        super.onBeforeContentViewInit(bundle);
        // requestWindowFeature only takes effect before the content view is set, so the no-title
        // feature and full-screen flag are applied here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        // onBackPressed and onDestroy also use orientationUtils; the full-screen button toggles
        // orientation through it.
        orientationUtils = new OrientationUtils(this, mJzVideoPlayer);
        mJzVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });
        mJzVideoPlayer.setIsTouchWiget(true);
        mJzVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // With no thumbnail the video URL doubles as one, e.g. a null mThumbImageUrl becomes equal
        // to mVideoUrl before setUp.
        if (TextUtils.isEmpty(mThumbImageUrl)) {
            mThumbImageUrl = mVideoUrl;
        }
        L.d("videoInfo: \nPath: " + mVideoUrl + " \nthumbImage: " + mThumbImageUrl);
        mJzVideoPlayer.setUp(mVideoUrl, mThumbImageUrl);

        // Autoplay only on Wi-Fi, for local files, or when the video is already cached
        if (NetworkUtil.isActiveWifiConnected(this)
                || !FileUtil.isNetFile(mVideoUrl)
                || util().videoCache().getProxy().isCached(mVideoUrl)) {
            mJzVideoPlayer.startPlayLogic();
        }

        // When mMaskShow is true, a watermark with the current user's text, the default colour and
        // size 16 is shown on this activity.
        if (mMaskShow)
            Watermark.getInstance()
                    .setText(WorkSheetControlUtils.getUserWaterMark(new GlobalEntity().getCurUser()))
                    .setTextColor(Watermark.mDefaultColor)
                    .setTextSize(16)
                    .show(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            mJzVideoPlayer.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        mJzVideoPlayer.setStandardVideoAllCallBack(null);
        GSYVideoPlayer.releaseAllVideos();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video pauses and resumes together with the activity.
        mJzVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mJzVideoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // orientationUtils stays null if setView never ran, so its listener is released only when
        // it exists.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }
}
