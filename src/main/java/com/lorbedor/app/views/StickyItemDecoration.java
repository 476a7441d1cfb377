package com.lorbedor.app.views;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of each group of a StickyHeaderAdapter above the group's first row, and the
 * header of the top group pinned to the top of the list.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter mAdapter;
    private RecyclerView.ViewHolder mHeaderHolder;

    public StickyItemDecoration(StickyHeaderAdapter adapter) {
        mAdapter = adapter;
    }

    private View getHeaderView(RecyclerView parent, int position) {
        if (mHeaderHolder == null) {
            mHeaderHolder = mAdapter.onCreateHeaderViewHolder(parent);
        }
        mAdapter.getHeaderId(position);
        mAdapter.onBindHeaderViewHolder(mHeaderHolder, position);
        View header = mHeaderHolder.itemView;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    private boolean isFirstOfGroup(int position) {
        return position == 0 || !TextUtils.equals(mAdapter.getHeaderId(position), mAdapter.getHeaderId(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && !TextUtils.isEmpty(mAdapter.getHeaderId(position)) && isFirstOfGroup(position)) {
            outRect.top = getHeaderView(parent, position).getMeasuredHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || TextUtils.isEmpty(mAdapter.getHeaderId(position))) {
                continue;
            }
            if (i == 0 || isFirstOfGroup(position)) {
                View header = getHeaderView(parent, position);
                int top = Math.max(0, child.getTop() - header.getMeasuredHeight());
                if (i == 0) {
                    top = 0;
                }
                c.save();
                c.translate(0, top);
                header.draw(c);
                c.restore();
            }
        }
    }
}
