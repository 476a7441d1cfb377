/*
 * Text view that hands every compound drawable, with a configured width and height, to
 * DrawableBoundsUtil.resizeCompoundDrawables before the superclass stores it. The constructor
 * reads the size, defaulting to 24 dp, and up to four resource ids from the DrawableBoundsTextView
 * attributes. Any side without an id falls back to the drawable the superclass already holds. All
 * four are then re-applied through the overridden setCompoundDrawables, which later calls from
 * code also reach.
 */
package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lorbedor.R;
import com.dalteza.utils.DisplayUtil;

public class DrawableBoundsTextView extends AppCompatTextView {

    /**
     * Used on each setCompoundDrawables call; setting it does not by itself change drawables
     * already applied.
     */
    private int mDrawableWidth;//drawable的宽度
    private int mDrawableHeight;//drawable的高度

    public DrawableBoundsTextView(Context context) {
        this(context, null);
    }

    public DrawableBoundsTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The size fields are only written after super returns, and they must be set before
     * setCompoundDrawables is called at the end here.
     */
    public DrawableBoundsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableBoundsTextView);
        // getDimensionPixelSize rounds the dimension to pixels, so 16dp at density 3 gives 48; 24
        // dp is the fallback.
        mDrawableWidth = typedArray.getDimensionPixelSize(R.styleable.DrawableBoundsTextView_drawableWidth, DisplayUtil.dp2Px(context, 24.0F));
        mDrawableHeight = typedArray.getDimensionPixelSize(R.styleable.DrawableBoundsTextView_drawableHeight, DisplayUtil.dp2Px(context, 24.0F));
        int drawableLeftId = typedArray.getResourceId(R.styleable.DrawableBoundsTextView_drawableLeftResId, 0);
        int drawableTopId = typedArray.getResourceId(R.styleable.DrawableBoundsTextView_drawableTopResId, 0);
        int drawableRightId = typedArray.getResourceId(R.styleable.DrawableBoundsTextView_drawableRightResId, 0);
        int drawableBottomId = typedArray.getResourceId(R.styleable.DrawableBoundsTextView_drawableBottomResId, 0);
        typedArray.recycle();

        // getResourceId yields 0 when the attribute is missing, so the side keeps the superclass's
        // current drawable and is resized along with the others.
        Drawable drawableLeft = drawableLeftId != 0 ? ContextCompat.getDrawable(context, drawableLeftId) : getCompoundDrawables()[0];
        Drawable drawableTop = drawableTopId != 0 ? ContextCompat.getDrawable(context, drawableTopId) : getCompoundDrawables()[1];
        Drawable drawableRight = drawableRightId != 0 ? ContextCompat.getDrawable(context, drawableRightId) : getCompoundDrawables()[2];
        Drawable drawableBottom = drawableBottomId != 0 ? ContextCompat.getDrawable(context, drawableBottomId) : getCompoundDrawables()[3];

        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        // The util runs first so it gets the drawables with the stored size before super applies
        // them.
        DrawableBoundsUtil.resizeCompoundDrawables(left, top, right, bottom, mDrawableWidth, mDrawableHeight);
        super.setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * Updates the stored width and requests a redraw; the new size reaches drawables only on the
     * next setCompoundDrawables call.
     */
    public void setDrawableWidth(int drawableWidth) {
        mDrawableWidth = drawableWidth;
        invalidate();
    }

    public void setDrawableHeight(int drawableHeight) {
        mDrawableHeight = drawableHeight;
        invalidate();
    }

    public int getDrawableHeight() {
        return mDrawableHeight;
    }

    public int getDrawableWidth() {
        return mDrawableWidth;
    }
}
