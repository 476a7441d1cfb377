/*
 * Draws each day cell of a month grid: thin right and bottom borders, the day number and lunar
 * text with a rounded pill behind today, a full fill for the selected day, and up to three event
 * markers under the number. Multi-day events become coloured bars that keep the same vertical row
 * from one day to the next. Single events become a small dot with their text. Before drawing, the
 * day's scheme list is sorted and then reordered to follow the previous day's order. The row a
 * span uses is stored on the scheme itself through its index, and later days read it back from
 * `mLastCalendar`.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.monthview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/***
 * 全填充样式;
 */
public class FullMonthView extends MonthView {

    /**
     * Anti-aliased 0.5dp translucent grey stroke. `onDrawBackGround` uses it for each cell's right
     * and bottom edge, so neighbouring cells together form the grid.
     */
    private Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Corner radius, in pixels, for the rounded ends of multi-day bars. It is also how far
     * `rectStart` and `rectEnd` are inset so that one end of a bar stays rounded.
     */
    private int mRoundRadius;
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * Centre-aligned 12sp title paint. Its colour is changed for every scheme, so it holds the
     * colour of whichever title was drawn last.
     */
    private Paint mSchemeTitlePaint = new TextPaint();

    /**
     * Fill paint for the pill drawn behind today's number in `onDrawText`.
     */
    private Paint mSlectDayBackgroundPaint = new TextPaint();
    /**
     * Horizontal inset of 4dp from the cell's left edge. The day number, the lunar text, dots and
     * titles are all positioned from it.
     */
    private final int mCalendarLeftPadding;


    public FullMonthView(Context context) {
        super(context);

        mRectPaint.setStyle(Paint.Style.STROKE);
        // `dipToPx` rounds to the nearest pixel, so 0.5dp at density 3 gives (int)(1.5 + 0.5) =
        // 2px.
        mRectPaint.setStrokeWidth(dipToPx(context, 0.5f));
        mRectPaint.setColor(0x88efefef);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(false);

        mSchemeTitlePaint.setAntiAlias(true);
        mSchemeTitlePaint.setTextAlign(Paint.Align.CENTER);
        mSchemeTitlePaint.setColor(0xffffffff);
        mSchemeTitlePaint.setFakeBoldText(false);
        mSchemeTitlePaint.setTextSize(DisplayUtil.sp2Px(12));

        mRoundRadius = dipToPx(getContext(), 3);

        mCalendarLeftPadding = DisplayUtil.dip2px(context, 4);
        mSlectDayBackgroundPaint.setAntiAlias(true);
        mSlectDayBackgroundPaint.setStyle(Paint.Style.FILL);
        mSlectDayBackgroundPaint.setStrokeWidth(2);
        mSlectDayBackgroundPaint.setColor(ResUtil.getColorRes(R.color.blue_lorbedor));
    }

