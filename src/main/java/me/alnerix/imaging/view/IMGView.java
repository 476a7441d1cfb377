package me.alnerix.imaging.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.alnerix.imaging.core.IMGLatlongTime;
import me.alnerix.imaging.core.IMGMode;
import me.alnerix.imaging.core.IMGPath;
import me.alnerix.imaging.core.IMGText;

/**
 * 图片编辑画布: 图片居中显示, 可涂鸦, 马赛克, 画矩形, 椭圆与箭头, 加文字与地点时间贴图,
 * 在裁剪模式下旋转与裁剪; saveBitmap 得到按原图尺寸合成的结果
 */
public class IMGView extends FrameLayout {

    private static final int MOSAIC_BLOCK = 64;

    private Bitmap mImage;

    private Bitmap mMosaicImage;

    private IMGMode mMode = IMGMode.NONE;

    private int mPenColor = Color.RED;

    /**
     * 图片在 view 中的显示区域与缩放比例
     */
    private final RectF mFrame = new RectF();

    private float mScale = 1f;

    /**
     * 裁剪模式下尚未确认的旋转角度
     */
    private int mClipRotate;

    /**
     * 裁剪模式下的裁剪框 (view 坐标, 在旋转后显示的图片范围内)
     */
    private final RectF mClipRect = new RectF();

    private static final float CLIP_TOUCH_SLOP = 48f;

    private static final float CLIP_MIN_SIZE = 60f;

    private final Paint mClipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 拖动裁剪框时按住的边: 左, 上, 右, 下; 都为 false 时移动整个框
     */
    private final boolean[] mClipEdges = new boolean[4];

    private float mClipLastX;

    private float mClipLastY;

    private final List<IMGPath> mPaths = new ArrayList<>();

    private final Paint mImagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private final Paint mDoodlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mMosaicPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Path mDrawingPath;

    private PointF mDrawingStart;

