/*
 * Draws an Android seek bar with a rounded track, a filled progress segment, optional tick squares
 * with labels and a square thumb, laid out horizontally or vertically. The value lives in the
 * string mProgress. getProgressEnd maps a value to a pixel position (progressEnd) between start
 * and end, and setMoveLeft and getValueByProgress map a position back to a value. A
 * WorksheetTemplateControl given to setControlTicksAndColor decides the mode: an option picker,
 * where mProgress is an index into mAllOptions and taps select, or a numeric range with drag, tick
 * taps and step snapping. onMeasure builds the label StaticLayouts that onDraw and vertical option
 * positioning read back. Touch events update mProgress, recolor through checkIsMoveColorChange and
 * report through onProgressChangeListener.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.CustomProgressItemKeyValue;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.MDBeanColorUtils;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 自定义的可拖动的滑动条
 */

public class NumberTickSeekBar extends View {

    /**
     * Log tag used by setMoveLeft to trace the position-to-value conversion.
     */
    private static final String TAG = "NumberTickSeekBar";
    /**
     * Kept so initView can read the styled attributes after construction.
     */
    private final Context mContext;

    /**
     * Pixel coordinate where the track ends: x in horizontal mode, y in vertical mode; onMeasure
     * and onDraw recompute it.
     */
    private double end;

    /**
     * Pixel coordinate where the track begins; every position-to-value conversion subtracts it
     * first.
     */
    private double start;

    /**
     * 底部背景颜色
     */
    private int mDefaultBgColor;

    /**
     * 刻度图形
     */
    private GradientDrawable mTickDrawable;
    /**
     * The tick drawable rasterized as a square of mTickDrawableHeight; generateTickBitmapPaint
     * rebuilds it whenever the progress color changes.
     */
    private Bitmap tickBitmap;
    /**
     * Paints ticks at or below the current value; its BitmapShader carries the tick bitmap in the
     * progress color.
     */
    private Paint mTickDrawablePaint;
    /**
     * Paints ticks above the current value; initView builds its shader once, with the stroke in
     * the background color.
     */
    private Paint mGreyTickDrawablePaint;
    /**
     * 刻度文字颜色
     */
    private int mTickTextColor;

    /**
     * Label text size in pixels, taken from the attribute or defaulting to 12sp.
     */
    private float mTickTextSize;

    /**
     * 进度颜色
     */
    private int mProgressColor;
    /**
     * 是否可点击修改值
     */
    private boolean mCanEdit;
    /**
     * 当前进度值
     */
    private String mProgress;
    /**
     * 进度最小值
     */
    private float mMinProgress;
    /**
     * 进度最大值
     */
    private float mMaxProgress;
    /**
     * 进度条高度
     */
    private double mProgressHeight = DisplayUtil.dp2Px(6);
    /**
     * Half the track thickness, used as the corner radius so both track ends are fully rounded.
     */
    private double mHalfProgressHeight = DisplayUtil.dp2Px(6) / 2d;
    /**
     * Side of the square thumb; with ticks shown it is also the height of the strip in which the
     * horizontal track and ticks are centered.
     */
    private double mThumbHeight = DisplayUtil.dp2Px(18);
    /**
     * In vertical mode the track is centered on this x, the middle of the thumb column.
     */
    private double mHalfThumbHeight = DisplayUtil.dp2Px(18) / 2;

    /**
     * Side of each square tick marker.
     */
    private double mTickDrawableHeight = DisplayUtil.dp2Px(10);
    /**
     * Half a tick side, used to pull end ticks, labels and the thumb inward so they stay inside
     * the track.
     */
    private double mHalfTickDrawableHeight = DisplayUtil.dp2Px(10) / 2;

    /**
     * 滑块背景
     */
    private GradientDrawable mSeekBtnDrawable;
    /**
     * Thumb bitmap; while it is null (no thumb drawable) onDraw draws no thumb.
     */
    private Bitmap seekbar;
    /**
     * Thumb paint whose shader carries the stroke in the progress color.
     */
    private Paint mSeekBarPaint;
    /**
     * Thumb paint used when there is no value or the option value is "-1"; its bitmap keeps the
     * background-color stroke.
     */
    private Paint mSeekBarGrayPaint;
    /**
     * 按下时未移动的Y坐标
     */
    private float mStartY;
    /**
     * 滑动中新的Y轴位置
     */
    private float mLastY;
    /**
     * 按下时未移动的X坐标
     */
    private float mStartX;
    /**
     * 滑动中新的位置
     */
    private float mLastX;
    /**
     * Pixel position where the progress fill ends and the thumb sits; onDraw and drag handling
     * clamp it to [start, end].
     */
    private double progressEnd;
    /**
     * True while a numeric drag is moving the thumb; onDraw then keeps progressEnd instead of
     * recomputing it from mProgress.
     */
    private boolean mIsDraging;
    /**
     * Horizontal movement since the previous move event, added to progressEnd.
     */
    private float mDistX;
    private float mDistY;
    /**
     * 刻度文字
     */
    private TextPaint mTickTextPaint;
    /**
     * 进度条颜色
     */
    private Paint mProgressPaint;

    /**
     * Paints the background track in mDefaultBgColor.
     */
    private Paint mRadiusPaint;
    private boolean isFirst = true;
    /**
     * Step size from the control; when it is positive, a numeric release rounds the value to a
     * multiple of it counted from mMinProgress.
     */
    private double mProgressBuchang;
    /**
     * Track length in pixels (end - start) and the divisor of every position/value conversion; it
     * stays 0 until geometry is first computed.
     */
    private double progressTrueWidth;
    /**
     * Selectable options of an option control; in that mode mProgress is an index into this list.
     */
    private ArrayList<SelectOptionValue> mAllOptions = new ArrayList<>();
    /**
     * Template control that supplies ticks, colors, step and orientation; when it is null the bar
     * acts as a plain numeric bar.
     */
    private WorksheetTemplateControl mControl;

    /**
     * 值改变回调
     */
    public interface onProgressChangeListener {
        /**
         * Called on every drag step with the value string derived from the thumb position.
         */
        void onProgressChange(String value);

        /**
         * Called on release when the value changed; the option is passed for option controls, null
         * for numeric ones.
         */
        void onDragEnd(String value, SelectOptionValue selectOptionValue);

        /**
         * Called on release when the numeric value ends up equal to the one at touch-down.
         */
        void onDragResetValue();
    }

    private onProgressChangeListener mOnProgressChangeListener;
    /**
     * Snapshot of mProgress at ACTION_DOWN; ACTION_UP compares against it to choose between
     * onDragEnd and onDragResetValue.
     */
    private String mClickProgress;
    /**
     * When true, ticks and labels are drawn and the horizontal track is inset to leave room for
     * the thumb; when false the track spans the full width.
     */
    private boolean mShowTick = true;
    /**
     * 是否是竖向排列
     */
    private boolean mIsVertical;

    /**
     * Gap between the thumb column and the labels in vertical mode.
     */
    private float mVerticalTextLeftMargin = DisplayUtil.dp2Px(12);

