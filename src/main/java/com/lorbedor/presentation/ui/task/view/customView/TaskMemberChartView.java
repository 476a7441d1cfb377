/*
 * Draws one Gantt-chart bar for a task in a 40dp-high view and turns short taps on it into
 * callbacks. setTask stores the task and the caller's pixel measurements, picks the expand icon,
 * measures and invalidates. onDraw then uses mTimebarType to choose one of ten drawing routines.
 * Each routine first resets the shared mRadius from a segment length, then paints a background
 * band and a coloured segment, and may add an arrow, a name, an overdue label or the expand icon.
 * Routines that draw the icon also record its horizontal hit range, which onClick reads after a
 * later ACTION_UP.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.GanttTasks;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * A plain View with no child layout; all geometry is computed in pixels from dp constants in
 * initView and from widths passed to setTask.
 */
public class TaskMemberChartView extends View {

    private int mMaxWidth;
    private int mHeight;
    //任务高度
    private int mBarHeight;
    //圆角半径
    private int mRadius;
    private int mMinRadius;
    private Paint mPaint;
    private Paint mPaintExpend;
    private Paint mTextPaint;
    private Paint mDueTextPaint;
    //view尺寸
    private int mViewWidth;
    private int mExpendWidth;
    private int mExpendHeight;
    private int mTextPadding;
    /**
     * Set to half the bar height, so the triangular arrow drawn at a segment's open end is 10dp
     * deep while the bar is 20dp tall.
     */
    private int mRangleWidth;
    private int mDefaultWidth;
    //截止日期区域宽度
    private int mDueEndWidth;
    /**
     * Read by setTask when it derives the week-view day width, so it only affects that value if it
     * is set before setTask runs.
     */
    private boolean mshowWeekend;
    /**
     * Pixel length of the coloured segment measured back from its right end; the no-start routines
     * draw it and also use it to pick the radius. Only the eight-argument setTask sets it, and the
     * shorter overload passes 0.
     */
    private int mEndFront;
    private Paint mGrayBgPaint;

    private GanttTasks mTask;
    /**
     * Vertical band of the bar inside the view: with a 40dp view and a 20dp bar they are 10dp and
     * 30dp. Both drawing and the click test use this band.
     */
    private int mTop, mBottom;
    //点击开始时间
    private long mLastTime;
    //点击结束时间
    private long mCurrentTime;
    //点击坐标x
    private float mClickX;
    //点击坐标y
    private float mClickY;
    private String mStartTime;
    private String mEndTime;
    //最长文字长度
    private int mMaxTextWidth;

    /**
     * Only the boolean constructor sets this; with the other constructors it stays false, so no
     * icon is drawn and the icon hit range stays 0..0.
     */
    private boolean mIsShowExpend;
    private int mExpendTop;
    private int mExpendBottom;
    /**
     * Horizontal hit range of the expand icon, written by a draw routine and read by onClick;
     * until a routine writes them both are 0, so no x can fall strictly between them.
     */
    private int mExpendLeft;
    private Bitmap mExpendBitmap;
    private int mExpendRight;
    private int mCalendarViewType;
    //24小时的长度
    private int mDeafult24Width;
    //区域宽度
    private int mAreaWidth;
    /**
     * Selects the draw routine in onDraw and the hit rule in onClick; values outside 0..9 draw
     * nothing and ignore taps.
     */
    private int mTimebarType;
    //文字是否在外面
    private boolean mTextOut;
    private int mBarWidthShowText;

    private OnTimeBarClickListener mOnTimeBarClickListener;
    /**
     * Callbacks fired from onClick: jumpToTaskDetail for taps on the bar, expendOrOpen for taps
     * inside the recorded icon range.
     */
    public interface OnTimeBarClickListener {
        void jumpToTaskDetail();
        void expendOrOpen();
    }


    public TaskMemberChartView(Context context) {
        this(context,null);
    }

    public TaskMemberChartView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TaskMemberChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Flag is assigned after the delegated constructor has already run initView, which does not
     * read it.
     */
    public TaskMemberChartView(Context context,boolean isShowExpend){
        this(context);
        mIsShowExpend = isShowExpend;
    }

