package com.lorbedor.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of a given size, colour and margins (in dp) between the rows (style VERTICAL) or
 * columns (style HORIZONTAL) of a list; the first and last rows to skip can be set.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private int mStyle = LinearLayoutManager.VERTICAL;
    private int mSize;
    private int mMarginLeft;
    private int mMarginRight;
    private int mStartSkipCount;
    private int mEndSkipCount;

    private RecyclerViewDivider() {
    }

    /**
     * A 1px light grey line under each row.
     */
    public static RecyclerViewDivider getDefaultDivider(Context context) {
        return new Builder(context).setSize(1f / context.getResources().getDisplayMetrics().density)
                .setColor(0xffe0e0e0)
                .build();
    }

    private boolean isSkipped(int position, int itemCount) {
        return position < mStartSkipCount || position >= itemCount - mEndSkipCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || isSkipped(position, state.getItemCount())) {
            outRect.set(0, 0, 0, 0);
        } else if (mStyle == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isSkipped(position, state.getItemCount())) {
                continue;
            }
            if (mStyle == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft() + mMarginLeft, top,
                        parent.getWidth() - parent.getPaddingRight() - mMarginRight, top + mSize, mPaint);
            } else {
                int left = child.getRight();
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }

    public static class Builder {

        private final Context mContext;
        private final RecyclerViewDivider mDivider = new RecyclerViewDivider();
        private final float mDensity;

        public Builder(Context context) {
            mContext = context;
            mDensity = context.getResources().getDisplayMetrics().density;
            mDivider.mSize = Math.max(1, (int) mDensity);
            mDivider.mPaint.setColor(Color.LTGRAY);
        }

        public Builder setStyle(int style) {
            mDivider.mStyle = style;
            return this;
        }

        public Builder setSize(float sizeDp) {
            mDivider.mSize = Math.max(1, (int) (sizeDp * mDensity + 0.5f));
            return this;
        }

        public Builder setColor(int color) {
            mDivider.mPaint.setColor(color);
            return this;
        }

        public Builder setColorRes(int colorRes) {
            mDivider.mPaint.setColor(ContextCompat.getColor(mContext, colorRes));
            return this;
        }

        public Builder setMarginLeft(float marginDp) {
            mDivider.mMarginLeft = (int) (marginDp * mDensity + 0.5f);
            return this;
        }

        public Builder setMarginRight(float marginDp) {
            mDivider.mMarginRight = (int) (marginDp * mDensity + 0.5f);
            return this;
        }

        public Builder setStartSkipCount(int count) {
            mDivider.mStartSkipCount = count;
            return this;
        }

        public Builder setEndSkipCount(int count) {
            mDivider.mEndSkipCount = count;
            return this;
        }

        public RecyclerViewDivider build() {
            return mDivider;
        }
    }
}
