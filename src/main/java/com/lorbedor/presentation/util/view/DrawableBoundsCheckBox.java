/*
 * A CheckBox whose compound drawables are sized by stored width and height values, taken from
 * attributes or defaulting to 24 dp. The constructor reads optional drawables for each side from
 * custom attributes and keeps the existing compound drawable for any side without one. All four
 * then go through the overridden setCompoundDrawables, which hands them with the current size to
 * DrawableBoundsUtil.resizeCompoundDrawables before the superclass stores them.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.lorbedor.R;

public class DrawableBoundsCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {

    private int mDrawableWidth;
    private int mDrawableHeight;


    public DrawableBoundsCheckBox(Context context) {
        this(context, null);
    }

    public DrawableBoundsCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableBoundsCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawableBoundsCheckBox);
        // The width and height are still 0 while the superclass constructor runs, so any
        // setCompoundDrawables call made there passes 0 sizes; the call at the end of this
        // constructor passes the real ones.
        mDrawableWidth = a.getDimensionPixelSize(R.styleable.DrawableBoundsCheckBox_mDrawableWidth,
                com.dalteza.utils.DisplayUtil.dp2Px(context, 24));
        mDrawableHeight = a.getDimensionPixelSize(R.styleable.DrawableBoundsCheckBox_mDrawableHeight,
                com.dalteza.utils.DisplayUtil.dp2Px(context, 24));
        int drawableRightId = a.getResourceId(R.styleable.DrawableBoundsCheckBox_mDrawableRight, 0);
        int drawableTopId = a.getResourceId(R.styleable.DrawableBoundsCheckBox_mDrawableTop, 0);
        int drawableLeftId = a.getResourceId(R.styleable.DrawableBoundsCheckBox_mDrawableLeft, 0);
        int drawableBottomId = a.getResourceId(R.styleable.DrawableBoundsCheckBox_mDrawableBottom, 0);
        a.recycle();
        // 设置左侧Drawable
        Drawable drawableLeft = drawableLeftId != 0 ? ContextCompat.getDrawable(context, drawableLeftId) : getCompoundDrawables()[0];
        // 设置顶部Drawable
        Drawable drawableTop = drawableTopId != 0 ? ContextCompat.getDrawable(context, drawableTopId) : getCompoundDrawables()[1];
        // 设置右侧Drawable
        Drawable drawableRight = drawableRightId != 0 ? ContextCompat.getDrawable(context, drawableRightId) : getCompoundDrawables()[2];
        // 设置底部Drawable
        Drawable drawableBottom = drawableBottomId != 0 ? ContextCompat.getDrawable(context, drawableBottomId) : getCompoundDrawables()[3];
        // getCompoundDrawables gives left, top, right and bottom at indexes 0 to 3, so each side
        // without an attribute keeps its current drawable, and this call then resizes all four.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        DrawableBoundsUtil.resizeCompoundDrawables(left, top, right, bottom, mDrawableWidth, mDrawableHeight);
        super.setCompoundDrawables(left, top, right, bottom);
    }


    public void setDrawableWidth(int drawableWidth) {
        // Only stores the value and invalidates; drawables already set are not resized again until
        // the next setCompoundDrawables call.
        this.mDrawableWidth = drawableWidth;
        invalidate();
    }

    public void setDrawableHeight(int drawableHeight) {
        this.mDrawableHeight = drawableHeight;
        invalidate();
    }

    public int getDrawableHeight() {
        return mDrawableHeight;
    }

    public int getDrawableWidth() {
        return mDrawableWidth;
    }
}