    /**
     * Fills the whole cell with `mSelectedPaint` and passes true back to the `MonthView` base
     * class.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawRect(x, y, x+mItemWidth, y + mItemHeight, mSelectedPaint);
        return true;
    }

    private ArrayList<String> mDrawBackgroundList = new ArrayList<>();


    /**
     * Draws the text layer of the event markers: span titles in black or white over the bars, and
     * dot-event names in the main text colour. Row positions are found the same way as in
     * `onDrawScheme`, so text lines up with its bar or dot.
     */
    @Override
    protected void onDrawSchemeText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {

        List<Calendar.Scheme> schemeList = calendar.getSchemes();
        // A day with a null or empty scheme list gets no marker text.
        if (schemeList == null || schemeList.size() == 0) {
            return;
        }

        int schemeSpace = dipToPx(getContext(), 2);
        //计算圆的宽高
        int circleHeight = dipToPx(getContext(), 16);
        int circleWidth = dipToPx(getContext(), mItemWidth / 10);
        int MONTH_SUM_HEIGHT = (int) getTextBottom(mCurMonthTextPaint);
        // This is the baseline `onDrawText` uses for the day number (`mTextBaseLine + y -
        // mItemHeight/2 + 8dp`), pushed down by the font's bottom extent. The first marker row's
        // bottom is 4dp + 16dp below it. Each later row is 16dp + 2dp lower.
        int schemeTop = (int) (mTextBaseLine + y - mItemHeight / 2 + DisplayUtil.dp2Px(8))
                + MONTH_SUM_HEIGHT;
        //开始绘制的底部Y座标
        int schemeBaseLine = DisplayUtil.dp2Px(4) + schemeTop + circleHeight;
        //按index定位时第一行的底部Y座标
        int firstSchemeBaseLine = schemeTop + DisplayUtil.dp2Px(4) + circleHeight;

        int textWidth = getTextWidth(mSchemeTitlePaint, String.valueOf(calendar.getDay()));
        int circleX = x + mCalendarLeftPadding + DisplayUtil.dp2Px(4);
        // At most three markers are drawn per cell. The cap is taken before the list is reordered
        // below.
        int schemeCount = Math.min(schemeList.size(), 3);

        //对当前日期的数据排序
        if (calendar.getSchemes() != null) {
            // Sorts the day's schemes in place so that every day starts from the same ordering
            // before the previous-day alignment.
            WorkSheetControlUtils.sortCalendarSchemes(calendar.getSchemes());
        }
        //存在前一天的数据时，按前一天的顺序重排当前数据
        if (calendar.mLastCalendar != null && calendar.mLastCalendar.getSchemes() != null) {
            //1.取得相同的Id
            ArrayList<Calendar.Scheme> lastSchemeRowList = new ArrayList<>();
            // For each scheme of the previous day in its order, the first current scheme with the
            // same `mRowId` is collected. For example, yesterday [B, A] and today's sorted [A, B,
            // C] give [B, A]. Unlike `onDrawScheme`, a row id match alone is enough here.
            for (Calendar.Scheme scheme : calendar.mLastCalendar.getSchemes()) {
                for (int i = 0; i < calendar.getSchemes().size(); i++) {
                    Calendar.Scheme scheme_item = schemeList.get(i);
                    if (scheme_item.mRowId.equals(scheme.mRowId)) {
                        lastSchemeRowList.add(scheme_item);//保持之前的顺序将相同的ID的统一row放到这个链表中
                        break;
                    }
                }
            }
            // Current schemes not matched are appended after the matched ones, so [B, A] becomes
            // [B, A, C]. The result replaces the calendar's scheme list. When nothing matched, the
            // sorted order is kept.
            if (!lastSchemeRowList.isEmpty()) {
                //将新增的放到旧的之后，这样原有的顺序不乱掉 ;
                for (int i = 0; i < calendar.getSchemes().size(); i++) {
                    Calendar.Scheme scheme_item = schemeList.get(i);
                    if (!lastSchemeRowList.contains(scheme_item)) {
                        lastSchemeRowList.add(scheme_item);
                    }
                }
                //2.将最后的新的一组数据 设置回去；
                calendar.setSchemes(lastSchemeRowList);
            }
        }


        // Reads the list again because `setSchemes` may have replaced it with the reordered one.
        schemeList = calendar.getSchemes();
        for (int i = 0; i < schemeCount; i++) {
            Calendar.Scheme scheme = schemeList.get(i);
            mSchemePaint.setColor(scheme.getShcemeColor());
            boolean isDateDuration;
            long allDays;
            int currentDayIndex;
            // Extras come from a JSON string in the scheme's obj. A missing or empty string means
            // a one-day, non-span event on day 1. `mCurrentDayIndex` is 1-based: day 1 is the
            // span's first day.
            if (scheme.getObj() != null && !TextUtils.isEmpty((String) scheme.getObj())) {
                CalendarViewObjExtras extras = new Gson().fromJson((String) scheme.getObj(), CalendarViewObjExtras.class);
                isDateDuration = extras.isDateDuration;
                allDays = extras.mAllDays;
                currentDayIndex = extras.mCurrentDayIndex;
            } else {
                allDays = 1;
                isDateDuration = false;
                currentDayIndex = 1;
            }
            String otherSchemeName = scheme.getScheme();
            if (isDateDuration) {
                // 如果数据是时间段的数据并且不存在之前的数据则按照升序渲染
                if (calendar.mLastCalendar != null) {
                    //新的数据存在，同步旧的属性给新的数据，否则就从原来的数据中计算
                    int theSameIndex = getIndexByLastCalendar(calendar, scheme.mRowId, 0, scheme, i);
                    // Stores the row found from the previous days on this scheme, so the next
                    // day's lookup can continue the same row.
                    scheme.setIndex(theSameIndex);
                    //没有就新增就计算最大值，并自增1，且最大可显示数量是3
                    if (theSameIndex < 3 && theSameIndex >= 0) {
                        // The span is drawn on its own stored row instead of the next free one.
                        // For example, with 16dp rows and 2dp gaps at density 2, index 2 puts the
                        // bottom 2 × (32 + 4) = 72px below the first row. Indexes outside 0..2
                        // skip the scheme without moving the baseline.
                        schemeBaseLine = firstSchemeBaseLine + (theSameIndex * (circleHeight + schemeSpace));
                    } else {
                        //超出可显示数量，跳过
                        continue;
                    }
                }

                // These three rectangles match the bar rectangles in `onDrawScheme`. Here only
                // `rect` below is used to centre the title.
                RectF rectFull = new RectF(x, schemeBaseLine - circleHeight, x + mItemWidth, schemeBaseLine);
                RectF rectStart = new RectF(x + mRoundRadius, schemeBaseLine - circleHeight, x + mItemWidth, schemeBaseLine);
                RectF rectEnd = new RectF(x, schemeBaseLine - circleHeight, x + mItemWidth - mRoundRadius, schemeBaseLine);
                //设置标题颜色
                if (scheme.mIsColorLight) {
                    mSchemeTitlePaint.setColor(Color.BLACK);
                } else {
                    mSchemeTitlePaint.setColor(Color.WHITE);
                }
                Rect rect = new Rect(x, schemeBaseLine - circleHeight, x + mItemWidth, schemeBaseLine);
                if (!TextUtils.isEmpty(scheme.getScheme()) || hasScheme) {
                    int realLength = mItemWidth;
                    // Days left in the span, counting today. For example, `mAllDays` 5 with
                    // `mCurrentDayIndex` 2 gives 4.
                    long realDays = allDays - currentDayIndex + 1;
                    int unWeekDay = 0;
                    //计算不包含的星期
                    if (realDays < 7 && mUnWeekList != null && mUnWeekList.size() > 0) {
                        // When fewer than seven days remain, the following cells are walked from
                        // this day's position in `getItems()`. Each one whose week value is in
                        // `mUnWeekList` is counted, and the count shortens the title width.
                        int indexOf = getItems().indexOf(calendar);
                        for (int k = 0; k < realDays; k++) {
                            // A span running past the last item makes `get` throw. The exception
                            // is printed and that day is not counted.
                            try {
                                Calendar item = getItems().get(k + indexOf);
                                for (int unWeek : mUnWeekList) {
                                    // An entry of 7 in `mUnWeekList` is compared as 0 against
                                    // `getWeek()`.
                                    if (unWeek == 7)
                                        unWeek = 0;
                                    if (item.getWeek() == unWeek) {
                                        unWeekDay++;
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        unWeekDay = 0;
                    }
                    //标题宽度不超过剩余天数与本行剩余宽度
                    realLength = (int) Math.min(mItemWidth * (realDays - unWeekDay), mItemWidth * getItemRowCount() - x);
                    // The title may spread over the remaining span days, minus the counted
                    // excluded days. It is capped at `mItemWidth * getItemRowCount() - x` and then
                    // truncated with an ellipsis 10px short. For example, with 4 days left, 1
                    // excluded and a 100px cell, up to 300px is allowed before that cap.
                    String text = TextUtils.ellipsize(scheme.mRowName, new TextPaint(mSchemeTitlePaint),
                            realLength - 10, TextUtils.TruncateAt.END).toString();
                    // The paint is centre-aligned, so adding half the text's width puts the
                    // title's left edge at `x + mCalendarLeftPadding`.
                    canvas.drawText(text, getTextWidth(mSchemeTitlePaint, text) / 2 + x + mCalendarLeftPadding
                            , getSchemeTitleBaseLine(rect), mSchemeTitlePaint);
                }
                // Every span moves the next row down, whether or not a title was drawn.
                schemeBaseLine += schemeSpace + circleHeight;
            } else {
                //渲染圆点
                canvas.drawCircle(circleX, schemeBaseLine - circleHeight / 2, DisplayUtil.dip2px(getContext(), 3), mSchemePaint);
                //渲染文本
                mSchemeTitlePaint.setColor(ResUtil.getColorRes(R.color.text_main));
                // Dot-event text starts after the inset, a 6dp gap and the inset again, so the
                // same amount is taken off the cell width for truncation.
                Rect rect = new Rect(x, schemeBaseLine - circleHeight, x + mItemWidth, schemeBaseLine);
                if (!TextUtils.isEmpty(scheme.getScheme())) {
                    String text = TextUtils.ellipsize(otherSchemeName, new TextPaint(mSchemeTitlePaint),
                            mItemWidth - (mCalendarLeftPadding + DisplayUtil.dip2px(getContext(), 6) + mCalendarLeftPadding), TextUtils.TruncateAt.END).toString();
                    canvas.drawText(text, getTextWidth(mSchemeTitlePaint, text) / 2 + x + mCalendarLeftPadding + DisplayUtil.dip2px(getContext(), 6) + mCalendarLeftPadding
                            , getSchemeTitleBaseLine(rect), mSchemeTitlePaint);
                    // A dot event with an empty name takes no row here.
                    schemeBaseLine += schemeSpace + circleHeight;
                }
            }
        }
    }

    /**
     * Draws the graphic layer of the event markers: coloured bars for multi-day spans and dots for
     * single events. The day's schemes are aligned to yesterday's order first, and each span's row
     * index is set from earlier days.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, Calendar lastCalendar) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        List<Calendar.Scheme> schemeList = calendar.getSchemes();
        if (schemeList == null || schemeList.size() == 0) {
            return;
        }
        //对当前日期的数据排序
        if (calendar.getSchemes() != null) {
            WorkSheetControlUtils.sortCalendarSchemes(calendar.getSchemes());
        }
        //存在前一天的数据时，按前一天的顺序重排当前数据
        if (calendar.mLastCalendar != null && calendar.mLastCalendar.getSchemes() != null) {
            //1.取得相同的Id
            ArrayList<Calendar.Scheme> lastSchemeRowList = new ArrayList<>();
            // Same alignment as in `onDrawSchemeText`, but a current scheme with a matching
            // `mRowId` is kept only if both extras carry a time config with equal `mUniquesId`.
            // The lookup still stops at the first row id match. A mismatch there leaves that
            // scheme to be appended later in sorted order.
            for (Calendar.Scheme scheme : calendar.mLastCalendar.getSchemes()) {
                for (int i = 0; i < calendar.getSchemes().size(); i++) {
                    Calendar.Scheme scheme_item = schemeList.get(i);
                    if (scheme_item.mRowId.equals(scheme.mRowId)) {
                        //判断是否是同一个时间范围的数据
                        CalendarViewObjExtras lastExtras = null;
                        CalendarViewObjExtras newExtras = null;

                        String newObj = (String) scheme_item.getObj();
                        String lastObj = (String) scheme.getObj();
                        if (!TextUtils.isEmpty(newObj)) {
                            newExtras = new Gson().fromJson(newObj, CalendarViewObjExtras.class);
                        }

                        if (!TextUtils.isEmpty(lastObj)) {
                            lastExtras = new Gson().fromJson(lastObj, CalendarViewObjExtras.class);
                        }
                        // The same row id in two different time ranges counts as a different span,
                        // so it does not take over the previous day's position.
                        if (newExtras != null && lastExtras != null
                                && newExtras.mTimeConfig != null && lastExtras.mTimeConfig != null
                                && newExtras.mTimeConfig.mUniquesId.equals(lastExtras.mTimeConfig.mUniquesId)) {
                            lastSchemeRowList.add(scheme_item);//保持之前的顺序将相同的ID的统一row放到这个链表中
                        }
                        break;
                    }
                }
            }
            if (!lastSchemeRowList.isEmpty()) {
                //将新增的放到旧的之后，这样原有的顺序不乱掉 ;
                for (int i = 0; i < calendar.getSchemes().size(); i++) {
                    Calendar.Scheme scheme_item = schemeList.get(i);
                    if (!lastSchemeRowList.contains(scheme_item)) {
                        lastSchemeRowList.add(scheme_item);
                    }
                }
                //2.将最后的新的一组数据 设置回去；
                calendar.setSchemes(lastSchemeRowList);
            }
        }

        List<Calendar.Scheme> allSchemeList = calendar.getSchemes();
        int schemeSpace = dipToPx(getContext(), 2);
        //计算圆的宽高
        int circleHeight = dipToPx(getContext(), 16);
        int circleWidth = dipToPx(getContext(), mItemWidth / 10);
        int MONTH_SUM_HEIGHT = (int) getTextBottom(mCurMonthTextPaint);
        int schemeTop = (int) (mTextBaseLine + y - mItemHeight / 2 + DisplayUtil.dp2Px(8))
                + MONTH_SUM_HEIGHT;
        //开始绘制的底部Y座标
        int schemeBaseLine = DisplayUtil.dp2Px(4) + schemeTop + circleHeight;
        //按index定位时第一行的底部Y座标
        int firstSchemeBaseLine = schemeTop + DisplayUtil.dp2Px(4) + circleHeight;

        int textWidth = getTextWidth(mSchemeTitlePaint, String.valueOf(calendar.getDay()));
        int circleX = x + mCalendarLeftPadding + DisplayUtil.dp2Px(4);
        // Taken after the reorder. Only the first three schemes of the aligned list are
        // considered.
        int schemeCount = Math.min(allSchemeList.size(), 3);

        for (int i = 0; i < schemeCount; i++) {
            Calendar.Scheme scheme = allSchemeList.get(i);
            mSchemePaint.setColor(scheme.getShcemeColor());
            boolean isDateDuration;
            int currentDayIndex;
            boolean isDurationEndDay;
            // Without extras, the scheme is treated as a single event that starts and ends on no
            // particular day: not a span and not an end day.
            if (scheme.getObj() != null && !TextUtils.isEmpty((String) scheme.getObj())) {
                CalendarViewObjExtras extras = new Gson().fromJson((String) scheme.getObj(), CalendarViewObjExtras.class);
                isDateDuration = extras.isDateDuration;
                isDurationEndDay = extras.isDurationEndDay;
                currentDayIndex = extras.mCurrentDayIndex;
            } else {
                isDateDuration = false;
                currentDayIndex = 1;
                isDurationEndDay = false;
            }
            if (isDateDuration) {
                // 如果数据是时间段的数据并且不存在之前的数据则按照升序渲染
                if (calendar.mLastCalendar != null) {
                    //新的数据存在，同步旧的属性给新的数据，否则就从原来的数据中计算
                    int theSameIndex = getIndexByLastCalendar(calendar, scheme.mRowId, 0, scheme, i);
                    scheme.setIndex(theSameIndex);
                    //没有就新增就计算最大值，并自增1，且最大可显示数量是3
                    if (theSameIndex < 3 && theSameIndex >= 0) {//当前只支持前三位
                        // The row number becomes a pixel offset. Spans that continue keep their
                        // row even if earlier rows are empty today.
                        schemeBaseLine = firstSchemeBaseLine + (theSameIndex * (circleHeight + schemeSpace));
                    } else {
                        //超出可显示数量，跳过
                        continue;
                    }
                } else {
                    // With no previous day the span starts a fresh layout, so it takes the row
                    // it is drawn on.
                    scheme.index = (schemeBaseLine - firstSchemeBaseLine) / (circleHeight + schemeSpace);
                }
                // `rectFull` is the whole bar. `rectStart` leaves the left `mRoundRadius`
                // uncovered and `rectEnd` the right one. Drawing one of them over a rounded
                // `rectFull` squares the other end.
                RectF rectFull = new RectF(x, schemeBaseLine - circleHeight, x + mItemWidth, schemeBaseLine);
                RectF rectStart = new RectF(x + mRoundRadius, schemeBaseLine - circleHeight, x + mItemWidth, schemeBaseLine);
                RectF rectEnd = new RectF(x, schemeBaseLine - circleHeight, x + mItemWidth - mRoundRadius, schemeBaseLine);
                // Only span bars move `schemeBaseLine` down in this method. Dots are drawn on the
                // current row and leave it unchanged.
                schemeBaseLine += schemeSpace + circleHeight;

                mSchemeTitlePaint.setColor(Color.WHITE);
                Rect rect = new Rect(x, schemeBaseLine - circleHeight, x + mItemWidth, schemeBaseLine);
                //绘制背景
                if (!TextUtils.isEmpty(scheme.getScheme()) && currentDayIndex == 1) {
                    // The first day of a named span is rounded on the left. It stays rounded on
                    // both sides only when it is also the end day, which is the case for a one-day
                    // span.
                    canvas.drawRoundRect(rectFull, mRoundRadius, mRoundRadius, mSchemePaint);
                    if (!isDurationEndDay)
                        canvas.drawRect(rectStart, mSchemePaint);
                } else {
                    // The last day is rounded on the right and square on the left, where it joins
                    // the previous day's bar.
                    if (isDurationEndDay) {
                        canvas.drawRoundRect(rectFull, mRoundRadius, mRoundRadius, mSchemePaint);
                        canvas.drawRect(rectEnd, mSchemePaint);
                    } else {
                        // A middle day is a plain rectangle, so neighbouring cells join into one
                        // continuous bar.
                        canvas.drawRect(rectFull, mSchemePaint);
                    }
                }
            } else {
                //渲染圆点
                canvas.drawCircle(circleX, schemeBaseLine - circleHeight / 2, DisplayUtil.dip2px(getContext(), 3), mSchemePaint);
            }
        }
    }

    /**
     * 从前一个calendar中递归查找同一条记录的index，找不到时使用已有index或当前集合最大index加1
     */
    private int getIndexByLastCalendar(Calendar calendar, String rowId, int lastIndex, Calendar.Scheme newScheme, int scheme_index) {
        // Stops when there is no earlier day or it has no schemes, and returns the index carried
        // down from the later day. Callers pass 0 on their first call.
        if (calendar.mLastCalendar == null || calendar.mLastCalendar.getSchemes() == null || calendar.mLastCalendar.getSchemes().size() <= 0) {
            return lastIndex;
        }
        List<Calendar.Scheme> last_scheme_set = calendar.mLastCalendar.getSchemes();
        for (Calendar.Scheme last_scheme : last_scheme_set) {
            // This is the previous day's list position. It is only passed on to the recursive
            // call.
            int index = calendar.mLastCalendar.getSchemes().indexOf(last_scheme);

            // A previous-day scheme continues the same span only if both its row id and its time
            // config's `mUniquesId` match.
            if (last_scheme.mRowId.equals(rowId)) {
                //判断是否是同一个时间范围的数据
                CalendarViewObjExtras lastExtras = null;
                CalendarViewObjExtras newExtras = null;

                String newObj = (String) newScheme.getObj();
                String lastObj = (String) last_scheme.getObj();
                if (!TextUtils.isEmpty(newObj)) {
                    newExtras = new Gson().fromJson(newObj, CalendarViewObjExtras.class);
                }

                if (!TextUtils.isEmpty(lastObj)) {
                    lastExtras = new Gson().fromJson(lastObj, CalendarViewObjExtras.class);
                }
                if (newExtras != null && lastExtras != null
                        && newExtras.mTimeConfig != null && lastExtras.mTimeConfig != null
                        && newExtras.mTimeConfig.mUniquesId.equals(lastExtras.mTimeConfig.mUniquesId)) {
                    // Walks one more day back, carrying that day's stored index. The result is the
                    // index decided on the earliest day of the run.
                    return getIndexByLastCalendar(calendar.mLastCalendar, rowId, last_scheme.index, last_scheme, index);
                }
            }
        }

        //没找到时使用已有index，否则取当前集合最大值加1
        if (newScheme.index == -1) {
            // No earlier day continues this span, so it keeps an index it already has. An index of
            // -1 means none has been set, and the span then goes below the largest index used
            // today. For example, indexes [0, -1, 2] give 3, which the callers then skip as too
            // deep.
            return getMaxIndexCurrentSchemes(calendar.getSchemes()) + 1;
        } else {
            return newScheme.index;
        }
    }

    /**
     * 从集合中找出最大的一个
     */
    private int getMaxIndexCurrentSchemes(List<Calendar.Scheme> source) {
        // Returns 0 only when the list is null. It is called with the current day's list, which
        // holds the scheme being placed, so `list.get` has an entry to read.
        int result = 0;

        if (source != null) {
            ArrayList<Integer> list = new ArrayList<>();
            for (Calendar.Scheme item_scheme : source) {
                // Unassigned schemes contribute -1. If all are unassigned, the result is -1 and
                // the new span gets row 0.
                list.add(item_scheme.index);
            }
            //排序
            Collections.sort(list);
            //top1
            result = list.get(list.size() - 1);
        }
        L.d("当前集合中最大的index:" + result);
        return result;
    }

    /**
     * 获取最后一个时间段创建的数据的Index
     */
    private int getLastDurationIndex(List<Calendar.Scheme> scheme_list) {
        // Returns the list position of the first span scheme for which `isTheLastDuration` holds.
        // It returns -2 when there is none.
        if (scheme_list != null) {
            for (Calendar.Scheme scheme : scheme_list) {
                if (scheme.getObj() != null) {
                    String jsonStr = (String) scheme.getObj();
                    if (!TextUtils.isEmpty(jsonStr)) {
                        CalendarViewObjExtras extras = new Gson().fromJson(jsonStr, CalendarViewObjExtras.class);
                        if (extras.isDateDuration) {
                            if (isTheLastDuration(scheme, scheme_list)) {
                                if (scheme_list.indexOf(scheme) != -1) {
                                    return scheme_list.indexOf(scheme);
                                }
                            }
                        }
                    }
                }

            }
        }
        // -2 cannot be confused with a list position or with the -1 that `indexOf` returns.
        return -2;
    }

    /**
     * 判断是否是列表中最后一个时间段的记录
     */
    private boolean isTheLastDuration(Calendar.Scheme outScheme, List<Calendar.Scheme> scheme_list) {
        // The final element of the list counts as the last span at once, without checking its
        // extras.
        if (scheme_list.indexOf(outScheme) == scheme_list.size() - 1) {
            return true;
        }
        boolean result = true;
        for (int index = scheme_list.indexOf(outScheme); index < scheme_list.size(); index++) {
            // Every pass reads `outScheme` itself, not the element at `index`. So for a scheme
            // that is not last, the result is false exactly when its own extras mark it as a span.
            Calendar.Scheme scheme = outScheme;
            if (scheme.getObj() != null) {
                String jsonStr = (String) scheme.getObj();
                if (!TextUtils.isEmpty(jsonStr)) {
                    CalendarViewObjExtras extras = new Gson().fromJson(jsonStr, CalendarViewObjExtras.class);
                    if (extras.isDateDuration) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Each cell draws only its right and bottom border. Grid lines are shared between cells and
     * never drawn twice.
     */
    @Override
    protected void onDrawBackGround(Canvas canvas, Calendar calendar, int x, int y) {
        String lastDayOfMonth = String.valueOf(calendar.getYear()) + String.valueOf(calendar.getMonth()) + String.valueOf(calendar.getDay());
        canvas.drawLine(x + mItemWidth, y, x + mItemWidth, y + mItemHeight, mRectPaint);
        canvas.drawLine(x, y + mItemHeight, x + mItemWidth, y + mItemHeight, mRectPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        // Text colours are set again on every draw, so these values override whatever the base
        // class configured for these paints.
        mCurMonthTextPaint.setColor(ResUtil.getColorRes(R.color.text_main));
        mCurMonthLunarTextPaint.setColor(ResUtil.getColorRes(R.color.gray_link_bg));
        mSchemeTextPaint.setColor(0xff333333);
        mSchemeLunarTextPaint.setColor(0xffCFCFCF);

        mOtherMonthTextPaint.setColor(ResUtil.getColorRes(R.color.gray_link_bg));
        mOtherMonthLunarTextPaint.setColor(ResUtil.getColorRes(R.color.gray_link_bg));

        mCurDayTextPaint.setColor(ResUtil.getColorRes(R.color.white));
        mCurDayLunarTextPaint.setColor(ResUtil.getColorRes(R.color.blue_lorbedor));

        // Both widths are measured with the selected-state paints. The same layout is used
        // whatever paint finally draws the text.
        int textWidth = getTextWidth(mSelectTextPaint, String.valueOf(calendar.getDay()));
        int lunarWidth = getTextWidth(mSelectedLunarTextPaint, String.valueOf(calendar.getLunar()));
        // `cx` is the centre of a number whose left edge sits at `x + mCalendarLeftPadding`. The
        // lunar text starts 2dp after the number.
        int cx = x + textWidth / 2 + mCalendarLeftPadding;
        int lunarX = x + textWidth + mCalendarLeftPadding + DisplayUtil.dp2Px(2) + lunarWidth / 2;
        // `cy` lifts the text from the cell's middle to 8dp below its top. The day number's
        // baseline is `mTextBaseLine + cy`.
        int cy = y - mItemHeight / 2 + DisplayUtil.dp2Px(8);
        boolean isInRange = isInRange(calendar);
        // Today's single-digit number is moved right by half its width.
        if (calendar.isCurrentDay() && calendar.getDay() < 10) {
            cx += textWidth / 2;
        }
        //当天
        if (calendar.isCurrentDay()) {
            //绘制当天的背景
            int holidayHeight = (int) getTextBottom(mCurMonthTextPaint);
            int holidayBottom = (int) (cy + mTextBaseLine + holidayHeight + DisplayUtil.dp2Px(2));
            // The pill spans from `cx - 2 × padding` to the larger of `cx + 2 × padding` and the
            // pill's height. Vertically it runs from the cell top to 2dp below the number's font
            // bottom.
            RectF rectF = new RectF(cx - mCalendarLeftPadding * 2, y, Math.max(cx + mCalendarLeftPadding * 2, holidayBottom - y), holidayBottom);

            // The corner radius is the smaller of the pill height and the number's width. Both
            // axes use the same value.
            float rx = Math.min(holidayBottom - y, textWidth);
            float ry = Math.min(holidayBottom - y, textWidth);

            canvas.drawRoundRect(rectF, rx, ry, mSlectDayBackgroundPaint);
        }

        // When selected, today keeps its white number and blue lunar text on the pill. Other days
        // use the selection paints.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            mSelectTextPaint);

            // Lunar text moves right by two insets for today and one inset for other selected
            // days.
            canvas.drawText(calendar.getLunar(), lunarX + (calendar.isCurrentDay() ? mCalendarLeftPadding * 2 : mCalendarLeftPadding), mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayLunarTextPaint :
                            mSelectedLunarTextPaint);



        } else if (hasScheme) {
            // A day with events is drawn in the event text colour only inside the current month
            // and within range. Otherwise it uses the other-month grey. The lunar text always uses
            // the current-month lunar paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx
                    , mTextBaseLine + cy, calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() && isInRange) ?
                            mSchemeTextPaint : mOtherMonthTextPaint);

            canvas.drawText(calendar.getLunar(), calendar.isCurrentDay() ? lunarX + mCalendarLeftPadding * 2: lunarX, mTextBaseLine + cy,
                    mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);

            // Today's lunar text uses the blue paint only when the day is in range. Otherwise it
            // falls back to the current-month or other-month lunar paint.
            canvas.drawText(calendar.getLunar(), calendar.isCurrentDay() ? lunarX + mCalendarLeftPadding * 2: lunarX, mTextBaseLine + cy,
                    calendar.isCurrentDay() && isInRange ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }


    /**
     * Returns the baseline that centres `mSchemeTitlePaint` text vertically in `rect`. For
     * example, ascent -28 and descent 8 give dy = 36/2 - 8 = 10, so the baseline sits 10px below
     * the centre.
     */
    public int getSchemeTitleBaseLine(Rect rect) {
        Paint.FontMetrics fontMetrics = mSchemeTitlePaint.getFontMetrics();
        float dy = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent;
        int baseLine = (int) (rect.centerY() + dy);
        return baseLine;
    }

    /**
     * Returns the font's `bottom` metric: how far the lowest glyph may reach below the baseline.
     * The scheme rows use it to start clear of the day number.
     */
    public float getTextBottom(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fDescent = fontMetrics.bottom;
        return fDescent;
    }

    /**
     * Each character's width is rounded up before adding, so the result is never less than the
     * real width. For example, two glyphs of 7.2px give 8 + 8 = 16. A null or empty string gives
     * 0.
     */
    public static int getTextWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    /**
     * Rounds to the nearest pixel. For example, 3dp at density 2.75 gives (int)(8.25 + 0.5) = 8.
     */
    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
