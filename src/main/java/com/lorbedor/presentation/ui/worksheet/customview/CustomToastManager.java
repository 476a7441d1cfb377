/*
 * Shows ControlEventToast messages as CustomToastView overlays inside the activity's content view.
 * showMessage queues a message and may call showNextToast, which adds a view and waits for its
 * first layout to learn its height. The toast is then either animated into the next free slot and
 * scheduled for hideToast, or taken out again and its message put back on the queue. When a
 * toast's slide-out ends, it is removed, shiftUpRemainingToasts repacks the remaining toast views
 * from the top margin down, and the next queued message is tried. The queue and totalHeight are
 * shared by these callbacks.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.lorbedor.data.model.net.worksheet.ControlEventToast;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Stacks toast views vertically in the activity's content view, keeping their summed height within
 * currentMaxHeight(); toasts that do not fit wait in messageQueue until space frees up.
 */
public class CustomToastManager {
    private final Context context;
    private final ViewGroup rootView;
    /**
     * FIFO of messages not yet on screen. A message that did not fit is offered back at the tail,
     * so messages queued after it are shown first.
     */
    private final Queue<ControlEventToast> messageQueue = new LinkedList<>();
    /**
     * Drives the delayed hideToast calls; the no-argument Handler binds to the looper of the
     * thread that constructs the manager.
     */
    private final Handler handler = new Handler();

    private int toastDuration = 3000; // 提示框显示时间
    private int animationDuration = 300; // 动画持续时间
    /**
     * Sum of the heights of the toasts that have been laid out and are counted as on screen. It is
     * added to in onGlobalLayout and subtracted from as soon as hideToast starts.
     */
    private int totalHeight = 0;
    /**
     * Pixel margin used as the first slot's offset from the top; it is also subtracted twice from
     * the content height in currentMaxHeight.
     */
    private int mTopAndBootmHeight = DisplayUtil.dp2Px(72);

    public CustomToastManager(Activity activity) {
        this.context = activity.getApplicationContext();
        rootView = (ViewGroup) activity.findViewById(android.R.id.content);
    }

    /**
     * Read at each use, since the content view may not be laid out yet when the manager is made.
     */
    private int currentMaxHeight() {
        // For example, with a content height of 1920 px and dp2Px(72) returning 216, the limit is
        // 1920 - 432 = 1488 px.
        return rootView.getHeight() - mTopAndBootmHeight * 2;
    }

    public void showMessage(ControlEventToast message) {
        messageQueue.offer(message);
        // This only decides whether to try showing now. The new toast's height is unknown here, so
        // the real fit check happens in onGlobalLayout. Otherwise the message waits until a
        // hideToast animation ends and calls showNextToast.
        if (rootView.getChildCount() == 0 || totalHeight <= currentMaxHeight()) {
            showNextToast();
        }
    }

    private void showNextToast() {
        if (!messageQueue.isEmpty()) {
            final CustomToastView toastView = new CustomToastView(context);
            // The view keeps the polled message so that it can be re-queued if it turns out not to
            // fit.
            toastView.setMessage(messageQueue.poll());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            toastView.setLayoutParams(params);
            // Keeps the view invisible between addView and the start of the fade-in.
            toastView.setAlpha(0f);
            rootView.addView(toastView);
            // getHeight() is 0 until the view has been laid out, so the height is read in the
            // first global layout callback.
            toastView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so that later layout passes do not add this toast's height to
                    // totalHeight again.
                    toastView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = toastView.getHeight();
                    totalHeight += height;
                    // Example: limit 1488, totalHeight 1300 before, new height 250 gives 1550, so
                    // the view is removed, the message goes back to the queue and the total
                    // returns to 1300.
                    if (totalHeight > currentMaxHeight()) {
                        rootView.removeView(toastView);
                        messageQueue.offer(toastView.getMessage());
                        totalHeight -= height;
                    } else {
                        animateToastIn(toastView);
                        // Each shown toast gets its own hide timer of toastDuration ms.
                        handler.postDelayed(() -> hideToast(toastView), toastDuration);
                    }
                }
            });
        }
    }

    private void animateToastIn(CustomToastView toastView) {
        // totalHeight already includes this toast, so subtracting its height gives the sum of the
        // toasts above it. For example, 400 - 150 + 216 = 466 px from the top.
        int topMargin = totalHeight - toastView.getHeight() + mTopAndBootmHeight;
        toastView.setTranslationY(rootView.getHeight()); // 从屏幕底部开始
        toastView.setAlpha(0f);

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(toastView, "alpha", 1f);
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(toastView, "translationY", topMargin);

        fadeIn.setInterpolator(new DecelerateInterpolator());
        slideIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(animationDuration);
        slideIn.setDuration(animationDuration);
        fadeIn.start();
        slideIn.start();
    }

    private void hideToast(CustomToastView toastView) {
        // Moves the view to one height above its layout top, which takes it past the top edge of
        // the content area.
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(toastView, "translationY", -toastView.getHeight());
        slideOut.setInterpolator(new DecelerateInterpolator());
        slideOut.setDuration(animationDuration);

        int height = toastView.getHeight();
        // The height is released when the slide-out starts, not when it ends, so a showMessage
        // during the animation already sees the freed space.
        totalHeight -= height;
        slideOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view must be removed before shiftUpRemainingToasts so that it is not given a
                // slot. showNextToast runs last, after totalHeight has already dropped.
                rootView.removeView(toastView);
                shiftUpRemainingToasts(); // 通知后面的提示框上移
                showNextToast();
            }
        });
        slideOut.start();
    }

    private void shiftUpRemainingToasts() {
        int topMargin = mTopAndBootmHeight;
        // Slots are handed out in child order, which is the order the toasts were added. Children
        // that are not toast views are skipped and take no space.
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View child = rootView.getChildAt(i);
            if (child instanceof CustomToastView) {
                ObjectAnimator slideUp = ObjectAnimator.ofFloat(child, "translationY", topMargin);
                slideUp.setInterpolator(new DecelerateInterpolator());
                slideUp.setDuration(animationDuration);
                slideUp.start();
                topMargin += child.getHeight(); // 计算下一个View的Y位置
            }
        }
    }
}
