/*
 * Lets a RecyclerView that uses FlowLayoutManager take its full content height when the parent
 * does not fix the height. Other layout managers keep the normal measurement.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.flowlayout.FlowLayoutManager;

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
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        //如果不指定宽高，将宽高计算出来，赋值给这个View
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        //如果没有在父View中传递这个width
        if (widthMode != View.MeasureSpec.EXACTLY) {
            // Without an exact width, the measured width becomes the full screen width, which only
            // the flow branch below uses.
            widthSize = getContext().getResources().getDisplayMetrics().widthPixels;
        }

        if (heightMode != View.MeasureSpec.EXACTLY) {
            if (layoutManager instanceof FlowLayoutManager) {
                int totalHeight = ((FlowLayoutManager) layoutManager).getTotalHeight();
                // The height is the flow layout's total content height plus top and bottom
                // padding, so 300 plus 8 and 8 gives 316.
                setMeasuredDimension(widthSize, totalHeight +
                        getPaddingTop() + getPaddingBottom());
            } else {
                // Other layout managers keep the default measurement, which is taken a second time
                // here.
                super.onMeasure(widthSpec, heightSpec);
            }
        }
    }
}
