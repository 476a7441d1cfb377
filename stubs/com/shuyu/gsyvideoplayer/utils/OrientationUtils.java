// Stand-in for GSYVideoPlayer's OrientationUtils (not served): turns the activity between portrait and landscape when
// the full-screen button is pressed.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    private final Activity mActivity;
    private int mScreenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, GSYVideoPlayer gsyVideoPlayer) {
        mActivity = activity;
    }

    public void resolveByClick() {
        mScreenType = mScreenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mActivity.setRequestedOrientation(mScreenType);
    }

    public int getScreenType() {
        return mScreenType;
    }

    public void releaseListener() {
    }
}
