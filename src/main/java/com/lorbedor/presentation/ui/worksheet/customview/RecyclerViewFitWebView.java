/*
 * WebView meant to sit inside a scrolling parent; it decides per touch event whether ancestors may
 * intercept the gesture. onInterceptTouchEvent always tells the grandparent not to intercept and
 * records the previous and latest touch positions. onTouchEvent stores the screen Y at ACTION_DOWN
 * and, on each move, compares the content's scroll limits with the finger's direction to hand the
 * gesture to or keep it from the accessibility parent. On ACTION_UP it lets that parent intercept
 * again.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.dalteza.assist.L;

public class RecyclerViewFitWebView extends WebView {

    /**
     * Public touch coordinates updated in onInterceptTouchEvent, in view-local pixels: old* is the
     * previous event and new* the latest.
     */
    public float oldX;
    public float oldY;
    public float newX;
    public float newY;
    private int downY;

    public RecyclerViewFitWebView(Context context) {
        super(context);
    }

    public RecyclerViewFitWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Requires the view to be at least two levels deep in the hierarchy, since getParent() is
        // called twice.
        getParent().getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下的x坐标
                newX = event.getX();
                newY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 通知父类不拦截我的移动时间
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                // 记录移动之后的x坐标
                oldX = newX;
                oldY = newY;
                newX = event.getX();
                newY = event.getY();
                float dX = Math.abs(oldX - newX);
                float dY = Math.abs(oldY - newY);
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Returns true when the finger is now lower on screen than at ACTION_DOWN. For example, down
     * at 500 and now at 560 gives true. It relies on onTouchEvent having set downY.
     */
    public boolean isMoveUp(MotionEvent event) {
        int deltaY = (int) event.getRawY();
        return deltaY > downY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen Y is stored so that the later comparison in isMoveUp uses the same screen
            // coordinates.
            downY = (int) event.getRawY();
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            getParentForAccessibility().requestDisallowInterceptTouchEvent(false);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // canScrollVertically(-1) is false when the content is at its top, and
            // canScrollVertically(1) is false when it is at its bottom.
            final boolean canScrollUp = canScrollVertically(-1);
            final boolean canScrollDown = canScrollVertically(1);
            L.d("到达顶部：" + canScrollUp + "     到达底部：" + canScrollDown);
            // The content cannot scroll either way, so the parent is still told not to intercept.
            if (!canScrollUp && !canScrollDown) {
                getParentForAccessibility().requestDisallowInterceptTouchEvent(true);
            } else if (!canScrollUp) {
                // At the top: if the finger is lower than where it went down, the parent may
                // intercept; otherwise the web view keeps the gesture.
                if (isMoveUp(event)) {
                    L.d("到达顶部，继续往上滑，交给recyclerview");
                    getParentForAccessibility().requestDisallowInterceptTouchEvent(false);
                } else {
                    L.d("到达顶部，往下滑，没有交给recyclerview");
                    getParentForAccessibility().requestDisallowInterceptTouchEvent(true);
                }
            } else if (!canScrollDown) {
                // At the bottom: if the finger is not lower than where it went down, the parent
                // may intercept; otherwise the web view keeps the gesture.
                if (!isMoveUp(event)) {
                    L.d("到达底部，继续往下滑，交给recyclerview");
                    getParentForAccessibility().requestDisallowInterceptTouchEvent(false);
                } else {
                    L.d("到达底部，往上滑，没有交给recyclerview");
                    getParentForAccessibility().requestDisallowInterceptTouchEvent(true);
                }
            } else {
                // The content can scroll both ways, so the web view keeps the gesture.
                getParentForAccessibility().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(event);
    }
}
