package me.alnerix.imaging.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 可拖动的贴图 (文字, 地点时间水印): 内容由子类的 onCreateContentView 提供; 选中时画虚线框
 */
public abstract class IMGStickerView extends FrameLayout {

    private static final int FRAME_PADDING = 12;

    private View mContentView;

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean mShowFrame;

    private float mDownRawX;

    private float mDownRawY;

    private float mDownTranslationX;

    private float mDownTranslationY;

    public IMGStickerView(Context context) {
        this(context, null);
    }

    public IMGStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr < 0 ? 0 : defStyleAttr);
        onInitialize(context);
    }

    /**
     * 创建并加入内容 view
     */
    public void onInitialize(Context context) {
        setWillNotDraw(false);
        setPadding(FRAME_PADDING, FRAME_PADDING, FRAME_PADDING, FRAME_PADDING);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(3);
        mContentView = onCreateContentView(context);
        addView(mContentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public abstract View onCreateContentView(Context context);

    public View getContentView() {
        return mContentView;
    }

    /**
     * 是否显示选中框 (保存图片前会隐藏)
     */
    public void setShowFrame(boolean showFrame) {
        mShowFrame = showFrame;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowFrame) {
            canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, mFramePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownTranslationX = getTranslationX();
                mDownTranslationY = getTranslationY();
                setShowFrame(true);
                bringToFront();
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(mDownTranslationX + event.getRawX() - mDownRawX);
                setTranslationY(mDownTranslationY + event.getRawY() - mDownRawY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setShowFrame(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
