/*
 * Makes the ViewPager's height come from its children's heights instead of from the parent.
 * Measurement alternates. On odd-numbered passes every child is re-measured with unbounded height
 * and a height is picked. Even passes reuse the stored value. The result is forced as an EXACTLY
 * spec into the normal ViewPager measure.
 */
package com.lorbedor.presentation.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class WrapContentHeightViewPager extends ViewPager {
    /**
     * The height in pixels is kept across passes. It starts at 0, so the first pass measures the
     * pager at zero height.
     */
    int height = 0;
    /**
     * Counts onMeasure calls, and its parity decides whether the children are re-measured.
     */
    private int measuerCount = 0;
    /**
     * The page index from the last re-measure. It is compared with the current index to detect a
     * backward move.
     */
    private int mLastIndex;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int currentIndex = getCurrentItem();
        if (measuerCount % 2 == 1) {
            List<Integer> heights = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // UNSPECIFIED lets each child report its full content height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                heights.add(h);
                // The running maximum is kept only when the child count is neither 2 nor 3.
                // Otherwise the choice below replaces it.
                if (h > height) height = h;
            }
            try {
                if (heights.size() == 2) {
                    if (getCurrentItem() == 0) {
                        if (currentIndex < mLastIndex) {
                            height = heights.get(1);
                        } else {
                            height = heights.get(currentIndex);
                        }
                    } else {
                        height = heights.get(1);
                    }
                } else if (heights.size() == 3) {
                    height = heights.get(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mLastIndex = currentIndex;
        }


        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        measuerCount++;
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    }
}
