package com.lorbedor.bubble.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.bubble.HighLight;
import com.lorbedor.bubble.enumtype.ArrowLocation;
import java.util.List;

/**
 * The guide overlay: a mask over the screen with a clear hole over each highlighted view and,
 * beside it, that view's guide bubble placed by its margins. Tapping the overlay or the bubble's
 * cancel text reports a cancel.
 */
public class HighLightView extends FrameLayout {

    public interface HighLightCallback {
        void onCancel();
    }

    private final HighLight mHighLight;
    private final List<HighLight.ViewPosInfo> mViewRects;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mMaskColor;
    private final boolean mShadow;
    private final ArrowLocation mArrowLocation;
    private HighLightCallback mHighLightCallback;

    public HighLightView(Context context, HighLight highLight, int maskColor, boolean shadow,
                         List<HighLight.ViewPosInfo> viewRects, ArrowLocation arrowLocation) {
        super(context);
        mHighLight = highLight;
        mMaskColor = maskColor;
        mShadow = shadow;
        mViewRects = viewRects;
        mArrowLocation = arrowLocation;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        addBubbles();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    public void setHighLightCallback(HighLightCallback highLightCallback) {
        mHighLightCallback = highLightCallback;
    }

    private void cancel() {
        if (mHighLightCallback != null) {
            mHighLightCallback.onCancel();
        }
    }

    private void addBubbles() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (HighLight.ViewPosInfo info : mViewRects) {
            View bubble = inflater.inflate(info.layoutId, this, false);
            TextView textView = (TextView) bubble.findViewById(R.id.id_bubble_view_text);
            if (textView != null && info.text != null) {
                textView.setText(info.text);
            }
            View cancelView = bubble.findViewById(R.id.id_bubble_view_cancel);
            if (cancelView != null) {
                if (cancelView instanceof TextView && info.cancelText != null) {
                    ((TextView) cancelView).setText(info.cancelText);
                }
                cancelView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancel();
                    }
                });
            }
            if (bubble instanceof BubbleLinearLayout && mArrowLocation != null) {
                ((BubbleLinearLayout) bubble).setArrowLocation(mArrowLocation);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            HighLight.MarginInfo margin = info.marginInfo;
            if (margin != null) {
                params.leftMargin = (int) margin.leftMargin;
                params.topMargin = (int) margin.topMargin;
                params.rightMargin = (int) margin.rightMargin;
                params.bottomMargin = (int) margin.bottomMargin;
                params.gravity = (margin.bottomMargin > 0 ? Gravity.BOTTOM : Gravity.TOP)
                        | (margin.rightMargin > 0 && margin.leftMargin == 0 ? Gravity.END : Gravity.START);
            }
            info.mOnHighLightBuildCallback.onBuild(bubble, info);
            addView(bubble, params);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mMaskColor);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (mShadow) {
            mPaint.setMaskFilter(new BlurMaskFilter(mHighLight.dp2px(4), BlurMaskFilter.Blur.SOLID));
        }
        for (HighLight.ViewPosInfo info : mViewRects) {
            canvas.drawRoundRect(info.getRectF(), mHighLight.dp2px(4), mHighLight.dp2px(4), mPaint);
        }
        mPaint.setXfermode(null);
        mPaint.setMaskFilter(null);
        super.onDraw(canvas);
    }
}
