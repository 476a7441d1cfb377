// Stand-in for flowlayout_lib's NestedRecyclerView (not served): without an exact height it is as tall as all the rows
// of its FlowLayoutManager, so it does not scroll inside a scrolling parent.
package com.library.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        LayoutManager layoutManager = getLayoutManager();
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY && layoutManager instanceof FlowLayoutManager) {
            int height = ((FlowLayoutManager) layoutManager).getTotalHeight() + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }
}
