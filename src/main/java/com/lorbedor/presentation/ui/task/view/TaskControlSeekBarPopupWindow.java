/*
 * A popup showing a seek bar inside an arrowed bubble, starting at the given progress, that
 * reports changes to a listener and mirrors them in a text label. The constructor inflates the
 * layout, configures the popup, dims the activity window and, through setView, measures the
 * bubble's height. showPop toggles: when hidden it dims the window and places the bubble above or
 * below the anchor, and when showing it dismisses. The dismiss listener restores full opacity and
 * clears the dim flag.
 */
package com.lorbedor.presentation.ui.task.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.bubble.enumtype.ArrowLocation;
import com.lorbedor.bubble.view.BubbleLinearLayout;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.util.view.DisplayUtil;

public class TaskControlSeekBarPopupWindow extends PopupWindow {

    private BubbleLinearLayout mBubbleLinearLayout;
    private CustomSeekBar mSeekBar;
    private TextView mTvProgress;
    private final int mProgress;
    private Activity mContext;
    private int mHeight;
    private CustomSeekBar.onProgressChangeListener monProgressChangeListener;


    public TaskControlSeekBarPopupWindow(final Activity context, int progress) {
        mContext = context;
        mProgress = progress;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_task_control_seek_bar, null);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setClippingEnabled(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // Setting a background drawable together with outside-touchable lets a tap outside dismiss
        // the popup on older Android releases.
        setBackgroundDrawable(new BitmapDrawable());
        // The activity window is already dimmed here at construction, before the popup is ever
        // shown.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes both the alpha change and the FLAG_DIM_BEHIND added in showPop, whichever
                // way the popup was closed.
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1.0f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(params);
            }
        });
        setView(view);
    }

    private void setView(View view) {
        mBubbleLinearLayout = view.findViewById(R.id.bubble_layout);
        mSeekBar = view.findViewById(R.id.seek_bar);
        mTvProgress = view.findViewById(R.id.tv_progress);

        int screenWidthPixel = DisplayUtil.getScreenWidthPixel();
        int mSeekBarMargin = 16;
        int mSeekBarHeight = 24;
        // Arrow offset is half the screen width minus the margin and half the seek bar height. For
        // a 1080-pixel screen where dp2Px(16) is 48 and dp2Px(24) is 72, that is 540 - 48 - 36 =
        // 456.
        int position = screenWidthPixel / 2 - DisplayUtil.dp2Px(mSeekBarMargin) - DisplayUtil.dp2Px(mSeekBarHeight) / 2;

        mBubbleLinearLayout.setArrowPosition(position);
        mSeekBar.setSelect(mProgress);
        mTvProgress.setText(String.valueOf(mProgress));

        // Measured before showing, with width at most the screen and unbounded height, so mHeight
        // holds the bubble's natural height for the placement check.
        mBubbleLinearLayout.measure(View.MeasureSpec.makeMeasureSpec(screenWidthPixel, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        mHeight = mBubbleLinearLayout.getMeasuredHeight();

        mSeekBar.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                // The listener is called before the label updates; the label changes even with no
                // listener set.
                if (monProgressChangeListener != null) {
                    monProgressChangeListener.onProgressChange(progress);
                }
                mTvProgress.setText(String.valueOf(progress));
            }

            @Override
            public void onDragEnd(int progress) {
                if (monProgressChangeListener != null) {
                    monProgressChangeListener.onDragEnd(progress);
                }
            }
        });
    }

    public void showPop(View parent, int baseY) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Showing when hidden and dismissing when already shown makes repeated calls toggle the
        // popup.
        if (!isShowing()) {
            WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
            params.alpha = 0.5f;
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(params);
            updatePosition(parent, location, baseY);
        } else {
            this.dismiss();
        }
    }

    private void updatePosition(View parent, int[] location, int baseY) {
        int statusBarHeight = DisplayUtil.getStatusBarHeight(mContext);

        // The space above the anchor is its screen y minus the status bar and baseY. If that is no
        // more than the bubble height, the bubble goes below with its arrow on top; otherwise it
        // goes above. E.g. y 300, status bar 60, baseY 0 and height 260 give 240 ≤ 260, so it goes
        // below at 300 plus the anchor height.
        if (location[1] - statusBarHeight - baseY <= mHeight) {
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.TOP);
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] + parent.getMeasuredHeight());
            // Pivot y 0 relative to itself is the top edge, so the bubble grows downward from its
            // arrow, centred horizontally.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0);
            scaleAnimation.setDuration(250);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        } else {
            mBubbleLinearLayout.setArrowLocation(ArrowLocation.BOTTOM);
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] - mHeight);
            // Pivot y 1 is the bottom edge, so a bubble placed above grows upward from its arrow.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 1);
            scaleAnimation.setDuration(250);
            mBubbleLinearLayout.startAnimation(scaleAnimation);
        }
    }

    /**
     * The listener is read on each change, so it can be set any time after construction.
     */
    public void setOnProgressChangeListener(CustomSeekBar.onProgressChangeListener onProgressChangeListener) {
        monProgressChangeListener = onProgressChangeListener;
    }
}
