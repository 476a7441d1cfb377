/*
 * Shows a row of starCount stars and lets the user set a score by touch. init reads size, spacing,
 * count, drawables, edit flag and initial score from the RatingBar styleable, then rasterises the
 * fill drawable to a starSize square bitmap and wraps it in a clamped BitmapShader. onDraw paints
 * every empty star, then paints the score with rectangles filled by that shader: whole stars
 * first, then a fraction for the last one. onTouchEvent turns the finger's x into a score through
 * setStarMark, which rounds it, and reports the final value to the listener when the finger lifts.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorbedor.R;

public class StarBar extends View {


    /**
     * Its shader is the fill bitmap, so every rectangle drawn with it shows the filled star
     * anchored at the canvas origin.
     */
    private Paint paint;
    /**
     * 背景图片
     */
    private Drawable starEmptyDrawable;
    /**
     * 前景图片
     */
    private Bitmap starFillBitmap;
    /**
     * 每个星星之间的距离
     */
    private int starDistance = 0;
    /**
     * 星星的大小（宽高等长）
     */
    private int starSize;
    /**
     * 满分时星星的个数
     */
    private int starCount = 5;
    /**
     * 当前分数
     */
    private float starMark = 0;
    /**
     * 是否每次点击都是整数个星星，不要带有小数的星星
     */
    private boolean integerMark = false;
    /**
     * 是否支持滑动修改属性值
     */
    private boolean mCanEdit = true;

    /**
     * Called only from ACTION_UP in onTouchEvent, with the rounded score.
     */
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void setCanEdit(boolean canEdit) {
        mCanEdit = canEdit;
        // Being clickable makes View.onTouchEvent return true, so the view keeps receiving the
        // move and up events of a gesture.
        setClickable(mCanEdit);
    }


    /**
     * 自定义属性初始化
     */
    private void init(Context context, AttributeSet attrs) {
        setClickable(true);

        // Attributes are read by index into the styleable array, so the indices must follow its
        // attribute order.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starDistance = (int) obtainStyledAttributes.getDimension(3, 0);//星星间距离默认为0
        starSize = (int) obtainStyledAttributes.getDimension(6, 20);//星星默认大小
        starCount = obtainStyledAttributes.getInteger(2, 5);//默认星星总数
        starEmptyDrawable = obtainStyledAttributes.getDrawable(4);
        mCanEdit = obtainStyledAttributes.getBoolean(0, true);
        starMark = obtainStyledAttributes.getFloat(1, 0);
        Drawable drawable = obtainStyledAttributes.getDrawable(5);
        // The fill drawable is rasterised at starSize, so starSize must be read first. A missing
        // fill drawable gives null: then no shader is set, and onDraw draws nothing.
        starFillBitmap = drawableToBitmap(drawable);
        obtainStyledAttributes.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        if (starFillBitmap != null) {
            paint.setShader(new BitmapShader(starFillBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        // Re-applies the flag read from XML to the clickable state, overriding the
        // setClickable(true) above.
        setCanEdit(mCanEdit);
        // Rounds the XML score the same way as touch input; integerMark is still false here, so
        // one decimal is kept.
        setStarMark(starMark);
    }

    /**
     * 修改星星总个数
     */
    public void setStarCount(int starCount) {
        this.starCount = starCount;
        // The measured width depends on starCount, so a new layout pass is needed, not only a
        // redraw.
        requestLayout();
        invalidate();//强制重绘
    }

    /**
     * 设置当前分数
     */
    public void setStarMark(float starMark) {
        // Integer mode rounds up, so 2.1 becomes 3. Otherwise the score is rounded to one decimal:
        // 2.34 gives round(23.4) = 23, so 2.3.
        if (integerMark) {
            this.starMark = (int) Math.ceil(starMark);
        } else {
            this.starMark = (float) (Math.round(starMark * 10)) * 1.0f / 10;
        }
        invalidate();//强制重绘
    }

    /**
     * 重新测量整个view的宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs. For example, size 20, count 5 and spacing 4 give
        // 5*20 + 4*4 = 116 by 20.
        setMeasuredDimension(starSize * starCount + starDistance * (starCount - 1), starSize);
    }

    /**
     * 绘制星星
     */
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Without both drawables, nothing at all is drawn.
        if (starFillBitmap != null && starEmptyDrawable != null) {
            for (int i = 0; i < starCount; i++) {
                // Star i starts at i*(starDistance+starSize), matching the width from onMeasure.
                this.starEmptyDrawable.setBounds(i * (starDistance + starSize), 0, i * (starDistance + starSize) + starSize, starSize);
                this.starEmptyDrawable.draw(canvas);
            }

            if (starMark > 1) {
                // Each translate shifts the shader with the canvas, so drawing the same
                // 0..starSize rectangle after a translate shows a whole filled star at the next
                // slot.
                canvas.drawRect(0, 0, starSize, starSize, paint);
                if (starMark - (int) starMark == 0) {
                    // For a whole score such as 3.0, i runs 1 and 2, adding two stars after the
                    // first for three in all.
                    for (int i = 1; i < starMark; i++) {
                        canvas.translate((starDistance + starSize), 0);
                        canvas.drawRect(0, 0, starSize, starSize, paint);
                    }
                } else {
                    // For 3.4 the bound is 2.4, so i runs 1 and 2: three full stars counting the
                    // first, then a partial one.
                    for (int i = 1; i < starMark - 1; i++) {
                        canvas.translate((starDistance + starSize), 0);
                        canvas.drawRect(0 - 0, 0, starSize, starSize, paint);
                    }
                    canvas.translate((starDistance + starSize), 0);
                    // The partial width is the fraction rounded to tenths times starSize: 0.4 of a
                    // 20 px star is 8 px.
                    canvas.drawRect(0, 0, (float) (Math.round(10 * (starMark - (int) starMark))) * 1f / 10 * starSize, starSize, paint);
                }
            } else {
                // A score of 1 or less is one rectangle: 0.5 fills half of the first star and 0
                // fills nothing.
                canvas.drawRect(0, 0, (starSize) * starMark, starSize, paint);
            }
        }
    }

    /**
     * 手指滑动或点击，修改星星数量
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCanEdit) {
            int startMark = (int) event.getX();
            // Clamping keeps the score between 0 and starCount even when the finger leaves the
            // view.
            if (startMark < 0) {
                startMark = 0;
            }
            if (startMark > getMeasuredWidth()) {
                startMark = getMeasuredWidth();
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each star's share of the width includes its spacing. Width 116 and 5 stars
                    // give 23.2 px per star, so x = 58 gives 2.5.
                    this.setStarMark(startMark * 1.0f / (getMeasuredWidth() * 1.0f / starCount));
                    // Stops a scrolling parent from taking over the drag; ACTION_UP releases it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.setStarMark(startMark * 1.0f / (getMeasuredWidth() * 1.0f / starCount));
                    break;
                case MotionEvent.ACTION_UP:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (onStarChangeListener != null) {
                        // The listener hears only the score at lift, not the values during the
                        // drag.
                        onStarChangeListener.onStarChange(starMark);
                    }
                    break;
                default:
                    break;
            }
            invalidate();
        }
        // The return value comes from View, which returns true while the view is clickable.
        return super.onTouchEvent(event);

    }

    /**
     * Drawable转Bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int width = starSize;
        int height = starSize;
        // The bitmap is exactly one star in size, and the CLAMP mode repeats its edge pixels
        // beyond that.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 获取当前分数
     */
    public float getStarMark() {
        return starMark;
    }

    /**
     * 设置是否只取整数个星星
     */
    public void setIntegerMark(boolean integerMark) {
        // Affects only later setStarMark calls; the current score is not rounded again.
        this.integerMark = integerMark;
    }


    /**
     * 设置星级改变监听器
     */
    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

}
