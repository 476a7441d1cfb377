package com.lorbedor.presentation.ui.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A module tile of the cooperation page (task, schedule, post, knowledge, approval) with a red
 * dot in its top right corner that marks unread items.
 */
public class CooperationModelViewGroup extends FrameLayout {
    private final View mBadgeView;

    public CooperationModelViewGroup(Context context) {
        this(context, null);
    }

    public CooperationModelViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CooperationModelViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        mBadgeView = new View(context);
        mBadgeView.setBackground(dot);
        mBadgeView.setVisibility(GONE);
        addView(mBadgeView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }

    public void showBadge(boolean show) {
        mBadgeView.setVisibility(show ? VISIBLE : GONE);
        mBadgeView.bringToFront();
    }
}
