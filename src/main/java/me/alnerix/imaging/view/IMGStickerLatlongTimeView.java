/*
 * Sticker view that shows an address line above a time line, both filled from an IMGLatlongTime,
 * with fixed placeholder text when either value is empty.
 */
package me.alnerix.imaging.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.alnerix.imaging.core.IMGLatlongTime;

public class IMGStickerLatlongTimeView extends IMGStickerView {

    private static final float TEXT_SIZE_SP = 16F;

    /**
     * Text size in pixels shared by all instances; it stays -1 until the first onInitialize
     * converts 16sp with that context's display metrics.
     */
    private static float mBaseTextSize = -1;

    private static final int PADDING = 26;

    private int mTextColor = Color.WHITE;

    private TextView mTextAddress;

    private TextView mTextTime;

    private IMGLatlongTime mImgLatLongTime;

    public IMGStickerLatlongTimeView(Context context) {
        this(context, null);
    }

    public IMGStickerLatlongTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IMGStickerLatlongTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInitialize(Context context) {
        // Computed before the superclass initialization runs, so the size is already set when the
        // content view reads it.
        if (mBaseTextSize <= 0) {
            mBaseTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                    context.getResources().getDisplayMetrics());
        }
        super.onInitialize(context);
    }

    @Override
    public View onCreateContentView(Context context) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);

        mTextAddress = new TextView(context);
        mTextAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBaseTextSize);
        // A single LayoutParams with 24-pixel margins on every side is shared by both text views.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(24, 24, 24, 24);
        mTextAddress.setLayoutParams(params);

        view.addView(mTextAddress);

        mTextTime = new TextView(context);
        mTextTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBaseTextSize);
        mTextTime.setLayoutParams(params);

        view.addView(mTextTime);
        return view;
    }

    /**
     * Stores the value, then updates only the text views that already exist. A null value is
     * stored but leaves the shown text as it was, and both lines take the fixed white text colour.
     */
    public void setLatLongTime(IMGLatlongTime imgLatlongTime) {
        mImgLatLongTime = imgLatlongTime;
        if (imgLatlongTime != null) {
            if (mTextAddress != null) {
                String locateAddress = imgLatlongTime.getAddress();
                if (!TextUtils.isEmpty(locateAddress)) {
                    mTextAddress.setText(locateAddress);
                } else {
                    mTextAddress.setText("未知地点");
                }
                mTextAddress.setTextColor(mTextColor);
            }
            if (mTextTime != null) {
                String locateTime = imgLatlongTime.getTime();
                if (!TextUtils.isEmpty(locateTime)) {
                    mTextTime.setText(locateTime);
                } else {
                    mTextTime.setText("未知时间");
                }
                mTextTime.setTextColor(mTextColor);
            }
        }
    }

    public IMGLatlongTime getImgLatLongTime() {
        return mImgLatLongTime;
    }

}
