// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): playback progress.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(float progress, int secProgress, int currentPosition, int duration);
}
