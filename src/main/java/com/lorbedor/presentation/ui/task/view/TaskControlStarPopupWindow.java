/*
 * Shows a full-width bubble popup holding a title and an editable star bar, placed above or below
 * an anchor view depending on how much room there is. The constructor inflates the layout,
 * measures the bubble once and dims the host activity window. showPop toggles the popup, dims
 * again and lets updatePosition choose the side, arrow and grow animation. The dismiss listener
 * restores full opacity, and star changes are forwarded to whatever listener is set when they
 * happen.
 */
package com.lorbedor.presentation.ui.task.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.bubble.enumtype.ArrowLocation;
import com.lorbedor.bubble.view.BubbleLinearLayout;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar.OnStarChangeListener;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class TaskControlStarPopupWindow extends PopupWindow {

    private Activity mContext;
    private BubbleLinearLayout mBubbleLinearLayout;
    private float mOffsetX;
    private int mHeight;
    private StarBar mStarBar;
    private TextView mTvTitle;
    private final float mStar;
    private OnStarChangeListener mOnStarChangeListener;
    private final String mControlName;

    public TaskControlStarPopupWindow(Activity context, float star, String controlName) {
        mContext = context;
        mControlName = controlName;
        mStar = star;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_task_control_star, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setClippingEnabled(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Dimming starts as soon as the popup is built, before any showPop call; only the dismiss
        // listener below undoes it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        //设置屏幕透明度
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);
        // PopupWindow relies on a non-null background to handle outside touches and back presses
        // on older platform versions, so an empty drawable is set.
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity and drops the dim flag added by showPop, so the activity
                // looks normal after any dismissal, including one from an outside touch.
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });

        setView(contentView);
    }

    private void setView(View contentView) {
        mBubbleLinearLayout = contentView.findViewById(R.id.bubble_layout);
        mTvTitle = contentView.findViewById(R.id.tv_title);
        mStarBar = contentView.findViewById(R.id.starBar);
        // The arrow offset here and the pivot fraction computed below are fixed values, not tied
        // to the anchor's x position, because the popup is always shown at x 0.
        mBubbleLinearLayout.setArrowPosition(DisplayUtil.dp2Px(64));
        mStarBar.setCanEdit(true);
        mStarBar.setIntegerMark(true);
        mStarBar.setStarMark(mStar);
        mStarBar.setOnStarChangeListener(new OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Checked on every change, so a listener set after construction is still used;
                // changes made before one is set are dropped.
                if (mOnStarChangeListener != null) {
                    mOnStarChangeListener.onStarChange(mark);
                }
            }
        });
        mTvTitle.setText(mControlName);
        // Measured once, after the title is set, so the height can decide whether the bubble fits
        // above the anchor.
        mBubbleLinearLayout.measure(View.MeasureSpec.makeMeasureSpec(DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(32), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
        mHeight = mBubbleLinearLayout.getMeasuredHeight();
        // Pivot expressed as a fraction of the bubble width for RELATIVE_TO_SELF scaling, e.g. a
        // 1080px screen at density 3 gives 228 / (1080 - 96) ≈ 0.23.
        mOffsetX = (float) DisplayUtil.dp2Px(76) / (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(32));
    }

    /**
     * Acts as a toggle: a call while the popup is showing dismisses it instead of re-showing.
     * bottomMenuHeight only reduces the room counted above the anchor.
     */
    public void showPop(View parent, int bottomMenuHeight) {
        int[] position = new int[2];
        // Screen coordinates, so they can be compared with the status bar height and the measured
        // bubble height in updatePosition.
        parent.getLocationOnScreen(position);
        if (!isShowing()) {
            //设置屏幕透明度
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = 0.5f;
            //设置背景颜色变暗
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(lp);
            updatePosition(parent, position, bottomMenuHeight);
        } else {
            dismiss();
        }
    }

    /**
     * The room above is the anchor's top minus the status bar and bottomMenuHeight; if the bubble
     * doesn't fit there, it opens below. E.g. anchor top 300px, status bar 72, menu 0, bubble 250:
     * 228 <= 250, so it goes below with the arrow on top.
     */
    private void updatePosition(View parent, int[] position, int bottomMenuHeight) {
        int barHeight = DisplayUtil.getStatusBarHeight(mContext);
        if (position[1] - barHeight - bottomMenuHeight <= mHeight) {
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.TOP);

            // Below the anchor, y is the anchor's bottom edge; x is 0 because the popup spans the
            // full width.
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, position[1] + parent.getMeasuredHeight());

            // Pivot y 0 makes the bubble grow downward from its top arrow; the other branch uses 1
            // so it grows upward from its bottom arrow.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, mOffsetX, Animation.RELATIVE_TO_SELF, 0.f);
            scaleAnimation.setDuration(250);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        } else {
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.BOTTOM);

            // The popup's top is placed mHeight above the anchor, so the bubble's bottom edge and
            // arrow sit on the anchor's top.
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, position[1] - mHeight);

            ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, mOffsetX, Animation.RELATIVE_TO_SELF, 1.f);
            scaleAnimation.setDuration(250);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        }
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        mOnStarChangeListener = onStarChangeListener;
    }
}
