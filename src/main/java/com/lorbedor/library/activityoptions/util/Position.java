/*
 * Builds on-screen rectangles for a view. Both methods take the top-left corner from
 * getLocationOnScreen. getGlobalVisibleRect uses the view's full width and height for the size,
 * while getRealVisibleRect uses only the visible part that the platform reports.
 */
package com.lorbedor.library.activityoptions.util;

import android.graphics.Rect;
import android.view.View;

public class Position {
    public static Rect getGlobalVisibleRect(View mPosView) {
        final int[] location = new int[2];
        mPosView.getLocationOnScreen(location);
        Rect preRect = new Rect();
        preRect.left = location[0];
        preRect.top = location[1];
        preRect.right = preRect.left + mPosView.getWidth();
        preRect.bottom = preRect.top + mPosView.getHeight();
        return preRect;
    }

    public static Rect getRealVisibleRect(View mPosView) {
        final int[] location = new int[2];
        mPosView.getLocationOnScreen(location);
        Rect r = new Rect();
        boolean b = mPosView.getGlobalVisibleRect(r);
        Rect preRect = new Rect();
        preRect.left = location[0];
        preRect.top = location[1];
        // When no part of the view is visible, right equals left and bottom equals top, so the
        // result is an empty rect sitting at the view's screen origin.
        if (b) {
            preRect.right = preRect.left + r.width();
            preRect.bottom = preRect.top + r.height();
        } else {
            preRect.right = preRect.left;
            preRect.bottom = preRect.top;
        }
        return preRect;
    }
}