    /**
     * Vertical gap between consecutive labels; onMeasure, onDraw and getProgressEnd all apply it
     * the same way, so ticks line up with labels.
     */
    private int mVerticalTextMargin;

    /**
     * One wrapped label layout per tick, in mTicks order; index i belongs to mTicks.get(i).
     * onMeasure rebuilds the list.
     */
    private ArrayList<StaticLayout> mStaticLayoutList = new ArrayList<>();

    /**
     * Tick definitions: key is the numeric position as a string, value is the label text.
     */
    private ArrayList<CustomProgressItemKeyValue> mTicks = new ArrayList<>();

    /**
     * Passing -1 as defStyleAttr skips initView, so no attributes are read and no paints are
     * created.
     */
    public NumberTickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        if (defStyleAttr != -1) {
            initView(attrs);
        }
    }

    /**
     * Inflation constructor; it always reads attributes and builds the paints.
     */
    public NumberTickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    /**
     * Stores the value, recomputes progressEnd with the current start and track width, and
     * reapplies ticks and color. Any exception from that reapply, for instance with no control
     * set, is swallowed so the new value is still kept and redrawn.
     */
    public void setProgress(String progress) {
        this.mProgress = progress;
        progressEnd = (float) getProgressEnd(progress);
        try {
            setControlTicksAndColor(mControl, mShowTick);
        } catch (Exception e) {

        }
        invalidate();
    }

    public void setMinProgress(float minProgress) {
        this.mMinProgress = minProgress;
        invalidate();
    }

    public void setMaxProgress(float maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    /**
     * setControlTicksAndColor overwrites mIsVertical from the control, and onDraw calls it, so
     * this value lasts only while no control is set.
     */
    public void setVertical(boolean vertical) {
        mIsVertical = vertical;
        invalidate();
    }

    /**
     * The stroke color is baked into the thumb and tick bitmaps, so both are re-rasterized here.
     * No invalidate happens; callers redraw.
     */
    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
        mProgressPaint.setColor(progressColor);
        if (mSeekBtnDrawable != null) {
            mSeekBtnDrawable.setStroke(DisplayUtil.dp2Px(2), progressColor);
            generateThumbBitmapPaint();
        }
        if (mTickDrawable != null) {
            mTickDrawable.setStroke(DisplayUtil.dp2Px(2), progressColor);
            generateTickBitmapPaint();
        }
    }

    /**
     * Applies a control's ticks and color; setProgress and every onDraw with a control call it, so
     * the color follows the current value. Option controls derive mAllOptions and may color by the
     * selected option. Numeric controls take the step and ticks and use either a static color or a
     * threshold color from getControlMoveColor.
     */
    public void setControlTicksAndColor(WorksheetTemplateControl control, boolean showTick) {
        mControl = control;
        mIsVertical = mControl != null && mControl.isVerticalDirection();
        mShowTick = showTick;
        if (isOptionControl()) {
            // First resolves the currently selected options, then the full list of selectable
            // ones; the order of mAllOptions defines the indices stored in mProgress.
            ArrayList<SelectOptionValue> selectOptions = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinaryByCreate(control.mOptions, control, false);
            mAllOptions = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getAllCanSelectOption(control.mOptions, selectOptions);
            if (showTick) {
                ArrayList<CustomProgressItemKeyValue> ticks = WorkSheetControlUtils.covertOptionToTickList(mAllOptions);
                setTicks(ticks);
            }
            String colorValue = "#2196f3";
            // When mEnumDefault2 is 1, the track takes the color of the option at index mProgress
            // (index 0 if empty). For example "2.0" gives index 2. An unparsable or out-of-range
            // index such as "-1" throws, is caught, and leaves the default color.
            if (mControl.mEnumDefault2 == 1) {
                try {
                    int index = 0;
                    if (!TextUtils.isEmpty(mProgress)) {
                        index = (int) Double.parseDouble(mProgress);
                    }
                    if (!TextUtils.isEmpty(mAllOptions.get(index).mColor)) {
                        colorValue = mAllOptions.get(index).mColor;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            setProgressColor((Color.parseColor(colorValue)));
        } else {
            // Numeric branch: step size and tick list come straight from the control.
            mProgressBuchang = mControl.mProgressBuchang;
            if (showTick) {
                setTicks(mControl.mProgressItemValues);
            }
            int type = 1;//1是静态颜色   2是渐变颜色
            if (mControl.mProgressColorItemData != null) {
                type = mControl.mProgressColorItemData.type;
            }
            String colorValue = "#2196f3";

            if (type == 1) {//静态颜色
                if (mControl.mProgressColorItemData != null && !TextUtils.isEmpty(mControl.mProgressColorItemData.getColor())) {
                    colorValue = mControl.mProgressColorItemData.getColor();
                }
            } else if (type == 2) {//渐变颜色
                // Threshold coloring: getControlMoveColor picks the color of the first threshold
                // at or above the current value; an empty result keeps the default.
                String controlMoveColor = getControlMoveColor();
                if (!TextUtils.isEmpty(controlMoveColor)) {
                    colorValue = controlMoveColor;
                }
            }
            // Debug log of the control name, current value and chosen color.
            L.d(mControl.mControlName + ": 当前进度:" + getValueByProgress() + " 颜色色值：" + colorValue);
            setProgressColor(Color.parseColor(colorValue));
        }
    }

    /**
     * Starts from the control's static color ("" if the color data is null). It then sorts the
     * color stops by numeric key in place and returns the value of the first stop whose key is at
     * least the current value, normalized by MDBeanColorUtils. Example: stops 30→A and 70→B with
     * value 50 give B. With value 80 no stop matches and the static color is returned.
     */
    private String getControlMoveColor() {
        String moveColor = "";
        try {
            moveColor = mControl.mProgressColorItemData.getColor();
        } catch (Exception e) {

        }
        String value = getValueByProgress();
        if (mControl.mProgressColorItemData != null && mControl.mProgressColorItemData.colors != null) {
            // Orders stops by their keys parsed as floats; it returns -1 whenever either key is
            // empty and 0 when parsing throws.
            Collections.sort(mControl.mProgressColorItemData.colors, new Comparator<CustomProgressItemKeyValue>() {
                @Override
                public int compare(CustomProgressItemKeyValue o1, CustomProgressItemKeyValue o2) {
                    try {
                        if (!TextUtils.isEmpty(o1.key)) {
                            float o1float = Float.parseFloat(o1.key);
                            if (!TextUtils.isEmpty(o2.key)) {
                                float o2float = Float.parseFloat(o2.key);
                                if (o1float == o2float) {
                                    return 0;
                                } else if (o1float > o2float) {
                                    return 1;
                                } else if (o1float < o2float) {
                                    return -1;
                                } else {
                                    return 0;
                                }
                            }
                        }
                        return -1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            });
            // The value comes from the thumb position through getValueByProgress, so during a drag
            // the color tracks the live position.
            if (!TextUtils.isEmpty(value)) {
                float currentValue = Float.parseFloat(value);

                for (CustomProgressItemKeyValue keyValue : mControl.mProgressColorItemData.colors) {
                    // A stop matches only while the control's own value is non-empty.
                    if (!TextUtils.isEmpty(mControl.value)) {
                        if (!TextUtils.isEmpty(keyValue.key)) {
                            float rangeValue = Float.parseFloat(keyValue.key);
                            if (currentValue <= rangeValue) {
                                if (!TextUtils.isEmpty(keyValue.value)) {
                                    moveColor = keyValue.value;
                                    moveColor = MDBeanColorUtils.getInstance().getAlphaHexString(moveColor);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return moveColor;
    }

    /**
     * Reads the styled attributes by index and builds every paint. The colored thumb paint is
     * rasterized before the grey stroke is applied. The colored tick paint is rasterized after it,
     * so it starts grey until setProgressColor restrokes it. The grey thumb and tick bitmaps are
     * snapshots, so later stroke changes do not affect them.
     */
    private void initView(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.NumberTickSeekBar);
        //初始化属性
        mDefaultBgColor = typedArray.getColor(4, getResources().getColor(R.color.gray_link_bg));
        mProgressColor = typedArray.getColor(5, getResources().getColor(R.color.blue_lorbedor));
        // The thumb and tick attributes must inflate to GradientDrawable (shape drawables),
        // because the casts throw otherwise.
        mSeekBtnDrawable = (GradientDrawable) typedArray.getDrawable(0);
        mCanEdit = typedArray.getBoolean(3, false);
        mProgress = typedArray.getString(8);
        mMinProgress = typedArray.getFloat(7, 0);
        mMaxProgress = typedArray.getFloat(6, 0);
        mTickDrawable = (GradientDrawable) typedArray.getDrawable(9);
        mTickTextColor = typedArray.getColor(10, getResources().getColor(R.color.text_main));
        mTickTextSize = typedArray.getDimension(11, DisplayUtil.sp2Px(12));

        //初始化画笔
        mRadiusPaint = new Paint();
        mRadiusPaint.setAntiAlias(true);
        mRadiusPaint.setColor(mDefaultBgColor);

        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setColor(mProgressColor);

        mTickTextPaint = new TextPaint();
        mTickTextPaint.setAntiAlias(true);
        mTickTextPaint.setColor(mTickTextColor);
        mTickTextPaint.setTextSize(mTickTextSize);

        mSeekBarPaint = new Paint();
        generateThumbBitmapPaint();

        mSeekBarGrayPaint = new Paint();
        if (mSeekBtnDrawable != null) {
            // Mutates the shared thumb drawable's stroke; the grey bitmap made right after keeps
            // that look even when setProgressColor restrokes it later.
            mSeekBtnDrawable.setStroke(DisplayUtil.dp2Px(2), mDefaultBgColor);
            seekbar = drawableToBitmap(mSeekBtnDrawable, mThumbHeight, mThumbHeight);
            mSeekBarGrayPaint.setAntiAlias(true);
            mSeekBarGrayPaint.setShader(new BitmapShader(seekbar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }

        mGreyTickDrawablePaint = new Paint();
        if (mTickDrawable != null) {
            mTickDrawable.setStroke(DisplayUtil.dp2Px(2), mDefaultBgColor);
            tickBitmap = drawableToBitmap(mTickDrawable, mTickDrawableHeight, mTickDrawableHeight);
            mGreyTickDrawablePaint.setAntiAlias(true);
            mGreyTickDrawablePaint.setShader(new BitmapShader(tickBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }

        mTickDrawablePaint = new Paint();
        generateTickBitmapPaint();

        mVerticalTextMargin = DisplayUtil.dp2Px(24);

        // The TypedArray is released only after every attribute has been read.
        typedArray.recycle();
    }

    /**
     * Re-rasterizes the tick drawable with its latest stroke into a new bitmap and shader; it does
     * nothing without a tick drawable.
     */
    private void generateTickBitmapPaint() {
        if (mTickDrawable != null) {
            tickBitmap = drawableToBitmap(mTickDrawable, mTickDrawableHeight, mTickDrawableHeight);
            mTickDrawablePaint.setAntiAlias(true);
            mTickDrawablePaint.setShader(new BitmapShader(tickBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    /**
     * Same for the thumb: its current stroke color is snapshotted into a new shader.
     */
    private void generateThumbBitmapPaint() {
        if (mSeekBtnDrawable != null) {
            seekbar = drawableToBitmap(mSeekBtnDrawable, mThumbHeight, mThumbHeight);
            mSeekBarPaint.setAntiAlias(true);
            mSeekBarPaint.setShader(new BitmapShader(seekbar, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }


    /**
     * Vertical mode: labels wrap to the width left after padding, thumb and left margin. Height is
     * the sum of label heights plus one margin per gap, unless the parent fixes it, and at least
     * the thumb plus half a line. Horizontal option mode: each label gets an equal share of the
     * track, the end labels may be narrower, and height is thumb + tallest label + 6dp. Numeric
     * mode is thumb + 16dp tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (mIsVertical) {
            int textTotalHeight = 0;

            // Label wrap width in vertical mode.
            int skinSize = (int) (width - (getPaddingLeft() + getPaddingRight()) - mThumbHeight - mVerticalTextLeftMargin);
            mStaticLayoutList = new ArrayList<>();
            for (CustomProgressItemKeyValue customProgressItemKeyValue : mTicks) {
                StaticLayout staticLayout = new StaticLayout(customProgressItemKeyValue.value, mTickTextPaint, skinSize, Layout.Alignment.ALIGN_NORMAL, 1f, 0, false);

                int tempHeight = staticLayout.getHeight();
                textTotalHeight += tempHeight;

                mStaticLayoutList.add(staticLayout);
            }

            // n labels have n-1 gaps. Example: three labels of 40px with margin M give 120 + 2M.
            textTotalHeight += (mTicks.size() - 1) * mVerticalTextMargin;

            // An exact height from the parent is kept; otherwise the labels decide it.
            if (modeHeight != MeasureSpec.EXACTLY) {
                height = textTotalHeight + getPaddingTop() + getPaddingBottom();
            }
            // A one-character layout gives the height of a single text line for the minimum
            // height.
            StaticLayout firstLayout = new StaticLayout("1", mTickTextPaint, skinSize, Layout.Alignment.ALIGN_NORMAL, 1f, 0, false);
            setMeasuredDimension(width, (int) Math.max(height, mThumbHeight + firstLayout.getHeight() / 2));
        } else {
            if (isOptionControl()) {
                double maxTextHeight = 0;
                // Same start/end formulas as onDraw, so label widths here match the track drawn
                // later; start is 2dp with ticks, and end leaves room for the thumb's width.
                start = mShowTick ? DisplayUtil.dp2Px(2) : 0;
                end = width - (mShowTick ? (mThumbHeight - start) : 0);
                progressTrueWidth = end - start;
                // Equal share per label. Example: a 300px track with 3 ticks gives 100px each.
                float eachTextSize = (float) (progressTrueWidth / mTicks.size());
                ArrayList<Integer> textHeightList = new ArrayList<>();
                mStaticLayoutList = new ArrayList<>();
                for (CustomProgressItemKeyValue customProgressItemKeyValue : mTicks) {
                    int index = mTicks.indexOf(customProgressItemKeyValue);

                    // 首尾两项的宽度会影响之后各项的文字宽度
                    if (isOptionControl()) {
                        if (index == 0) {
                            if (mTicks.size() > 1) {
                                // The first label may not pass the midpoint toward the second
                                // tick. With mMinProgress 0, mMaxProgress 2 and start 2, tick 1
                                // sits at 152, and 152 - 50 = 102 keeps the 100px share.
                                double progressEnd = getProgressEnd(String.valueOf(Double.parseDouble(mTicks.get(index + 1).key)));
                                eachTextSize = (float) Math.min(progressEnd - eachTextSize / 2, eachTextSize);
                            }
                        } else if (index == mTicks.size() - 1) {
                            if (mTicks.size() > 1) {
                                double minValue = Double.parseDouble(mTicks.get(index - 1).key);
                                double progressEnd = getProgressEnd(String.valueOf(minValue));
                                // The last label is limited to the space after the previous tick's
                                // x plus half a share.
                                eachTextSize = (float) Math.min(progressTrueWidth - (progressEnd + eachTextSize / 2), eachTextSize);
                            }
                        }
                    }
                    StaticLayout staticLayout = new StaticLayout(customProgressItemKeyValue.value, mTickTextPaint, (int) eachTextSize, Layout.Alignment.ALIGN_NORMAL, 1f, 0, false);

                    int tempHeight = staticLayout.getHeight();
                    mStaticLayoutList.add(staticLayout);

                    textHeightList.add(tempHeight);
                }
                // Tallest label sets the height; with no ticks it is 0.
                int tempHeight = textHeightList.isEmpty() ? (int) maxTextHeight : Collections.max(textHeightList);
                setMeasuredDimension(width, (int) (0 + mThumbHeight + tempHeight + DisplayUtil.dp2Px(6)));
            } else {
                setMeasuredDimension(width, (int) mThumbHeight + DisplayUtil.dp2Px(16));
            }
        }
    }

    private boolean isOptionControl() {
        return mControl != null && mControl.isOptionControl();
    }

    /**
     * Horizontal mode computes the geometry, syncs progressEnd from mProgress unless a drag is
     * active, clamps it, reapplies the control, then draws the track, progress, ticks with labels
     * and, if editable, the thumb. Vertical mode does the same along y, with the track ends inset
     * by half the first and last label heights.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (!mIsVertical) {
            start = mShowTick ? DisplayUtil.dp2Px(2) : 0;
            end = width - (mShowTick ? (mThumbHeight - start) : 0);
            // With ticks shown, the track is centered in the thumb-height strip, otherwise in the
            // whole view. Example: an 18dp thumb and a 6dp track give top 6dp and bottom 12dp.
            double top = ((mShowTick ? mThumbHeight : getHeight()) - mProgressHeight) * 1d / 2;
            double bottom = ((mShowTick ? mThumbHeight : getHeight()) + mProgressHeight) * 1d / 2;
            progressTrueWidth = end - start;

            //绘制ui
            if (!mIsDraging) {
                progressEnd = (float) getProgressEnd(mProgress);
                isFirst = false;
            }
            if (progressEnd <= start) {
                progressEnd = start;
            }

            if (progressEnd >= end) {
                progressEnd = end;
            }

            if (mControl != null) {
                // Reapplied on every frame so the color follows the value; setProgressColor
                // re-rasterizes both bitmaps each time.
                setControlTicksAndColor(mControl, mShowTick);
            }
            //画背景
            canvas.drawRoundRect(new RectF((float) start, (float) top, (float) end, (float) bottom), (float) mHalfProgressHeight, (float) mHalfProgressHeight, mRadiusPaint);
            if (progressEnd >= start) {
                //画进度
                canvas.drawRoundRect(new RectF((float) start, (float) top, (float) progressEnd, (float) bottom), (float) mHalfProgressHeight, (float) mHalfProgressHeight, mProgressPaint);
            }
            // Default label box width: the track split evenly among ticks.
            float eachSildeProgressTrueWidth = (float) ((mTicks != null && mTicks.size() > 0) ? (progressTrueWidth / mTicks.size()) : progressTrueWidth);
            if (mShowTick && tickBitmap != null && mTicks != null && mTicks.size() > 0) {
                // Centers the tick square in the thumb strip: (18dp - 10dp) / 2 = 4dp from the
                // top.
                double progressTop = (mThumbHeight - mTickDrawableHeight) / 2d;
                for (CustomProgressItemKeyValue customProgressItemKeyValue : mTicks) {
                    int index = mTicks.indexOf(customProgressItemKeyValue);
                    try {
                        double keyValue = Double.parseDouble(customProgressItemKeyValue.key);
                        // Written as negations so that NaN keys are skipped as well as keys
                        // outside [mMinProgress, mMaxProgress].
                        if (!(keyValue >= mMinProgress)) {
                            continue;
                        }
                        if (!(keyValue <= mMaxProgress)) {
                            continue;
                        }
                        // Left edge of this tick square along the track.
                        double cusX = getProgressEnd(String.valueOf(keyValue));
                        float textSize = mTickTextPaint.measureText(customProgressItemKeyValue.value);
                        // Labels are centered on the tick by default; the cases below align end
                        // labels to the track edges.
                        float realTextStartX = (float) (cusX - (textSize / 2f));
                        try {
                            if (mControl != null && mControl.isOptionControl()) {
                                if (index == 0) {
                                    realTextStartX = (float) (cusX - mHalfTickDrawableHeight);
                                } else if (index == mTicks.size() - 1) {
                                    realTextStartX = (float) (cusX - textSize + mHalfTickDrawableHeight);
                                }
                            } else {
                                // Numeric labels at the minimum start at the tick, and labels at
                                // the maximum end at it.
                                if (keyValue == mMinProgress) {
                                    realTextStartX = (float) (cusX - mHalfTickDrawableHeight);
                                } else if (keyValue == mMaxProgress) {
                                    realTextStartX = (float) ((cusX - textSize) + mHalfTickDrawableHeight);
                                }
                            }
                        } catch (Exception e) {
                            continue;
                        }

                        try {
                            if (isOptionControl()) {
                                if (index == 0) {//第一个
                                    if (mTicks.size() > 1) {
                                        // Same end-label narrowing as onMeasure, so drawn boxes
                                        // match the measured heights.
                                        double progressEnd = getProgressEnd(String.valueOf(Double.parseDouble(mTicks.get(index + 1).key)));
                                        eachSildeProgressTrueWidth = (float) Math.min(progressEnd - eachSildeProgressTrueWidth / 2, eachSildeProgressTrueWidth);
                                    }
                                } else if (index == mTicks.size() - 1) {//最后一个
                                    if (mTicks.size() > 1) {
                                        double minValue = Double.parseDouble(mTicks.get(index - 1).key);
                                        double progressEnd = getProgressEnd(String.valueOf(minValue));
                                        eachSildeProgressTrueWidth = (float) Math.min(progressTrueWidth - (progressEnd + eachSildeProgressTrueWidth / 2), eachSildeProgressTrueWidth);
                                    }
                                } else {
                                    // Middle labels go back to the equal share, undoing any
                                    // narrowing from an earlier end label.
                                    eachSildeProgressTrueWidth = (float) ((mTicks != null && mTicks.size() > 0) ? (progressTrueWidth / mTicks.size()) : progressTrueWidth);
                                }
                            }
                        } catch (Exception e) {
                            continue;
                        }

                        int textStartX = 0;
                        try {
                            // Option label box origin: the first starts at x 0, the last ends at
                            // its tick, middle ones are centered on their tick.
                            if (isOptionControl() && index != 0) {
                                if (index == mTicks.size() - 1) {
                                    textStartX = (int) (cusX - eachSildeProgressTrueWidth);
                                } else {
                                    textStartX = (int) (cusX - eachSildeProgressTrueWidth / 2);
                                }
                            }
                        } catch (Exception e) {
                            continue;
                        }
                        try {
                            // A tick exactly at the track end is pulled back half a tick so the
                            // square stays inside the track.
                            if (cusX == progressTrueWidth + start) {
                                cusX -= mHalfTickDrawableHeight;
                            }
                        } catch (Exception e) {
                            continue;
                        }

                        // First label left-aligned, last right-aligned, others centered within
                        // their box; if valueOf throws, this tick is skipped.
                        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
                        try {
                            if (index == 0) {
                                alignment = Layout.Alignment.valueOf("ALIGN_LEFT");
                            } else if (index == mTicks.size() - 1) {
                                alignment = Layout.Alignment.valueOf("ALIGN_RIGHT");
                            }
                        } catch (Exception e) {
                            continue;
                        }

                        // Ticks with a key above the current value, or all ticks when there is no
                        // value, use the fixed dim color and grey tick paint. Example: with
                        // mProgress "1.0" and keys 0, 1, 2, only key 2 is dim.
                        boolean isEmpty = TextUtils.isEmpty(mProgress);
                        if (isEmpty || (Float.parseFloat(mProgress) < keyValue)) {

                            mTickTextPaint.setColor(Color.parseColor("#9e9e9e"));

                            if (!isOptionControl()) {
                                // Numeric labels are single-line text on a baseline offset by the
                                // track height plus 2dp.
                                canvas.drawText(customProgressItemKeyValue.value, realTextStartX, (float) (getBaseLine(mTickTextPaint) + mProgressHeight + DisplayUtil.dp2Px(2)), mTickTextPaint);
                            } else {
                                // Option labels wrap inside their box and are drawn just below the
                                // thumb strip.
                                StaticLayout staticLayout = new StaticLayout(customProgressItemKeyValue.value, mTickTextPaint, (int) eachSildeProgressTrueWidth, alignment, 1f, 0, false);
                                canvas.translate(textStartX, (float) (mThumbHeight + DisplayUtil.dp2Px(2)));
                                staticLayout.draw(canvas); // 多行文字自动换行。
                                canvas.save();
                                canvas.translate(-textStartX, -(float) (mThumbHeight + DisplayUtil.dp2Px(2)));
                            }


                            //画刻度
                            canvas.translate((float) cusX, (float) progressTop);
                            // The canvas is translated rather than the rect moved because the
                            // BitmapShader is anchored at the canvas origin; this puts the bitmap
                            // inside the square.
                            canvas.drawRect(0, 0, (float) mTickDrawableHeight, (float) mTickDrawableHeight, mGreyTickDrawablePaint);
                            canvas.translate(-(float) cusX, -(float) progressTop);
                        } else {
                            mTickTextPaint.setColor(mTickTextColor);

                            if (!isOptionControl()) {
                                canvas.drawText(customProgressItemKeyValue.value, realTextStartX, (float) (getBaseLine(mTickTextPaint) + mProgressHeight + DisplayUtil.dp2Px(2)), mTickTextPaint);
                            } else {
                                StaticLayout staticLayout = new StaticLayout(customProgressItemKeyValue.value, mTickTextPaint, (int) eachSildeProgressTrueWidth, alignment, 1f, 0, false);
                                canvas.translate(textStartX, (float) (mThumbHeight + DisplayUtil.dp2Px(2)));
                                staticLayout.draw(canvas); // 多行文字自动换行。
                                canvas.save();
                                canvas.translate(-textStartX, -(float) (mThumbHeight + DisplayUtil.dp2Px(2)));
                            }

                            //画刻度
                            canvas.translate((float) cusX, (float) progressTop);
                            canvas.drawRect(0, 0, (float) mTickDrawableHeight, (float) mTickDrawableHeight, mTickDrawablePaint);
                            canvas.translate(-(float) cusX, -(float) progressTop);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            // The thumb is only drawn when editing is allowed.
            if (mCanEdit) {
                if (seekbar != null) {
                    // Thumb left edge relative to start; at the very end it moves back half a
                    // tick, matching the last tick marker.
                    double translateX = progressEnd - start;
                    double translateY = 0;
                    if (progressEnd == start + progressTrueWidth) {//最后一个刻度
                        translateX = progressEnd - start - mHalfTickDrawableHeight;
                    }
                    canvas.translate((float) translateX, (float) translateY);
                    // An empty value, or "-1" (a deselected option), shows the grey thumb.
                    if (TextUtils.isEmpty(mProgress) || (mControl.isOptionControl() && "-1".equals(mProgress))) {
                        canvas.drawRect(0, 0, (float) mThumbHeight, (float) mThumbHeight, mSeekBarGrayPaint);
                    } else
                        canvas.drawRect(0, 0, (float) mThumbHeight, (float) mThumbHeight, mSeekBarPaint);

                }
            }

        } else {
            // The vertical track starts and ends at the middles of the first and last labels, so
            // tick centers can line up with label centers.
            int fristHeiHight = 0;
            try {
                fristHeiHight = mStaticLayoutList.get(0).getHeight() / 2;
            } catch (Exception e) {
                e.printStackTrace();
            }
            int lastHeiHight = 0;
            try {
                lastHeiHight = mStaticLayoutList.get(mStaticLayoutList.size() - 1).getHeight() / 2;
            } catch (Exception e) {

            }
            start = fristHeiHight;
            end = height - lastHeiHight;
            progressTrueWidth = end - start;

            //画背景
            canvas.drawRoundRect(new RectF((float) (mHalfThumbHeight - mHalfProgressHeight), (float) start, (float) (mHalfThumbHeight + mHalfProgressHeight), (float) end), (float) mHalfProgressHeight, (float) mHalfProgressHeight, mRadiusPaint);

            //绘制ui
            if (!mIsDraging) {
                progressEnd = (float) getProgressEnd(mProgress);
                isFirst = false;
            }
            if (progressEnd <= start) {
                progressEnd = start;
            }

            if (progressEnd >= end) {
                progressEnd = end;
            }

            if (mControl != null) {
                setControlTicksAndColor(mControl, mShowTick);
            }

            if (progressEnd >= start) {
                //画进度
                canvas.drawRoundRect(new RectF((float) (mHalfThumbHeight - mHalfProgressHeight), (float) start, (float) (mHalfThumbHeight + mHalfProgressHeight), (float) progressEnd), (float) mHalfProgressHeight, (float) mHalfProgressHeight, mProgressPaint);
            }
            if (mShowTick && tickBitmap != null && mTicks != null && mTicks.size() > 0) {
                double progressTop = (mThumbHeight - mTickDrawableHeight) / 2d;
                for (CustomProgressItemKeyValue customProgressItemKeyValue : mTicks) {
                    int index = mTicks.indexOf(customProgressItemKeyValue);
                    try {
                        double keyValue = Double.parseDouble(customProgressItemKeyValue.key);
                        if (!(keyValue >= mMinProgress)) {
                            continue;
                        }
                        if (!(keyValue <= mMaxProgress)) {
                            continue;
                        }
                        double cusX = getProgressEnd(String.valueOf(keyValue));
                        double cusY;
                        // The first tick is centered on the track start; later ones are centered
                        // on their getProgressEnd y.
                        if (index == 0) {
                            cusY = start - mHalfTickDrawableHeight;
                        } else {
                            cusY = cusX - mHalfTickDrawableHeight;
                        }
                        // Same dim-versus-active rule as horizontal mode: keys above the value are
                        // dim.
                        if (TextUtils.isEmpty(mProgress) || (keyValue > Float.parseFloat(mProgress))) {
                            mTickTextPaint.setColor(Color.parseColor("#9e9e9e"));

                            //画刻度
                            canvas.translate((float) progressTop, (float) cusY);
                            canvas.drawRect(0, 0, (float) mTickDrawableHeight, (float) mTickDrawableHeight, mGreyTickDrawablePaint);
                        } else {
                            mTickTextPaint.setColor(mTickTextColor);

                            //画刻度
                            canvas.translate((float) progressTop, (float) cusY);
                            canvas.drawRect(0, 0, (float) mTickDrawableHeight, (float) mTickDrawableHeight, mTickDrawablePaint);
                        }

                        canvas.translate(-(float) progressTop, -(float) cusY);

                        //画刻度文字
                        float frontY = 0;
                        // Label top = heights of earlier labels + one margin per earlier label,
                        // the same sum getProgressEnd uses. Half this label's height further down
                        // is exactly its tick center.
                        if (index == 0) {
                            frontY = index;
                        } else {
                            frontY = (float) (getFronTextHeight(index) + mVerticalTextMargin * index);
                        }
                        canvas.translate((float) (mThumbHeight + mVerticalTextLeftMargin), frontY);

                        StaticLayout staticLayout = mStaticLayoutList.get(index);
                        // Copies the tick state color onto the layout's paint so the label matches
                        // its tick.
                        TextPaint textPaint = staticLayout.getPaint();
                        if (textPaint != null) {
                            textPaint.setColor(mTickTextPaint.getColor());
                        }
                        staticLayout.draw(canvas); // 多行文字自动换行。
                        canvas.save();
                        canvas.translate(-(float) (mThumbHeight + mVerticalTextLeftMargin), -frontY);
                    } catch (Exception e) {

                    }
                }
            }

            if (mCanEdit) {
                if (seekbar != null) {
                    // Centers the thumb on progressEnd along y; at index 0 and at the last index
                    // it moves half a stroke inward.
                    float left = (float) (progressEnd - mHalfThumbHeight);
                    double top = 0;
                    try {
                        double value = Double.parseDouble(mProgress);
                        if (value == 0) {
                            left += mHalfThumbStrokeHeight;
                        } else if (value == mTicks.size() - 1) {
                            left += -mHalfThumbStrokeHeight;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // In vertical mode the thumb shifts along y only; x stays at 0.
                    canvas.translate((float) top, left);
                    if (TextUtils.isEmpty(mProgress) || (mControl.isOptionControl() && "-1".equals(mProgress))) {
                        canvas.drawRect(0, 0, (float) mThumbHeight, (float) mThumbHeight, mSeekBarGrayPaint);
                    } else
                        canvas.drawRect(0, 0, (float) mThumbHeight, (float) mThumbHeight, mSeekBarPaint);
                    canvas.translate(0, -left);
                }
            }
        }
    }

    /**
     * Half of the 2dp stroke width used on the thumb drawable.
     */
    private double mHalfThumbStrokeHeight = DisplayUtil.dp2Px(2) / 2;

    /**
     * Baseline that vertically centers text in the measured height: h/2 - (top + bottom)/2.
     * Example: h 60, top -30, bottom 8 gives 30 + 15 - 4 = 41.
     */
    public int getBaseLine(Paint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        int baseline = (int) (getMeasuredHeight() / 2 - fm.top / 2 - fm.bottom / 2);
        return baseline;
    }

    /**
     * Ignores touches unless editable. Down records the start and a value snapshot. Move drags
     * numeric bars only. Up either selects an option by tap, snaps a numeric value to a tick or
     * step, and then notifies the listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCanEdit) {
            int x;
            x = (int) event.getX();

            if (x < 0) {
                x = 0;
            } else if (x > getMeasuredWidth()) {
                x = getMeasuredWidth();
            }

            //活动事件
            switch (event.getAction()) {
                // Blocks parent interception so a scrolling parent cannot steal the drag, and
                // returns true to receive the rest of the gesture.
                case MotionEvent.ACTION_DOWN:
                    mStartX = mLastX = event.getX();
                    mStartY = mLastY = event.getY();
                    mIsDraging = false;
                    mClickProgress = mProgress;
                    getParentForAccessibility().requestDisallowInterceptTouchEvent(true); //不允许父控件拦截事件
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Option controls do not drag; the gesture goes back to the parent so it can
                    // scroll.
                    if (isOptionControl()) {
                        getParentForAccessibility().requestDisallowInterceptTouchEvent(false); //允许父控件拦截事件
                        return false;
                    } else {
                        mLastX = event.getX();
                        mLastY = event.getY();
                        mDistX = mLastX - mStartX;
                        mDistY = mLastY - mStartY;
                        // Each move of at least 1px adds the delta to progressEnd, then resets
                        // mStartX so deltas stay incremental. Example: progressEnd 100 and a move
                        // from x 50 to 53 give 103.
                        if (Math.abs(mDistX) >= 1) {
                            mIsDraging = true;
                            progressEnd = progressEnd + mDistX;
                            if (progressEnd <= start) {
                                progressEnd = start;
                            }

                            if (progressEnd >= end) {
                                progressEnd = end;
                            }
                            mStartX = event.getX();
                            // Converts the new position to a value and notifies onProgressChange.
                            setMoveLeft(progressEnd);
                            checkIsMoveColorChange();
                        }
                        invalidate();
                        return true;
                    }
                case MotionEvent.ACTION_UP:
                    mIsDraging = false;
                    float nowX = event.getX();
                    float nowY = event.getY();

                    if (isOptionControl()) {
                        if (!mIsVertical) {
                            // A release more than 6px from the press on either axis is not a tap,
                            // so it is ignored without any notification.
                            if (Math.abs(nowX - mStartX) > 6 || Math.abs(nowY - mStartY) > 6) {
                                return false;
                            } else {
                                double cusX = nowX;
                                progressEnd = cusX;
                                if (progressEnd <= start) {
                                    progressEnd = start;
                                }

                                if (progressEnd >= end) {
                                    progressEnd = end;
                                }
                                // Pixels per option index = track / mMaxProgress, rounded to the
                                // nearest index. Example: a 300px track with max 3 gives 100px; a
                                // tap at start+160 gives 1 with remainder 60 ≥ 50, so index 2.
                                float eachTrueWidth = (float) (1 * (progressTrueWidth / mMaxProgress));
                                int index = (int) ((cusX - start) / eachTrueWidth);
                                if ((cusX - start) % eachTrueWidth >= eachTrueWidth / 2) {
                                    index = index + 1;
                                }
                                // Tapping the option that is already selected sets "-1"
                                // (deselect). With an empty mProgress the tap leaves it empty.
                                if (!TextUtils.isEmpty(mProgress)) {
                                    float currentProgress = Float.parseFloat(mProgress);
                                    if (currentProgress == index) {
                                        mProgress = "-1";
                                    } else {
                                        mProgress = String.valueOf(index);
                                    }
                                }

                                // "-1" clamps to the minimum, so the fill collapses to start.
                                progressEnd = (float) getProgressEnd(mProgress);
                                checkIsMoveColorChange();
                            }
                        } else if (Math.abs(nowX - mStartX) > 6 || Math.abs(nowY - mStartY) > 6) {
                            return false;
                        } else {
                            // Vertical option tap: picks the tick whose y is nearest the tap.
                            // Example: ticks at 20, 90 and 160 with a tap at 110 pick index 1.
                            progressEnd = nowY;
                            if (progressEnd <= start) {
                                progressEnd = start;
                            }

                            if (progressEnd >= end) {
                                progressEnd = end;
                            }

                            ArrayList<Double> beseSub = new ArrayList<>();
                            for (CustomProgressItemKeyValue item : mTicks) {
                                double cusY = getProgressEnd(String.valueOf(Double.parseDouble(item.key)));
                                beseSub.add(Math.abs(progressEnd - cusY));
                            }
                            // With no ticks the list is empty, so indexOf returns -1.
                            double minDouble = 0f;
                            if (!beseSub.isEmpty()) {
                                minDouble = Collections.min(beseSub);
                            }
                            int index = beseSub.indexOf(minDouble);

                            if (!TextUtils.isEmpty(mProgress)) {
                                float currentProgress = Float.parseFloat(mProgress);
                                if (currentProgress == index) {
                                    mProgress = "-1";
                                } else {
                                    mProgress = String.valueOf(index);
                                }
                            }
                            progressEnd = (float) getProgressEnd(mProgress);
                            checkIsMoveColorChange();
                        }
                    } else {
                        if (mControl != null) {
                            boolean click = false;
                            if (mTicks != null) {
                                //当移动距离小于刻度的距离时，判定点击了刻度位置
                                if (Math.abs(nowX - mStartX) <= mHalfTickDrawableHeight * 2) {
                                    for (CustomProgressItemKeyValue customProgressItemKeyValue : mTicks) {
                                        try {
                                            double keyValue = Double.parseDouble(customProgressItemKeyValue.key);
                                            if (!(keyValue >= mMinProgress)) {
                                                continue;
                                            }
                                            if (!(keyValue <= mMaxProgress)) {
                                                continue;
                                            }
                                            double cusX = getProgressEnd(String.valueOf(keyValue));
                                            if (Math.abs(nowX - cusX) <= mHalfTickDrawableHeight * 2) {
                                                mProgress = String.valueOf(keyValue);
                                                progressEnd = (float) getProgressEnd(mProgress);
                                                click = true;
                                                checkIsMoveColorChange();
                                                break;
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                }
                            }
                            if (!click) {
                                // Step snapping: num = (value - min) / step, and (int)(num + 0.5)
                                // rounds it. Example: min 0, step 10, value 27 gives num 2.7,
                                // rounded 3, value 30.0; value 24 gives 20.0.
                                if (mProgressBuchang > 0) {
                                    if (!TextUtils.isEmpty(mProgress)) {
                                        float currentValue = Float.parseFloat(mProgress);
                                        double num = (currentValue - mMinProgress) / mProgressBuchang * 1d;
                                        // 按步长四舍五入
                                        int roundedNum = (int) (0.5d + num);
                                        int floorNum = (int) num;
                                        float steppedValue = (float) ((roundedNum - floorNum >= 1 ? (double) roundedNum : floorNum) * mProgressBuchang) + mMinProgress;
                                        progressEnd = (float) getProgressEnd(String.valueOf(steppedValue));
                                        mProgress = String.valueOf(steppedValue);
                                        checkIsMoveColorChange();
                                    }
                                }
                            }
                        }
                    }
                    // Option controls always report onDragEnd with the option at index mProgress
                    // (null if "-1" or unparsable). Numeric controls compare the value with the
                    // touch-down snapshot.
                    if (mOnProgressChangeListener != null) {
                        if (isOptionControl()) {
                            SelectOptionValue selectOptions = null;
                            try {
                                selectOptions = mAllOptions.get(Integer.parseInt(mProgress));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mOnProgressChangeListener.onDragEnd(getValueByProgress(), selectOptions);
                        } else {
                            // Null or empty strings become "" so the equals comparison below
                            // cannot meet null.
                            if (TextUtils.isEmpty(mClickProgress)) {
                                mClickProgress = "";
                            }
                            if (TextUtils.isEmpty(mProgress)) {
                                mProgress = "";
                            }
                            if (!mProgress.equals(mClickProgress)) {
                                if (TextUtils.isEmpty(mClickProgress) || TextUtils.isEmpty(mProgress)) {
                                    mOnProgressChangeListener.onDragEnd(getValueByProgress(), null);
                                } else {
                                    try {
                                        // Strings that differ but parse to the same number, such
                                        // as "5" and "5.0", count as unchanged.
                                        if (Double.parseDouble(mClickProgress) == Double.parseDouble(mProgress)) {
                                            mOnProgressChangeListener.onDragResetValue();
                                        } else {
                                            mOnProgressChangeListener.onDragEnd(getValueByProgress(), null);
                                        }
                                    } catch (Exception e) {
                                        mOnProgressChangeListener.onDragEnd(getValueByProgress(), null);
                                    }
                                }
                            } else {
                                mOnProgressChangeListener.onDragResetValue();
                            }
                        }
                    }
                    // The gesture is over, so the parent may intercept again.
                    getParentForAccessibility().requestDisallowInterceptTouchEvent(false); //允许父控件拦截事件
                    break;
            }
            // Redraws after every editable event that reaches here; the super result is still
            // returned.
            invalidate();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Recolors after a value change. Option controls rebuild the tick list from mAllOptions and
     * use the selected option's color or the default. Numeric controls change color only in
     * threshold mode; a static color stays.
     */
    private void checkIsMoveColorChange() {
        if (mControl != null) {
            String colorValue = "#2196f3";
            if (mControl.isOptionControl()) {
                if (mShowTick) {
                    ArrayList<CustomProgressItemKeyValue> ticks = WorkSheetControlUtils.covertOptionToTickList(mAllOptions);
                    setTicks(ticks);
                }
                try {
                    if (!TextUtils.isEmpty(mAllOptions.get(Integer.parseInt(mProgress)).mColor)) {
                        colorValue = mAllOptions.get(Integer.parseInt(mProgress)).mColor;
                    }
                } catch (Exception e) {

                }
                setProgressColor((Color.parseColor(colorValue)));
            } else {
                int type = 1;//1是静态颜色   2是渐变颜色
                if (mControl.mProgressColorItemData != null) {
                    type = mControl.mProgressColorItemData.type;
                }
                if (type == 2) {//渐变颜色
                    String moveColor = getControlMoveColor();
                    if (!TextUtils.isEmpty(moveColor)) {
                        colorValue = moveColor;
                    }
                    setProgressColor((Color.parseColor(colorValue)));
                }
            }
        }
    }

    /**
     * Linear position-to-value mapping. Example: start 2, track 300, progressEnd 152, range 0–100
     * give 0.5 and 50.0. With a listener attached, mProgress is replaced by getValueByProgress and
     * reported.
     */
    private void setMoveLeft(double progressEnd) {
        Log.d(TAG, "progressEnd:" + progressEnd);
        double percent = (progressEnd - start) / progressTrueWidth * 1d;
        Log.d(TAG, "percent:" + percent);
        double progress = mMinProgress + ((mMaxProgress - mMinProgress) * percent);
        Log.d(TAG, "progress:" + progress);

        mProgress = String.valueOf(progress);
        if (mOnProgressChangeListener != null) {
            mProgress = getValueByProgress();
            mOnProgressChangeListener.onProgressChange(mProgress);
        }

        invalidate();//重绘
    }

    /**
     * Returns "" for an empty mProgress; otherwise the value is computed from progressEnd, not
     * from mProgress, as a float string.
     */
    private String getValueByProgress() {
        String value = "";
        if (!TextUtils.isEmpty(mProgress)) {
            // 进度文本须为数字
            Float.parseFloat(mProgress);

            double percent = (progressEnd - start) / progressTrueWidth * 1d;

            float trueProgress = (float) (mMinProgress + ((mMaxProgress - mMinProgress) * percent));

            value = String.valueOf(trueProgress);
        }
        return String.valueOf(value);
    }

    /**
     * Value-to-pixel mapping. An empty value maps to start, and values are clamped to [min, max].
     * Vertical option bars return the middle of label index (int) value. Others return start +
     * track × (value - min)/(max - min). Example: range 0–10, track 200, start 2 and value 2.5
     * give 52. A zero range maps to start.
     */
    private double getProgressEnd(String value) {
        double progressEnd = 0;
        if (TextUtils.isEmpty(value)) {
            return start + progressEnd;
        } else {
            double temp = Double.parseDouble(value);
            if (temp > mMaxProgress) {
                temp = mMaxProgress;
            }
            if (temp < mMinProgress) {
                temp = mMinProgress;
            }
            if (mIsVertical && isOptionControl()) {
                if (temp >= mMinProgress && temp <= mMaxProgress) {
                    // The cast truncates, so 1.7 uses label 1; this path reads the layouts built
                    // in onMeasure.
                    int index = (int) temp;
                    StaticLayout staticLayout = mStaticLayoutList.get(index);

                    double okTextHeight = getFronTextHeight(index);
                    // Y of the label's middle: one margin per earlier label, plus the earlier
                    // label heights, plus half its own height. Labels are laid out from 0, so
                    // start is not added.
                    progressEnd = mVerticalTextMargin * index + (staticLayout.getHeight() / 2) + okTextHeight;
                    return progressEnd;
                }
            } else {
                if (temp >= mMinProgress && temp <= mMaxProgress) {
                    double percent = 0;
                    float trueMax = mMaxProgress - mMinProgress;
                    if (trueMax != 0) {
                        percent = (temp - mMinProgress) / (mMaxProgress - mMinProgress) * 1d;
                    }
                    progressEnd = progressTrueWidth * percent;
                    return start + progressEnd;
                }
            }

            return start + progressEnd;
        }
    }

    /**
     * Sum of the heights of the layouts before index. Example: heights 40, 60 and 40 with index 2
     * give 100.
     */
    private double getFronTextHeight(int index) {
        double okTextHeight = 0d;
        if (mStaticLayoutList != null) {
            int textHeight = 0;
            for (StaticLayout staticLayout1 : mStaticLayoutList) {
                int tempIndex = mStaticLayoutList.indexOf(staticLayout1);
                if (tempIndex < index) {
                    textHeight += staticLayout1.getHeight();
                }
            }
            okTextHeight = textHeight;
        }
        return okTextHeight;
    }

    /**
     * Rasterizes the drawable into a new ARGB_8888 bitmap of the given size (truncated to int);
     * setBounds resizes the drawable itself as a side effect. A null drawable gives null.
     */
    private Bitmap drawableToBitmap(Drawable drawable, double width, double height) {
        if (drawable == null) {
            return null;
        }
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, (int) width, (int) height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The step expressed in pixels: step / range × track. Example: step 10, range 100 and track
     * 300 give 30px; a zero range gives 0.
     */
    private double getTrueBuChange() {
        double trueWidth = 0;
        float trueMax = mMaxProgress - mMinProgress;
        if (trueMax != 0) {
            trueWidth = (mProgressBuchang / (mMaxProgress - mMinProgress)) * progressTrueWidth * 1d;
        }
        return trueWidth;
    }

    /**
     * 设置值改变监听器
     */
    public void setOnProgressChangeListener(onProgressChangeListener mOnProgressChangeListener) {
        this.mOnProgressChangeListener = mOnProgressChangeListener;
    }

    /**
     * Keeps the list reference as given without redrawing; label layouts follow on the next
     * onMeasure.
     */
    public void setTicks(ArrayList<CustomProgressItemKeyValue> ticks) {
        mTicks = ticks;
    }

    /**
     * No invalidate here; the thumb appears or disappears on the next draw.
     */
    public void setmCanEdit(boolean mCanEdit) {
        this.mCanEdit = mCanEdit;
    }

}
