package com.lorbedor.presentation.util.view.custom;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * A relative layout no wider than a set width (a chat bubble, for instance).
 */
public class LimitedRelativeLayout extends RelativeLayout {
    private int mMaxWidth = Integer.MAX_VALUE;

    public LimitedRelativeLayout(Context context) {
        super(context);
    }

    public LimitedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
        requestLayout();
    }

    /**
     * Rounds the layout's corners (radius in dp); its content is clipped to them. 0 gives square
     * corners.
     */
    public void setRound(int radiusDp) {
        final float radius = radiusDp * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
        invalidateOutline();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > mMaxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
