// Stand-in for PinnedSectionItemDecoration (com.oushangfeng, not served): keeps the header of the section at the top
// of the list visible. A header is the view with pinnedHeaderId inside an item of pinnedViewType; the one of the
// topmost section is drawn over the list's top edge.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class SmallPinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int mPinnedHeaderId;
    private final int mPinnedViewType;
    private RecyclerView.ViewHolder mHeaderHolder;

    private SmallPinnedHeaderItemDecoration(Builder builder) {
        mPinnedHeaderId = builder.mPinnedHeaderId;
        mPinnedViewType = builder.mPinnedViewType;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = RecyclerView.NO_POSITION;
        for (int i = first; i >= 0; i--) {
            if (adapter.getItemViewType(i) == mPinnedViewType) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        if (mHeaderHolder == null) {
            mHeaderHolder = adapter.createViewHolder(parent, mPinnedViewType);
        }
        adapter.onBindViewHolder(mHeaderHolder, headerPosition);
        View item = mHeaderHolder.itemView;
        View header = item.findViewById(mPinnedHeaderId);
        if (header == null) {
            return;
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams lp = item.getLayoutParams();
        item.measure(widthSpec, lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY) : heightSpec);
        item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
        float offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == mPinnedViewType) {
                offset = Math.min(0, child.getTop() - header.getBottom());
                break;
            }
        }
        canvas.save();
        canvas.translate(header.getLeft(), offset);
        canvas.clipRect(0, 0, header.getWidth(), header.getHeight());
        canvas.translate(-header.getLeft(), -header.getTop());
        item.draw(canvas);
        canvas.restore();
    }

    public static class Builder {

        private final int mPinnedHeaderId;
        private final int mPinnedViewType;

        public Builder(int pinnedHeaderId, int pinnedViewType) {
            mPinnedHeaderId = pinnedHeaderId;
            mPinnedViewType = pinnedViewType;
        }

        public SmallPinnedHeaderItemDecoration create() {
            return new SmallPinnedHeaderItemDecoration(this);
        }
    }
}
