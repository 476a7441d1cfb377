/*
 * A RefreshLayout whose canChildScrollUp answer comes from a listener set by
 * setOnChildScrollUpListener. Until a listener is set, each call logs an error and reports false,
 * so the layout treats its child as being at the top. setRefreshing only forwards to the base
 * class.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.util.AttributeSet;

import com.dalteza.assist.L;

public class ChildScrollRefreshLayout extends RefreshLayout {

    private OnChildScrollUpListener mScrollListenerNeeded;


    public ChildScrollRefreshLayout(Context context) {
        this(context, null);
    }

    public ChildScrollRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean canChildScrollUp() {
        if (mScrollListenerNeeded == null) {
            L.e("ChildScrollRefreshLayout", "listener is not defined!");
        }
        // Short-circuits on a null listener, so the missing-listener case returns false instead of
        // throwing.
        return mScrollListenerNeeded != null && mScrollListenerNeeded.canChildScrollUp();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
    }

    public void setOnChildScrollUpListener(OnChildScrollUpListener l) {
        mScrollListenerNeeded = l;
    }

    public interface OnChildScrollUpListener {
        boolean canChildScrollUp();
    }
}
