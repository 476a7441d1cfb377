// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): the standard player with
// back and full-screen buttons (the views with ids "back" and "fullscreen" in the layout, or made here). Full screen
// shows a new player of the same class over the activity's content. No video is decoded or shown.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private View mFullscreenButton;
    private View mBackButton;
    private GSYVideoProgressListener mGSYVideoProgressListener;
    private StandardVideoAllCallBack mStandardVideoAllCallBack;
    private boolean mIsTouchWiget = true;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mFullscreenButton = findNamedView(context, "fullscreen");
        mBackButton = findNamedView(context, "back");
    }

    private View findNamedView(Context context, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View view = id != 0 ? findViewById(id) : null;
        if (view == null) {
            view = new ImageView(context);
            view.setVisibility(GONE);
            addView(view);
        }
        return view;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getBackButton() {
        return mBackButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setStandardVideoAllCallBack(StandardVideoAllCallBack callBack) {
        mStandardVideoAllCallBack = callBack;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return null;
        }
        try {
            StandardGSYVideoPlayer player = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
            player.setUp(mUrl, mCache, mTitle);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return player;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the full-screen player", e);
        }
    }

    /**
     * Called when full screen ends, with the full-screen player's view, its parent and this (normal) player.
     */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
    }
}
