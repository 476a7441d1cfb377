/*
 * Video player view built on StandardGSYVideoPlayer that shows a thumbnail image over the player
 * and hides it while playback progresses. setUp stores the video and thumbnail URLs and loads the
 * thumbnail. The URLs are copied into the fullscreen instance, and setUp runs again when normal
 * display is restored, so the thumbnail reloads after fullscreen.
 */
package com.lorbedor.presentation.util.view.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.assist.L;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class VideoPlayView extends StandardGSYVideoPlayer {

    private ImageView mImgVideoThumb;

    private String videoUrl;

    private String videoThumbUrl;

    private boolean isPause = true;

    private Context mContext;

    public VideoPlayView(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        mContext = context;
    }

    public VideoPlayView(Context context) {
        super(context);
        mContext = context;
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        initView();
        initOption();
    }

    private void initView() {
        mImgVideoThumb = findViewById(R.id.img_video_thumb);
        setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(float progress, int secProgress, int currentPosition, int duration) {
                L.d("video-progress: " + progress);
                // At 100 or more with the pause flag set, the thumbnail shows. Otherwise any
                // progress other than 0 and 100 hides it, and those two values leave it unchanged.
                if (isPause && progress >= 100) {
                    mImgVideoThumb.setVisibility(VISIBLE);
                } else if (progress != 0 && progress != 100) {
                    mImgVideoThumb.setVisibility(GONE);
                }
            }
        });

    }

    public boolean setUp(String videoUrl, String videoThumbUrl) {
        this.videoUrl = videoUrl;
        this.videoThumbUrl = videoThumbUrl;

        // An empty thumbnail URL falls back to the video URL for the image, with back_gray as the
        // placeholder.
        String thumUrl = TextUtils.isEmpty(videoThumbUrl) ? this.videoUrl : videoThumbUrl;
        ImageLoader.displayImageWidthGlide(getContext(), thumUrl, R.color.back_gray, mImgVideoThumb);

        if (TextUtils.isEmpty(this.videoUrl)) {
            this.videoUrl = "";
        }

        // Only URLs starting with http pass true as the base setUp's boolean argument, and an
        // empty URL becomes "" and passes false. The base setUp's result is returned.
        if (!this.videoUrl.startsWith("http") && !this.videoUrl.startsWith("https")) {
            return setUp(this.videoUrl, false, "");
        }
        return setUp(this.videoUrl, true, "");
    }

    @Override
    public void onVideoResume() {
        super.onVideoResume();
    }

    @Override
    public void onVideoPause() {
        super.onVideoPause();
        isPause = true;
    }

    private void initOption() {
        // GSYVideoType.setShowType is a static setting, so it is not limited to this instance.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The cast requires the base class to create the fullscreen player as a VideoPlayView.
        VideoPlayView videoPlayView = (VideoPlayView) super.startWindowFullscreen(context, actionBar, statusBar);
        videoPlayView.videoUrl = videoUrl;
        videoPlayView.videoThumbUrl = videoThumbUrl;
        return videoPlayView;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
        // Reruns setUp with the stored URLs, which reloads the thumbnail.
        if (gsyVideoPlayer != null) {
            setUp(videoUrl, videoThumbUrl);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_paly;
    }

}
