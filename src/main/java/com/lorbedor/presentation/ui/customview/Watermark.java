/*
 * Overlays a repeated, rotated text pattern on an Activity's content area. One shared instance
 * holds the text, colour, size and rotation, and the chainable setters change that state. Each
 * call to show copies the settings into a new WatermarkDrawable. That drawable becomes the
 * background of a full-size FrameLayout added to the content view. Settings changed after show do
 * not alter overlays already added, because each drawable keeps its own copy.
 */
package com.lorbedor.presentation.ui.customview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;

public class Watermark {

    public static int mDefaultColor = Color.parseColor("#0f000000");
    public static int mWhiteColor = Color.parseColor("#4Cffffff");
    private String mText;
    private int mTextColor;
    private float mTextSize;
    private float mRotation;


    private static Watermark sInstance;
    /**
     * Defaults are empty text, size 18 (treated as sp in draw) and 38 degrees of rotation.
     */
    private Watermark() {
        mText = "";
        mTextColor = Color.parseColor("#0f000000");
        mTextSize = 18;
        mRotation = 38;
    }

    /**
     * Created lazily on the first call and shared after that.
     */
    public static Watermark getInstance() {
        if (sInstance == null) {
            synchronized (Watermark.class) {
                sInstance = new Watermark();
            }
        }
        return sInstance;
    }

    public void show(Activity context) {
        show(context, mText);
    }

    /**
     * Each call appends another overlay layer, so calling it twice stacks two watermarks. Being
     * added last, the layout is drawn above the existing content children.
     */
    public void show(Activity context, String text) {
        Drawable drawableWatermark = new WatermarkDrawable();
        ((WatermarkDrawable) drawableWatermark).mText = text;
        ((WatermarkDrawable) drawableWatermark).mTextColor = mTextColor;
        ((WatermarkDrawable) drawableWatermark).mTextSize = mTextSize;
        ((WatermarkDrawable) drawableWatermark).mRotation = mRotation;

        ViewGroup decorView = (ViewGroup) context.findViewById(android.R.id.content);
        FrameLayout layout = new FrameLayout(context);
        layout.setId(11111111);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        layout.setBackground(drawableWatermark);
        decorView.addView(layout);
    }

    /**
     * Returns the shared instance so calls chain, e.g.
     * getInstance().setText("A").setRotation(30).show(activity).
     */
    public Watermark setRotation(float rotation) {
        mRotation = rotation;
        return sInstance;
    }

    public Watermark setText(String text) {
        mText = text;
        return sInstance;
    }

    public Watermark setTextColor(int textColor) {
        mTextColor = textColor;
        return sInstance;
    }

    public Watermark setTextSize(float textSize) {
        mTextSize = textSize;
        return sInstance;
    }

    private class WatermarkDrawable extends Drawable {

        private Paint mPaint = new Paint();
        private String mText;
        private int mTextColor;
        private float mTextSize;
        private float mRotation;

        @Override
        public void draw(Canvas canvas) {
            // Right and bottom serve as width and height, which assumes the bounds start at the
            // origin.
            int width = getBounds().right;
            int height =getBounds().bottom;
            // The diagonal sets the row spacing and how far rows extend, so the rotated grid still
            // reaches the corners. For 1080x1920: l≈2202, yInit=220, and rows run from y=-860 up
            // to 3282.
            int l = (int) Math.sqrt(width*width +  height*height);

            mPaint.setColor(mTextColor);
            mPaint.setTextSize(DisplayUtil.sp2Px(mTextSize));
            mPaint.setAntiAlias(true);
            // The text's width staggers odd rows and also widens each column step.
            float spaceBetweenWord = mPaint.measureText(mText);
            int yInit = l / 10;
            int y = -width + yInit;

            canvas.drawColor(Color.TRANSPARENT);
            canvas.rotate(mRotation);
            // odd rows are shifted by one text width to stagger the pattern
            for (int i = 0; y <= l + width; y += yInit, i++) {
                double boundary = width * 1.5;
                float x = -width;
                // Columns start at -width and step by 500 plus the text width, stopping before
                // 1.5×width. For width 1080 the boundary is 1620.
                for (x += (i % 2) * spaceBetweenWord; x < boundary; x += 500 + spaceBetweenWord) {
                    L.d("水印位置:x = " + x + "   y = " + y);
                    canvas.drawText(mText, x, y, mPaint);
                }
            }

            canvas.save();
            canvas.restore();
        }

        /**
         * Alpha and colour filters are ignored; only mTextColor decides the colour.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

}
