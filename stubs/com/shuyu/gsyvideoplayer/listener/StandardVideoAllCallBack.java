// Stand-in for GSYVideoPlayer's StandardVideoAllCallBack (not served): the player's event callback (the app only
// clears it).
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {
}