    /**
     * Converts all dp sizes to pixels once and prepares the paints. The expand bitmap is built
     * last because drawableToBitmap sizes it from mExpendWidth and mExpendHeight, which must
     * already be set.
     */
    private void initView(){
        mHeight = DisplayUtil.dp2Px(40);
        mMinRadius = DisplayUtil.dp2Px(2);
        mBarHeight = DisplayUtil.dp2Px(20);
        mTextPadding = DisplayUtil.dp2Px(8);
        // Arrow depth is half the bar height: 20dp bar gives a 10dp triangle.
        mRangleWidth = mBarHeight / 2;
        mDefaultWidth = DisplayUtil.dp2Px(160);
        mExpendWidth = DisplayUtil.dp2Px(20);
        mExpendHeight = DisplayUtil.dp2Px(20);
        mRadius = DisplayUtil.dp2Px(12);
        // Vertically centres the 20dp icon in the 40dp view: top 10dp, bottom 30dp, the same
        // offset the draw routines later use in canvas.translate.
        mExpendTop = (mHeight - mExpendHeight) / 2;
        mExpendBottom = (mHeight + mExpendHeight) / 2;

        mPaint = new Paint();
        mTextPaint = new Paint();
        mDueTextPaint = new Paint();
        mGrayBgPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStyle(Paint.Style.FILL);
        mDueTextPaint.setStyle(Paint.Style.FILL);
        mGrayBgPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mTextPaint.setAntiAlias(true);
        mDueTextPaint.setAntiAlias(true);
        mGrayBgPaint.setAntiAlias(true);
        //设置任务条灰色背景
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.gray_task_bar_bg));
        mTextPaint.setTextSize(DisplayUtil.sp2Px(14));
        mDueTextPaint.setTextSize(DisplayUtil.sp2Px(14));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDueTextPaint.setTextAlign(Paint.Align.CENTER);
        mDueTextPaint.setColor(ResUtil.getColorRes(R.color.red));
        mTop = (mHeight - mBarHeight) / 2;
        mBottom = (mHeight + mBarHeight) / 2;
        // A placeholder icon; setTask replaces the bitmap and the shader with the plus or minus
        // icon.
        mExpendBitmap = drawableToBitmap(getResources().getDrawable(R.drawable.ic_arrow_right));
        mPaintExpend = new Paint();
        mPaintExpend.setAntiAlias(true);
        mPaintExpend.setShader(new BitmapShader(mExpendBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }

    public void setTask(GanttTasks task,int mMaxWidth,int calendarViewType,int timebarType,int viewWidth,int dueEndWidth,boolean isTextOut){
        setTask(task,mMaxWidth,calendarViewType,timebarType,viewWidth,dueEndWidth,isTextOut,0);
    }

    /**
     * Must run before any drawing, because every draw routine and setShowWeekend dereference
     * mTask. mMaxWidth is stored but none of the drawing shown here reads it.
     */
    public void setTask(GanttTasks task,int mMaxWidth,int calendarViewType,int timebarType,int viewWidth,int dueEndWidth,boolean isTextOut,int mEndFront){
        mTask = task;
        this.mMaxWidth = mMaxWidth;
        mViewWidth = viewWidth;
        mDueEndWidth = dueEndWidth;
        this.mEndFront = mEndFront;
        mTextOut = isTextOut;
        mCalendarViewType = calendarViewType;

        // Chooses the pixel width of one grid cell per calendar view. Day view at density 1:
        // 56/9*24 = 149.33, stored as 149. Month view: 136/30 = 4.53, stored as 4. Any other type
        // keeps the previous mAreaWidth and mDeafult24Width.
        if (calendarViewType == 0) {
            mAreaWidth = DisplayUtil.dp2Px(56);//day[area_des]
            mDeafult24Width = (int) (mAreaWidth / 9D * 24);
        } else if (calendarViewType == 1) {
            mAreaWidth = DisplayUtil.dp2Px(96);//week[area_des]
            if (mshowWeekend) {
                mDeafult24Width = (int) (mAreaWidth / 7D);
            } else {
                mDeafult24Width = (int) (mAreaWidth / 5D);
            }
        } else if (calendarViewType == 2) {
            mAreaWidth = DisplayUtil.dp2Px(136);//Month[area_ddes]
            mDeafult24Width = (int) (mAreaWidth / 30D);
        }
        setViewSize();
        mTimebarType = timebarType;
        mStartTime = TextUtils.isEmpty(task.start_time) ? "" : task.start_time;
        mEndTime = TextUtils.isEmpty(task.dead_line) ?
                "" : task.dead_line;
        // The raw pixel values are passed as measure specs; with no mode bits they decode as
        // UNSPECIFIED with that size, so onMeasure sees viewWidth as the width.
        measure(mViewWidth, mHeight);
        // isExpend true shows the plus icon and false shows the minus. A new shader is needed
        // because a BitmapShader is bound to the bitmap it was built with.
        if (task.isExpend) {
            mExpendBitmap = drawableToBitmap(getResources().getDrawable(R.drawable.ic_plus));
        } else {
            mExpendBitmap = drawableToBitmap(getResources().getDrawable(R.drawable.ic_minus));
        }
        mPaintExpend.setShader(new BitmapShader(mExpendBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        invalidate();
    }

    /**
     * @return void
     * @desc 根据开始时间和结束时间计算圆角大小
     */
    private void getRadiusByTask(){
        //完成任务不显示圆角
        if (!TextUtils.isEmpty(mTask.start_time) && TextUtils.isEmpty(mTask.dead_line)){
            int lengthEveryDay = 0;
            if (TextUtils.isEmpty(mTask.completeTime)){
                if (mCalendarViewType == 0) {
                    lengthEveryDay = (int) (24D / (mAreaWidth / 9D));
                } else if (mCalendarViewType == 1) {
                    if (mshowWeekend) {
                        lengthEveryDay = (int) (mAreaWidth / 7D);
                    } else {
                        lengthEveryDay = (int) (mAreaWidth / 5D);
                    }
                } else {
                    lengthEveryDay = (int) (mAreaWidth / 30D);
                }
            }
            getRadiusByTimeLength(lengthEveryDay);
        }else if (TextUtils.isEmpty(mTask.start_time) && !TextUtils.isEmpty(mTask.dead_line)){
            int lengthEveryDay = 0;
            if (mCalendarViewType == 0) {
                lengthEveryDay = (int) (24D / (mAreaWidth / 9D));
            } else if (mCalendarViewType == 1) {
                if (mshowWeekend) {
                    lengthEveryDay = (int) (mAreaWidth / 7D);
                } else {
                    lengthEveryDay = (int) (mAreaWidth / 5D);
                }
            } else {
                lengthEveryDay = (int) (mAreaWidth / 30D);
            }
            getRadiusByTimeLength(lengthEveryDay);
        }else {
            getRadiusByTimeLength(0);
        }
    }

    /**
     * @param startTime
     * @param endTime
     * @return int
     * @desc 解析两个时间，目前始终返回0
     */
    public int getLengthByTwoTime(String startTime,String endTime){
        Date date = new Date();
        Date date1 = new Date();
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        date = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm:ss");
        date1 = DateUtil.getDate(endTime, "yyyy-MM-dd HH:mm:ss");
        from.setTime(date);
        to.setTime(date1);
        return 0;
    }
    /**
     * @param lengthEveryDay
     * @return void
     * @desc 根据两个时间之间的时间长度和尺子长度确定圆角大小
     */
    public void getRadiusByTimeLength(int lengthEveryDay){
        // Maps a segment length in pixels to a corner radius, with each threshold compared
        // strictly. Example: a 30dp segment is not over 40dp but is over 20dp, so the radius is
        // 6dp; a 4dp segment gets 2dp. The result overwrites the shared mRadius that the next
        // drawing steps use.
        if (lengthEveryDay > DisplayUtil.dp2Px(40)){
            mRadius = DisplayUtil.dp2Px(12);
        }else if (lengthEveryDay > DisplayUtil.dp2Px(20)){
            mRadius = DisplayUtil.dp2Px(6);
        }else if (lengthEveryDay > DisplayUtil.dp2Px(4)){
            mRadius = DisplayUtil.dp2Px(4);
        }else{
            mRadius = DisplayUtil.dp2Px(2);
        }
    }

    /**
     * setViewSize reads mTask's fields, so calling this before setTask throws. It does not
     * recompute mDeafult24Width.
     */
    public void setShowWeekend(boolean showWeekend){
        mshowWeekend = showWeekend;
        setViewSize();
        invalidate();
    }

    private void setViewSize(){
        DateUtil.getTaskGanttBarWidth(mTask.start_time,mTask.dead_line,mTask.completeTime,mshowWeekend,mAreaWidth,mCalendarViewType);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width == 0 ? mDefaultWidth:width ,mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Maps the type code to its drawing. Types 0-3 are blue or gray bars, 4-5 add a red
        // overdue part and label, and 6-9 are green completed bars, some with red overdue parts.
        switch (mTimebarType) {
            case 0:
                drawNormal(canvas);
                break;
            case 1:
                drawNormalNoEnd(canvas);
                break;
            case 2:
                drawNormalNoStart(canvas);
                break;
            case 3:
                drawNormalNoTime(canvas);
                break;
            case 4:
                drawDueNormal(canvas);
                break;
            case 5:
                drawDueNoStartTime(canvas);
                break;
            case 6:
                drawCompleteNormal(canvas);
                break;
            case 7:
                drawCompleteNoStart(canvas);
                break;
            case 8:
                drawCompleteNoStartTimeDue(canvas);
                break;
            case 9:
                drawCompleteOverTime(canvas);
                break;
        }
        super.onDraw(canvas);
    }

    /**
     * @return void
     * @desc 绘制正常状态
     */
    private void drawNormal(Canvas canvas){
        // The whole view width is the segment, so wide bars get the 12dp radius.
        getRadiusByTimeLength(getWidth());
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_blue));
        canvas.drawRoundRect(new RectF(0,mTop,getWidth(),mBottom),mRadius,mRadius,mPaint);
        // When mTextOut is true the name is drawn elsewhere, so it is not drawn inside the bar.
        if (!mTextOut) {
            mTextPaint.setColor(ResUtil.getColorRes(R.color.white));
            canvas.drawText(getTrimText(mTextPaint, mTask.taskName), getMeasuredWidth() / 2, getBaseLine(), mTextPaint);
        }
    }

    /**
     * @desc 获取基线
     */
    public int getBaseLine() {
        // Centres the text's font box on the view's middle line: baseline = h/2 - (top+bottom)/2.
        // Example: height 40, top -15, bottom 4 gives 20 + 7.5 - 2 = 25.5, truncated to 25.
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
        //计算文字baseline
        int baseLineY = (int) ((getMeasuredHeight() / 2) - top / 2 - bottom / 2);
        return baseLineY;
    }

    /**
     * @desc 获取基线
     */
    public int getDueTextBaseLine() {
        // Same centring as getBaseLine but with the red label paint; both paints use 14sp, so the
        // two results match unless a text size changes.
        Paint.FontMetrics fontMetrics = mDueTextPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
        //计算文字baseline
        int baseLineY = (int) ((getMeasuredHeight() / 2) - top / 2 - bottom / 2);
        return baseLineY;
    }


    /**
     * @return void
     * @desc 绘制没有开始日期的状态
     */
    private void drawNormalNoStart(Canvas canvas) {
        // Segment occupies the last mEndFront pixels, and the gray band stops mRadius short of the
        // right edge so it stays hidden under the rounded end. Example at density 1: width 300,
        // mEndFront 100 gives radius 12, gray 0..288, a triangle from x 200 out to x 190, a
        // rectangle 200..288 and a rounded cap 276..300.
        getRadiusByTimeLength(mEndFront);
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_blue));
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.gray_task_bar_bg));
        canvas.drawRect(new RectF(0, mTop, getWidth() - mRadius, mBottom), mGrayBgPaint);
        Path path = new Path();
        path.moveTo(getWidth() - mEndFront, mTop);
        path.lineTo(getWidth() - mEndFront - mRangleWidth, mHeight / 2);
        path.lineTo(getWidth() - mEndFront, mBottom);
        canvas.drawPath(path, mPaint);
        // A segment shorter than two radii cannot hold a full cap. Instead the whole segment gets
        // a 2dp-rounded rectangle, and its left half is overpainted square so it joins the arrow
        // without a visible corner.
        if (mEndFront < mRadius * 2) {
            canvas.drawRect(new Rect(getWidth() - mEndFront, mTop, (getWidth() - mEndFront + getWidth()) / 2, mBottom), mPaint);
            canvas.drawRoundRect(new RectF(getWidth() - mEndFront, mTop, getWidth(), mBottom), mMinRadius, mMinRadius, mPaint);
        } else {
            canvas.drawRect(new Rect(getWidth() - mEndFront, mTop, getWidth() - mRadius, mBottom), mPaint);
            canvas.drawRoundRect(new RectF(getWidth() - mRadius * 2, mTop, getWidth(), mBottom), mRadius, mRadius, mPaint);
        }

        if (mIsShowExpend) {
            // Icon is placed left of the arrow tip with a half-icon gap. Same example: left =
            // 300-100-10-20-10 = 160, and the icon spans 160..180. The recorded hit range is
            // 160..190, so it includes the gap up to the tip.
            canvas.translate(getWidth() - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2, mExpendHeight / 2);
            canvas.drawRect(0, 0, mExpendWidth, mExpendHeight, mPaintExpend);
            mExpendLeft = getWidth() - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2;
            mExpendRight = getWidth() - mEndFront - mRangleWidth;
        }
    }


    /**
     * @return void
     * @desc 绘制正常状态没有截至日期的
     */
    private void drawNormalNoEnd(Canvas canvas) {
        // Mirror of the no-start case: the blue segment runs from 0 to mDueEndWidth with a
        // right-pointing arrow beyond it, and gray fills from mDueEndWidth to the edge.
        getRadiusByTimeLength(mDueEndWidth);
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_blue));
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.gray_task_bar_bg));
        canvas.drawRect(new RectF(mDueEndWidth, mTop, getWidth(), mBottom), mGrayBgPaint);
        // A short segment uses a 2dp rounded rectangle with its right half squared, so the left
        // end is round and the right end meets the arrow flat.
        if (mDueEndWidth < mRadius * 2) {
            canvas.drawRoundRect(new RectF(0, mTop, mDueEndWidth, mBottom), mMinRadius, mMinRadius, mPaint);
            canvas.drawRect(new RectF(mDueEndWidth / 2, mTop, mDueEndWidth, mBottom), mPaint);
        } else {
            canvas.drawRoundRect(new RectF(0, mTop, mRadius * 2, mBottom), mRadius, mRadius, mPaint);
            canvas.drawRect(new RectF(mRadius, mTop, mDueEndWidth, mBottom), mPaint);
        }
        Path path = new Path();
        path.moveTo(mDueEndWidth, mTop);
        path.lineTo(mDueEndWidth + mRangleWidth, mHeight / 2);
        path.lineTo(mDueEndWidth, mBottom);
        canvas.drawPath(path, mPaint);
        if (!mTextOut) {
            mTextPaint.setColor(ResUtil.getColorRes(R.color.text_main));
            // Centred within the gray area between mDueEndWidth and the right edge.
            canvas.drawText(getTrimText(mTextPaint, mTask.taskName), mDueEndWidth + (getMeasuredWidth() - mDueEndWidth) / 2, getBaseLine(), mTextPaint);
        }
    }

    /**
     * @return void
     * @desc 绘制正常状态没有日期的
     */
    private void drawNormalNoTime(Canvas canvas) {
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.gray_task_bar_bg));
        canvas.drawRect(new Rect(0, mTop, getWidth(), (mHeight + mBarHeight) / 2), mGrayBgPaint);
        if (!mTextOut) {
            mTextPaint.setColor(ResUtil.getColorRes(R.color.text_main));
            canvas.drawText(getTrimText(mTextPaint, mTask.taskName), getMeasuredWidth() / 2, getBaseLine(), mTextPaint);
        }
        if (mIsShowExpend) {
            // Icon sits left of the centred, trimmed name. The hit range runs from 1.5 icon widths
            // before the text's left edge up to that edge, measured with the same trimmed string
            // that was drawn.
            canvas.translate((getMeasuredWidth() - getTextWidth(mTextPaint, getTrimText(mTextPaint, mTask.taskName))) / 2 - mExpendWidth - mExpendWidth / 2, mExpendHeight / 2);
            canvas.drawRect(0, 0, mExpendWidth, mExpendHeight, mPaintExpend);
            mExpendLeft = (getMeasuredWidth() - getTextWidth(mTextPaint, getTrimText(mTextPaint, mTask.taskName))) / 2 - mExpendWidth - mExpendWidth / 2;
            mExpendRight = (getMeasuredWidth() - getTextWidth(mTextPaint, getTrimText(mTextPaint, mTask.taskName))) / 2;
        }
    }


    /**
     * @return void
     * @desc 显示截至日期
     */
    private void drawDueNormal(Canvas canvas) {
        getRadiusByTimeLength(mDueEndWidth);
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.task_bar_red_bg));
        // Light red background first, then the red segment over it to mDueEndWidth, both rounded
        // with the radius derived from mDueEndWidth.
        canvas.drawRoundRect(new RectF(0, mTop, getWidth(), (mHeight + mBarHeight) / 2), mRadius, mRadius, mGrayBgPaint);

        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_red));
        canvas.drawRoundRect(new RectF(0, mTop, mDueEndWidth, (mHeight + mBarHeight) / 2), mRadius, mRadius, mPaint);

        // Overdue text is computed from the deadline and the current time formatted the same way,
        // so it changes on every redraw.
        String mDueTime = TaskBiz.getDueTimeByEndCurrentTime(mTask.dead_line, DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss"));
        // Available space is the width right of the segment minus the radius and padding. Example:
        // width 400, mDueEndWidth 200 and radius 12 leave 188 - 8 = 180; a 120px label fits and is
        // centred at 200 + 188/2 = 294.
        if (canShowDueTime(getWidth() - mDueEndWidth - mRadius - mTextPadding, mDueTime)) {
            canvas.drawText(mDueTime, mDueEndWidth + (getWidth() - mDueEndWidth - mRadius) / 2, getDueTextBaseLine(), mDueTextPaint);
        }
    }

    /**
     * @return void
     * @desc 显示没有开始日期的任务的截至日期
     */
    private void drawDueNoStartTime(Canvas canvas) {
        getRadiusByTimeLength(mEndFront);
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_red));
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.task_bar_red_bg));
        // Red background runs the full width with a rounded right cap drawn over its last two
        // radii.
        canvas.drawRect(new Rect(0, mTop, getWidth() - mRadius, mBottom), mGrayBgPaint);
        canvas.drawRoundRect(new RectF(getWidth() - mRadius * 2, mTop, getWidth(), mBottom), mRadius, mRadius, mGrayBgPaint);
        Path path = new Path();
        // Here the segment ends at mDueEndWidth instead of the view edge, so the arrow, caps and
        // icon are all offset from mDueEndWidth - mEndFront.
        path.moveTo(mDueEndWidth - mEndFront, mTop);
        path.lineTo(mDueEndWidth - mEndFront - mRangleWidth, mHeight / 2);
        path.lineTo(mDueEndWidth - mEndFront, mBottom);
        canvas.drawPath(path, mPaint);
        if (mEndFront < mRadius * 2) {
            canvas.drawRect(new Rect(mDueEndWidth - mEndFront, mTop, (mDueEndWidth - mEndFront + mDueEndWidth) / 2, mBottom), mPaint);
            canvas.drawRoundRect(new RectF(mDueEndWidth - mEndFront, mTop, mDueEndWidth, mBottom), mMinRadius, mMinRadius, mPaint);
        } else {
            canvas.drawRect(new Rect(mDueEndWidth - mEndFront, mTop, mDueEndWidth - mRadius, mBottom), mPaint);
            canvas.drawRoundRect(new RectF(mDueEndWidth - mRadius * 2, mTop, mDueEndWidth, mBottom), mRadius, mRadius, mPaint);
        }
        //绘制逾期时间
        String mDueTime = TaskBiz.getDueTimeByEndCurrentTime(mTask.dead_line, DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss"));
        if (canShowDueTime(getWidth() - mDueEndWidth - mRadius - mTextPadding, mDueTime)) {
            canvas.drawText(mDueTime, mDueEndWidth + (getWidth() - mDueEndWidth - mRadius) / 2, getDueTextBaseLine(), mDueTextPaint);
        }
        if (mIsShowExpend) {
            canvas.translate(mDueEndWidth - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2, mExpendHeight / 2);
            canvas.drawRect(0, 0, mExpendWidth, mExpendHeight, mPaintExpend);
            mExpendLeft = mDueEndWidth - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2;
            mExpendRight = mDueEndWidth - mEndFront - mRangleWidth;
        }
    }

    /**
     * @param canShowTime
     * @param time
     * @return boolean
     * @desc 判断是否可以显示逾期时间标签
     */
    public boolean canShowDueTime(int canShowTime, String time) {
        // No deadline means no label at all; otherwise the label is shown only when its width is
        // strictly less than the space given.
        if (TextUtils.isEmpty(mTask.dead_line)){
            return false;
        }
        if (getTextWidth(mDueTextPaint, time) < canShowTime) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param canvas
     * @return void
     * @desc 绘制完成正常状态
     */
    private void drawCompleteNormal(Canvas canvas) {
        getRadiusByTimeLength(getWidth());
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_green));
        canvas.drawRoundRect(new RectF(0, (mHeight - mBarHeight) / 2, getWidth(), (mHeight + mBarHeight) / 2), mRadius, mRadius, mPaint);
        if (!mTextOut) {
            // mTextPaint is shared, so the strike-through is set only for this draw and cleared
            // after it.
            mTextPaint.setStrikeThruText(true);
            mTextPaint.setColor(ResUtil.getColorRes(R.color.white));
            canvas.drawText(getTrimText(mTextPaint, mTask.taskName), getMeasuredWidth() / 2, getBaseLine(), mTextPaint);
            mTextPaint.setStrikeThruText(false);
        }
    }

    /**
     * @return void
     * @desc 绘制完成没有开始日期的
     */
    private void drawCompleteNoStart(Canvas canvas) {
        getRadiusByTimeLength(mEndFront);
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_green));
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.task_bar_green_bg));
        canvas.drawRect(new Rect(0, mTop, getWidth() - mRadius, mBottom), mGrayBgPaint);
        Path path = new Path();
        path.moveTo(getWidth() - mEndFront, mTop);
        path.lineTo(getWidth() - mEndFront - mRangleWidth, mHeight / 2);
        path.lineTo(getWidth() - mEndFront, mBottom);
        canvas.drawPath(path, mPaint);
        if (mEndFront < mRadius * 2) {
            canvas.drawRect(new Rect(getWidth() - mEndFront, mTop, (getWidth() - mEndFront + getWidth()) / 2, mBottom), mPaint);
            canvas.drawRoundRect(new RectF(getWidth() - mEndFront, mTop, getWidth(), mBottom), mMinRadius, mMinRadius, mPaint);
        } else {
            canvas.drawRect(new Rect(getWidth() - mEndFront, mTop, getWidth() - mRadius, mBottom), mPaint);
            canvas.drawRoundRect(new RectF(getWidth() - mRadius * 2, mTop, getWidth(), mBottom), mRadius, mRadius, mPaint);
        }
        if (mIsShowExpend) {
            canvas.translate(getWidth() - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2, mExpendHeight / 2);
            canvas.drawRect(0, 0, mExpendWidth, mExpendHeight, mPaintExpend);
            mExpendLeft = getWidth() - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2;
            mExpendRight = getWidth() - mEndFront - mRangleWidth;
        }
    }


    /**
     * @return void
     * @desc 绘制没有开始时间但是有最后期限的
     */
    private void drawCompleteNoStartTimeDue(Canvas canvas) {
        getRadiusByTimeLength(mEndFront);
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_green));
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.task_bar_green_bg));
        // Green background up to the deadline, then a rounded red background from mDueEndWidth -
        // mRadius to the edge for the overdue part.
        canvas.drawRect(new Rect(0, mTop, mDueEndWidth - mRadius, mBottom), mGrayBgPaint);
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.task_bar_red_bg));
        canvas.drawRoundRect(new RectF(mDueEndWidth - mRadius, mTop, getWidth(), mBottom), mRadius, mRadius, mGrayBgPaint);
        Path path = new Path();
        path.moveTo(mDueEndWidth - mEndFront, mTop);
        path.lineTo(mDueEndWidth - mEndFront - mRangleWidth, mHeight / 2);
        path.lineTo(mDueEndWidth - mEndFront, mBottom);
        canvas.drawPath(path, mPaint);
        if (mEndFront < mRadius * 2) {
            canvas.drawRect(new Rect(mDueEndWidth - mEndFront, mTop, (mDueEndWidth - mEndFront + mDueEndWidth) / 2, mBottom), mPaint);
            canvas.drawRoundRect(new RectF(mDueEndWidth - mEndFront, mTop, mDueEndWidth, mBottom), mMinRadius, mMinRadius, mPaint);
        } else {
            canvas.drawRect(new Rect(mDueEndWidth - mEndFront, mTop, mDueEndWidth - mRadius, mBottom), mPaint);
            canvas.drawRoundRect(new RectF(mDueEndWidth - mRadius * 2, mTop, mDueEndWidth, mBottom), mRadius, mRadius, mPaint);
        }
        // Overdue length here is measured from the deadline to completeTime, not to now, so the
        // label is fixed once the task is complete.
        String mDueTime = TaskBiz.getDueTimeByEndCurrentTime(mTask.dead_line, mTask.completeTime);
        if (canShowDueTime(getWidth() - mDueEndWidth - mRadius - mTextPadding, mDueTime)) {
            canvas.drawText(mDueTime, mDueEndWidth + (getWidth() - mDueEndWidth - mRadius) / 2, getDueTextBaseLine(), mDueTextPaint);
        }
        if (mIsShowExpend) {
            canvas.translate(mDueEndWidth - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2, mExpendHeight / 2);
            canvas.drawRect(0, 0, mExpendWidth, mExpendHeight, mPaintExpend);
            mExpendLeft = mDueEndWidth - mEndFront - mRangleWidth - mExpendWidth - mExpendWidth / 2;
            mExpendRight = mDueEndWidth - mEndFront - mRangleWidth;
        }
    }


    /**
     * @return void
     * @desc 绘制截至日期已经确定，完成时间超过截至日期的时间
     */
    private void drawCompleteOverTime(Canvas canvas) {
        getRadiusByTimeLength(mDueEndWidth);
        mPaint.setColor(ResUtil.getColorRes(R.color.gantt_progress_green));
        mGrayBgPaint.setColor(ResUtil.getColorRes(R.color.task_bar_red_bg));
        canvas.drawRoundRect(new RectF(0, mTop, getWidth(), mBottom), mRadius, mRadius, mGrayBgPaint);
        canvas.drawRoundRect(new RectF(0, mTop, mDueEndWidth, mBottom), mRadius, mRadius, mPaint);
        String mDueTime = TaskBiz.getDueTimeByEndCurrentTime(mTask.dead_line, mTask.completeTime);
        if (canShowDueTime(getWidth() - mDueEndWidth - mRadius - mTextPadding, mDueTime)) {
            canvas.drawText(mDueTime, mDueEndWidth + (getWidth() - mDueEndWidth - mRadius) / 2, getDueTextBaseLine(), mDueTextPaint);
        }
    }


    /**
     * @return int
     * @desc 获取文字长度
     */
    public static int getTextWidth(Paint paint, String text) {
        // Sums per-character widths, each rounded up, so the total can exceed the paint's measured
        // width. Example: two 7.2px glyphs give 8 + 8 = 16. Null or empty text gives 0.
        int textWidth = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                textWidth += (int) Math.ceil(widths[j]);
            }
        }
        return textWidth;
    }


    public static String getTrimText(Paint paint, String text) {
        // Caps the text at 192dp including the ellipsis. Example with 14px glyphs and a 12px "..."
        // at density 1: at j = 12 the width is 182 + 12 = 194 > 192, so the first 11 characters
        // plus "..." are returned. Text that never crosses the limit is returned whole, and null
        // or empty gives "".
        int DEFALT_TEXT_WIDTH = DisplayUtil.dp2Px(192);
        StringBuilder sb = new StringBuilder();
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            int width = 0;
            for (int j = 0; j < len; j++) {
                width += (int) Math.ceil(widths[j]);
                // getTextWidth for "..." is recomputed on every character, so its cost grows with
                // the text length.
                if (width + getTextWidth(paint, "...") > DEFALT_TEXT_WIDTH) {
                    sb.append(text.substring(0, j - 1)).append("...");
                    return sb.toString();
                }
                if (j == len - 1) {
                    sb.append(text);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 将drawable绘制为展开图标尺寸的bitmap
     *
     * @param drawable
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // The bitmap is exactly icon-sized, so the shader in mPaintExpend fills the 20dp square
        // drawn after each canvas.translate. A null drawable returns null before any bitmap is
        // made.
        Bitmap bitmap = Bitmap.createBitmap(mExpendWidth, mExpendHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        drawable.setBounds(0, 0, mExpendWidth, mExpendHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap is measured only by time between DOWN and UP, with no movement check, so a short
        // drag also counts as a click at its UP position.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_UP:
                mCurrentTime = System.currentTimeMillis();
                // Presses of 1000 ms or longer are ignored.
                if (mCurrentTime - mLastTime < 1000) {
                    //点击位置
                    mClickX = event.getX();
                    mClickY = event.getY();
                    onClick();
                }
                break;
        }
        // Always consumes the event, so the view keeps receiving the rest of the gesture after
        // DOWN.
        return true;
    }

    private void onClick(){
        switch (mTimebarType) {
            case 0:
            case 1:
            case 4:
            case 6:
            case 9:
                // Types with no expand icon treat any tap inside the bar band as opening the
                // detail.
                if (mClickX > 0 && mClickX < getWidth()){
                    if (mClickY > mTop && mClickY < mBottom) {
                        if (mOnTimeBarClickListener != null) {
                            mOnTimeBarClickListener.jumpToTaskDetail();
                        }
                    }
                }
                break;
            case 2:
            case 3:
            case 5:
            case 7:
            case 8:
                // Icon types first require the tap to be in the bar band. A tap inside the icon
                // range recorded by the last draw toggles expansion; any other tap in the band
                // opens the detail.
                if (mClickY > mTop && mClickY < mBottom) {
                    if (mClickX > mExpendLeft && mClickX < mExpendRight) {
                        if (mOnTimeBarClickListener != null) {
                            mOnTimeBarClickListener.expendOrOpen();
                        }
                    } else {
                        if (mOnTimeBarClickListener != null) {
                            mOnTimeBarClickListener.jumpToTaskDetail();
                        }
                    }
                }
                break;
        }
    }

    /**
     * A null listener is allowed; onClick checks for null before each callback.
     */
    public void setOnTimeBarClickListener(OnTimeBarClickListener listener) {
        mOnTimeBarClickListener = listener;
    }
}
