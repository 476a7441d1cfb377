package com.lorbedor.presentation.util.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.R;

/**
 * Flow layout: children are placed left to right and wrap to a new row once the running width
 * reaches the usable width. Offsets are gaps in pixels between columns and between rows.
 */
public class AutomaticLinearLayout extends ViewGroup {

    private int horizontalOffset;
    private int verticalOffset;
    private float mDensity;
    private int mScreenWidth;

    public AutomaticLinearLayout(Context context) {
        this(context, null);
    }

    public AutomaticLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutomaticLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Width reported by onMeasure whenever the width spec is not EXACTLY, so wrap_content
        // takes the full screen width.
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mDensity = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutomaticLinearLayout);
        // index 0: horizontal offset, index 1: vertical offset
        horizontalOffset = a.getDimensionPixelOffset(0, 0);
        verticalOffset = a.getDimensionPixelOffset(1, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // sizeMode模式有如下三种:
        //      UNSPECIFIED: 不指定尺寸或指定wrap_content(不超过父容器)
        //      EXACTLY:     直接指定大小或match_parent(按指定或可用空间尺寸)
        //      AT_MOST:     表示子布局限制在一个最大值内或wrap_content(不超过父容器)
        int sizeModeX = MeasureSpec.getMode(widthMeasureSpec);
        int sizeModeY = MeasureSpec.getMode(heightMeasureSpec);
        int sizeX = MeasureSpec.getSize(widthMeasureSpec);
        int sizeY = MeasureSpec.getSize(heightMeasureSpec);
        int widthTmp = getPaddingLeft(), heightSum = 0, heightTmp = 0;
        View child;
        // 计算子view的高度
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 计算当前行的整体宽度, 如果超过，换行
            // As in onLayout, a child after the first that would reach the width minus both
            // paddings starts a new row, but the running width starts at the left padding. So the
            // left padding is counted twice, and a row wraps slightly early.
            if (i > 0 && widthTmp + child.getMeasuredWidth() >= sizeX - getPaddingRight() - getPaddingLeft()) {
                widthTmp = getPaddingLeft();
                heightSum += heightTmp + verticalOffset;
                heightTmp = 0;
            }
            // The measured size already holds the child's own padding.
            if (child.getMeasuredHeight() > heightTmp) {
                heightTmp = child.getMeasuredHeight();
            }
            widthTmp += child.getMeasuredWidth() + horizontalOffset;
        }
        // 加最后一个行高
        heightSum += heightTmp;
        // The last row holds the last child, so heightTmp is zero only when that row's children
        // have no height. Half of the last child's padded height is then added as extra bottom
        // space. For example, a 40px child with 4px padding on top and bottom adds 24px.
        if (heightTmp == 0 && childCount > 0) {
            child = getChildAt(childCount - 1);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            heightSum += (child.getMeasuredHeight() + child.getPaddingTop() + child.getPaddingBottom()) / 2;
        }
        // Top and bottom padding of this layout are added, as onLayout starts the rows below the
        // top padding.
        setMeasuredDimension(sizeModeX == MeasureSpec.EXACTLY ? sizeX : mScreenWidth, heightSum + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentLeft = getPaddingLeft(), parentTop = getPaddingTop(), heightTmp = 0;
        View child;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            child = getChildAt(i);
            if(i > 0) {
                // Row height is the tallest measured height, as in onMeasure.
                if(getChildAt(i - 1).getMeasuredHeight() > heightTmp) {
                    heightTmp = getChildAt(i - 1).getMeasuredHeight();
                }
                parentLeft += getChildAt(i - 1).getMeasuredWidth() + horizontalOffset;
                // The check is done before placing the child, against the child's own width, as
                // in onMeasure.
                if(parentLeft + child.getMeasuredWidth() >= getWidth() - getPaddingRight() - getPaddingLeft()) {
                    parentLeft = getPaddingLeft();
                    parentTop += heightTmp + verticalOffset;
                    heightTmp = 0;
                }
            }
            child.layout(parentLeft, parentTop, parentLeft + child.getMeasuredWidth(), parentTop + child.getMeasuredHeight());
        }
    }

    public void setHorizontalOffset(int hOffset) {
        // The argument is in dp and is stored as pixels. XML attributes are read as pixels
        // directly.
        this.horizontalOffset = dip2px((float) hOffset);
        // 只要进行重新布局, 就会执行到onLayout，需要将item重新计算定位
        requestLayout();
    }

    public void setVerticalOffset(int vOffset) {
        this.verticalOffset = dip2px(vOffset);
        // 只要进行重新布局, 就会执行到onLayout，需要将item重新计算定位
        requestLayout();
    }

    /**
     * Rounds half up for positive values. For example, 8dp at density 2.75 is 22.5, which becomes
     * 22px + 0.5, truncated to 23px.
     */
    private int dip2px(float dpValue) {
        return (int) (dpValue * mDensity + 0.5f);
    }

}
