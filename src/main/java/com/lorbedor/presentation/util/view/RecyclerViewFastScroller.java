package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A fast-scroll bar for a list: a handle on the right edge that follows the list and can be
 * dragged; while dragging, a bubble beside it shows the text the adapter gives for the position
 * (an initial, for instance) when the adapter is a {@link BubbleTextGetter}.
 */
public class RecyclerViewFastScroller extends View {

    /** Gives the text the bubble shows for a position. */
    public interface BubbleTextGetter {
        String getTextToShowInBubble(int pos);
    }

    /** Told when dragging starts (true) and ends (false). */
    public interface OnScrollListener {
        void onScroll(boolean isScrolling);
    }

    private static final int HANDLE_WIDTH_DP = 6;
    private static final int HANDLE_HEIGHT_DP = 40;
    private static final int BUBBLE_SIZE_DP = 56;

    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RecyclerView mRecyclerView;
    private OnScrollListener mOnScrollListener;
    private float mProportion;
    private boolean mDragging;
    private String mBubbleText;

    private final RecyclerView.OnScrollListener mListScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (mDragging) {
                return;
            }
            int offset = recyclerView.computeVerticalScrollOffset();
            int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
            mProportion = range <= 0 ? 0 : (float) offset / range;
            invalidate();
        }
    };

    public RecyclerViewFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandlePaint.setColor(Color.parseColor("#9E9E9E"));
        mBubblePaint.setColor(Color.parseColor("#2196F3"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DisplayUtil.sp2Px(context, 24));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mListScrollListener);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(mListScrollListener);
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    private int handleHeight() {
        return DisplayUtil.dp2Px(getContext(), HANDLE_HEIGHT_DP);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the right strip, where the handle runs, starts a drag.
                if (event.getX() < getWidth() - DisplayUtil.dp2Px(getContext(), HANDLE_WIDTH_DP * 4)) {
                    return false;
                }
                mDragging = true;
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(true);
                }
                // fall through: the touch point places the list at once
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return false;
                }
                setProportion(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    mBubbleText = null;
                    invalidate();
                    if (mOnScrollListener != null) {
                        mOnScrollListener.onScroll(false);
                    }
                    return true;
                }
                return false;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setProportion(float y) {
        int track = getHeight() - handleHeight();
        mProportion = track <= 0 ? 0 : Math.max(0, Math.min(1, (y - handleHeight() / 2f) / track));
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            int count = mRecyclerView.getAdapter().getItemCount();
            if (count > 0) {
                int position = Math.min(count - 1, (int) (mProportion * count));
                RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
                } else {
                    mRecyclerView.scrollToPosition(position);
                }
                mBubbleText = mRecyclerView.getAdapter() instanceof BubbleTextGetter
                        ? ((BubbleTextGetter) mRecyclerView.getAdapter()).getTextToShowInBubble(position) : null;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRecyclerView == null) {
            return;
        }
        int handleWidth = DisplayUtil.dp2Px(getContext(), HANDLE_WIDTH_DP);
        float top = mProportion * (getHeight() - handleHeight());
        canvas.drawRoundRect(getWidth() - handleWidth, top, getWidth(), top + handleHeight(), handleWidth / 2f, handleWidth / 2f, mHandlePaint);
        if (mDragging && mBubbleText != null && !mBubbleText.isEmpty()) {
            float radius = DisplayUtil.dp2Px(getContext(), BUBBLE_SIZE_DP) / 2f;
            float cx = getWidth() - handleWidth * 3 - radius;
            float cy = Math.max(radius, Math.min(getHeight() - radius, top + handleHeight() / 2f));
            canvas.drawCircle(cx, cy, radius, mBubblePaint);
            canvas.drawText(mBubbleText, cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        }
    }
}
