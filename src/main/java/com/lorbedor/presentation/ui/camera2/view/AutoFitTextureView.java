/*
 * A TextureView that, once given a width-to-height ratio, measures itself as the largest box of
 * that ratio inside the space its parent offers; while either ratio part is zero it takes the full
 * offered size.
 */
package com.lorbedor.presentation.ui.camera2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitTextureView extends TextureView {

    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the ratio and requests a new layout so that onMeasure applies it.
     */
    public void setAspectRatio(int width, int height) {
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);  //获得容器为TextureView预留的宽度
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (0 == mRatioWidth || 0 == mRatioHeight) {  // 如果外面没有设置改TextureView的宽高比，则使用占满预留宽度的模式
            setMeasuredDimension(width, height);
        } else {
            //TextureView真实的宽度和高度
            if (width < height * mRatioWidth / mRatioHeight) {
                // Example with ratio 3:4: an offered 1080x1920 passes 1080 < 1440 and gives
                // 1080x1440, while an offered 1080x1200 fails it and gives 900x1200.
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
            } else {
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
    }
}