    private PointF mDrawingEnd;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        initPaint(mDoodlePaint);
        initPaint(mMosaicPaint);
    }

    private static void initPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setImageBitmap(Bitmap image) {
        mImage = image;
        mMosaicImage = null;
        mPaths.clear();
        removeStickers();
        updateFrame();
        invalidate();
    }

    public IMGMode getMode() {
        return mMode;
    }

    public void setMode(IMGMode mode) {
        if (mode == null) {
            mode = IMGMode.NONE;
        }
        if (mMode == IMGMode.CLIP && mode != IMGMode.CLIP) {
            cancelClip();
        }
        mMode = mode;
        if (mode == IMGMode.CLIP) {
            mClipRotate = 0;
            updateFrame();
            mClipRect.set(getDisplayFrame());
        }
        invalidate();
    }

    public void setPenColor(int color) {
        mPenColor = color;
    }

    /**
     * 撤销当前模式 (未选模式时为任意模式) 最后画的一笔
     */
    public void unDoPath() {
        for (int i = mPaths.size() - 1; i >= 0; i--) {
            if (mMode == IMGMode.NONE || mMode == IMGMode.CLIP || mPaths.get(i).getMode() == mMode) {
                mPaths.remove(i);
                invalidate();
                return;
            }
        }
    }

    public void addStickerText(IMGText text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        IMGStickerTextView sticker = new IMGStickerTextView(getContext());
        sticker.setText(text);
        addSticker(sticker);
    }

    public void addLatLongTime(IMGLatlongTime latlongTime) {
        IMGStickerLatlongTimeView sticker = new IMGStickerLatlongTimeView(getContext());
        sticker.setLatLongTime(latlongTime);
        addSticker(sticker);
    }

    private void addSticker(IMGStickerView sticker) {
        addView(sticker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void removeStickers() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof IMGStickerView) {
                removeViewAt(i);
            }
        }
    }

    // ---------------------------------------------------------------- 裁剪

    /**
     * 旋转后显示的图片范围 (view 坐标)
     */
    private RectF getDisplayFrame() {
        if (mClipRotate % 180 == 0) {
            return new RectF(mFrame);
        }
        float cx = mFrame.centerX();
        float cy = mFrame.centerY();
        float halfW = mFrame.height() / 2f;
        float halfH = mFrame.width() / 2f;
        return new RectF(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
    }

    /**
     * 裁剪模式下旋转 90 度 (确认前不改变图片), 裁剪框回到整张图
     */
    public void doRotate() {
        if (mMode != IMGMode.CLIP) {
            return;
        }
        mClipRotate = (mClipRotate + 90) % 360;
        updateFrame();
        mClipRect.set(getDisplayFrame());
        invalidate();
    }

    /**
     * 取消旋转, 裁剪框回到整张图
     */
    public void resetClip() {
        mClipRotate = 0;
        updateFrame();
        mClipRect.set(getDisplayFrame());
        invalidate();
    }

    public void cancelClip() {
        mClipRotate = 0;
        mMode = IMGMode.NONE;
        updateFrame();
        invalidate();
    }

    /**
     * 确认裁剪: 把编辑结果按旋转角度与裁剪框生成新图片, 并回到无模式
     */
    public void doClip() {
        if (mImage != null && mMode == IMGMode.CLIP) {
            RectF display = getDisplayFrame();
            boolean fullFrame = mClipRect.isEmpty() || (Math.abs(mClipRect.left - display.left) < 1
                    && Math.abs(mClipRect.top - display.top) < 1 && Math.abs(mClipRect.right - display.right) < 1
                    && Math.abs(mClipRect.bottom - display.bottom) < 1);
            if (mClipRotate != 0 || !fullFrame) {
                float scale = mScale;
                Bitmap merged = mergeBitmap();
                Matrix matrix = new Matrix();
                matrix.postRotate(mClipRotate);
                Bitmap rotated = Bitmap.createBitmap(merged, 0, 0, merged.getWidth(), merged.getHeight(), matrix, true);
                int x = Math.max(0, Math.round((mClipRect.left - display.left) / scale));
                int y = Math.max(0, Math.round((mClipRect.top - display.top) / scale));
                int w = Math.min(rotated.getWidth() - x, Math.round(mClipRect.width() / scale));
                int h = Math.min(rotated.getHeight() - y, Math.round(mClipRect.height() / scale));
                Bitmap clipped = fullFrame || w <= 0 || h <= 0 ? rotated : Bitmap.createBitmap(rotated, x, y, w, h);
                mClipRotate = 0;
                setImageBitmap(clipped);
            }
        }
        mClipRotate = 0;
        mMode = IMGMode.NONE;
        updateFrame();
        invalidate();
    }

    private void drawClip(Canvas canvas) {
        mClipPaint.setStyle(Paint.Style.FILL);
        mClipPaint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), mClipRect.top, mClipPaint);
        canvas.drawRect(0, mClipRect.bottom, getWidth(), getHeight(), mClipPaint);
        canvas.drawRect(0, mClipRect.top, mClipRect.left, mClipRect.bottom, mClipPaint);
        canvas.drawRect(mClipRect.right, mClipRect.top, getWidth(), mClipRect.bottom, mClipPaint);
        mClipPaint.setStyle(Paint.Style.STROKE);
        mClipPaint.setColor(Color.WHITE);
        mClipPaint.setStrokeWidth(3);
        canvas.drawRect(mClipRect, mClipPaint);
    }

    private boolean onClipTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mClipEdges[0] = Math.abs(x - mClipRect.left) < CLIP_TOUCH_SLOP;
                mClipEdges[1] = Math.abs(y - mClipRect.top) < CLIP_TOUCH_SLOP;
                mClipEdges[2] = Math.abs(x - mClipRect.right) < CLIP_TOUCH_SLOP;
                mClipEdges[3] = Math.abs(y - mClipRect.bottom) < CLIP_TOUCH_SLOP;
                mClipLastX = x;
                mClipLastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mClipLastX;
                float dy = y - mClipLastY;
                mClipLastX = x;
                mClipLastY = y;
                RectF bounds = getDisplayFrame();
                if (!mClipEdges[0] && !mClipEdges[1] && !mClipEdges[2] && !mClipEdges[3]) {
                    dx = Math.max(bounds.left - mClipRect.left, Math.min(bounds.right - mClipRect.right, dx));
                    dy = Math.max(bounds.top - mClipRect.top, Math.min(bounds.bottom - mClipRect.bottom, dy));
                    mClipRect.offset(dx, dy);
                } else {
                    if (mClipEdges[0]) {
                        mClipRect.left = Math.max(bounds.left, Math.min(mClipRect.right - CLIP_MIN_SIZE, mClipRect.left + dx));
                    }
                    if (mClipEdges[1]) {
                        mClipRect.top = Math.max(bounds.top, Math.min(mClipRect.bottom - CLIP_MIN_SIZE, mClipRect.top + dy));
                    }
                    if (mClipEdges[2]) {
                        mClipRect.right = Math.min(bounds.right, Math.max(mClipRect.left + CLIP_MIN_SIZE, mClipRect.right + dx));
                    }
                    if (mClipEdges[3]) {
                        mClipRect.bottom = Math.min(bounds.bottom, Math.max(mClipRect.top + CLIP_MIN_SIZE, mClipRect.bottom + dy));
                    }
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    // ---------------------------------------------------------------- 保存

    /**
     * 按原图尺寸合成图片, 涂鸦与贴图一并画入
     */
    public Bitmap saveBitmap() {
        if (mImage == null) {
            return null;
        }
        return mergeBitmap();
    }

    private Bitmap mergeBitmap() {
        int rotate = mClipRotate;
        mClipRotate = 0;
        updateFrame();
        Bitmap result = Bitmap.createBitmap(mImage.getWidth(), mImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(mImage, 0, 0, mImagePaint);
        if (mScale > 0) {
            canvas.save();
            canvas.scale(1f / mScale, 1f / mScale);
            canvas.translate(-mFrame.left, -mFrame.top);
            drawPaths(canvas);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof IMGStickerView) {
                    ((IMGStickerView) child).setShowFrame(false);
                    canvas.save();
                    canvas.translate(child.getLeft() + child.getTranslationX(), child.getTop() + child.getTranslationY());
                    child.draw(canvas);
                    canvas.restore();
                }
            }
            canvas.restore();
        }
        mClipRotate = rotate;
        updateFrame();
        return result;
    }

    // ---------------------------------------------------------------- 显示

    private void updateFrame() {
        if (mImage == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        boolean swap = mClipRotate % 180 != 0;
        float imageW = swap ? mImage.getHeight() : mImage.getWidth();
        float imageH = swap ? mImage.getWidth() : mImage.getHeight();
        mScale = Math.min(getWidth() / imageW, getHeight() / imageH);
        float w = mImage.getWidth() * mScale;
        float h = mImage.getHeight() * mScale;
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        mFrame.set(left, top, left + w, top + h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFrame();
    }

    private Paint getMosaicPaint() {
        if (mMosaicImage == null && mImage != null) {
            int w = Math.max(1, mImage.getWidth() / MOSAIC_BLOCK);
            int h = Math.max(1, mImage.getHeight() / MOSAIC_BLOCK);
            mMosaicImage = Bitmap.createScaledBitmap(mImage, w, h, false);
        }
        if (mMosaicImage != null) {
            BitmapShader shader = new BitmapShader(mMosaicImage, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale(mFrame.width() / mMosaicImage.getWidth(), mFrame.height() / mMosaicImage.getHeight());
            matrix.postTranslate(mFrame.left, mFrame.top);
            shader.setLocalMatrix(matrix);
            mMosaicPaint.setShader(shader);
        }
        return mMosaicPaint;
    }

    private void drawPaths(Canvas canvas) {
        for (IMGPath path : mPaths) {
            canvas.save();
            switch (path.getMode()) {
                case DOODLE:
                    path.onDrawDoodle(canvas, mDoodlePaint);
                    break;
                case MOSAIC:
                    path.onDrawMosaic(canvas, getMosaicPaint());
                    break;
                case RECT:
                    path.onDrawRect(canvas, mDoodlePaint, mFrame, mScale, 0, 0);
                    break;
                case OVAL:
                    path.onDrawOval(canvas, mDoodlePaint, mFrame, mScale, 0, 0);
                    break;
                case ARROW:
                    path.onDrawArrow(canvas, mDoodlePaint, mFrame, mScale, 0, 0);
                    break;
                default:
                    break;
            }
            canvas.restore();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mImage == null) {
            return;
        }
        canvas.save();
        canvas.rotate(mClipRotate, getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(mImage, null, mFrame, mImagePaint);
        canvas.clipRect(mFrame);
        drawPaths(canvas);
        drawCurrent(canvas);
        canvas.restore();
        if (mMode == IMGMode.CLIP) {
            drawClip(canvas);
        }
    }

    private void drawCurrent(Canvas canvas) {
        if (mDrawingPath == null) {
            return;
        }
        Paint paint = mMode == IMGMode.MOSAIC ? getMosaicPaint() : mDoodlePaint;
        paint.setColor(mPenColor);
        paint.setStrokeWidth(mMode == IMGMode.MOSAIC ? IMGPath.BASE_MOSAIC_WIDTH
                : IMGPath.BASE_DOODLE_WIDTH * (mMode == IMGMode.DOODLE ? 1 : mScale));
        switch (mMode) {
            case DOODLE:
            case MOSAIC:
                canvas.drawPath(mDrawingPath, paint);
                break;
            case RECT:
                canvas.drawRect(Math.min(mDrawingStart.x, mDrawingEnd.x), Math.min(mDrawingStart.y, mDrawingEnd.y),
                        Math.max(mDrawingStart.x, mDrawingEnd.x), Math.max(mDrawingStart.y, mDrawingEnd.y), paint);
                break;
            case OVAL:
                canvas.drawOval(new RectF(Math.min(mDrawingStart.x, mDrawingEnd.x), Math.min(mDrawingStart.y, mDrawingEnd.y),
                        Math.max(mDrawingStart.x, mDrawingEnd.x), Math.max(mDrawingStart.y, mDrawingEnd.y)), paint);
                break;
            case ARROW:
                new IMGPath().drawArrow(mDrawingStart.x, mDrawingStart.y, mDrawingEnd.x, mDrawingEnd.y, canvas, paint, mScale);
                break;
            default:
                break;
        }
    }

    private boolean isDrawingMode() {
        return mMode == IMGMode.DOODLE || mMode == IMGMode.MOSAIC || mMode == IMGMode.RECT
                || mMode == IMGMode.OVAL || mMode == IMGMode.ARROW;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == IMGMode.CLIP && mImage != null) {
            return onClipTouch(event);
        }
        if (!isDrawingMode() || mImage == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDrawingPath = new Path();
                mDrawingPath.moveTo(x, y);
                mDrawingStart = new PointF(x, y);
                mDrawingEnd = new PointF(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDrawingPath != null) {
                    mDrawingPath.lineTo(x, y);
                    mDrawingEnd.set(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDrawingPath != null) {
                    mDrawingEnd.set(x, y);
                    float width = mMode == IMGMode.MOSAIC ? IMGPath.BASE_MOSAIC_WIDTH : IMGPath.BASE_DOODLE_WIDTH;
                    mPaths.add(new IMGPath(mDrawingPath, mMode, mPenColor, width, mDrawingStart, mDrawingEnd,
                            mScale, new RectF(mFrame), mScale));
                    mDrawingPath = null;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDrawingPath = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
