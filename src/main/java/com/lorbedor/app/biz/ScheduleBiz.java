/*
 * Turns schedule data into display text, colors and resources for schedule screens, with static
 * methods and constants only. Date text comes from API date strings or Date objects through
 * DateUtil, and labels come from ResUtil. setScheduleDateShow builds weekday names with
 * getWeekStrByInt and writes its text straight into two TextViews. Integer color codes become
 * color values in getColor and circle drawable selectors in getColorDrawableRes. Three factory
 * methods supply numbered ScheduleCreateHandle entries, each with an image and a title.
 */
package com.lorbedor.app.biz;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.models.ScheduleCreateHandle;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.dalteza.utils.DateUtil;

import java.util.Date;

/**
 * 日程业务类
 */
public class ScheduleBiz {
    public static final String TAG = "ScheduleBiz";
    public static final String SCHEDULE_WORK_CATE_ID = "1";
    /**
     * Traced through the lookups below, 5 gives schedule_green in getColor and
     * selector_circle_green in getColorDrawableRes.
     */
    public static final int SCHEDULE_TASK_COLOR_TYPE = 5;

    /**
     * For timed ranges DateUtil first reformats both inputs to the yyyy-MM-dd HH:mm pattern;
     * all-day inputs are used as given and must already start with a ten-character yyyy-MM-dd
     * date.
     */
    public static String getTimeDisplayText(String mStrStartTime, String mStrEndTime, boolean isAllDay) {
        if (!isAllDay) {
            mStrStartTime = DateUtil.getDateStrFromAPI(mStrStartTime, "yyyy-MM-dd HH:mm");
            mStrEndTime = DateUtil.getDateStrFromAPI(mStrEndTime, "yyyy-MM-dd HH:mm");
        }

        StringBuilder text = new StringBuilder();
        // The first ten characters hold the date, so this tests whether start and end fall on the
        // same day; a string shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        if (mStrStartTime.substring(0, 10).equals(mStrEndTime.substring(0, 10))) {
            if (isAllDay) {
                text.append(mStrStartTime.substring(0, 10));
            } else {
                // On the same day the start is shown whole and the end only as its time, so start
                // D 09:00 and end D 17:30 read D 09:00 - 17:30.
                text.append(mStrStartTime);
                text.append(" - ");
                // Index 11 skips the ten date characters and the separating space, which leaves
                // HH:mm.
                text.append(mStrEndTime.substring(11, mStrEndTime.length()));
            }
        } else {
            if (isAllDay) {
                // All-day ranges show dates only: a single date on one day, or start date - end
                // date across days.
                text.append(mStrStartTime.substring(0, 10));
                text.append(" - ");
                text.append(mStrEndTime.substring(0, 10));
            } else {
                text.append(mStrStartTime);
                text.append(" - ");
                text.append(mStrEndTime);
            }
        }
        return text.toString();
    }

    /**
     * White is the fallback for any code getColor does not list.
     */
    public static int getColor(int colorType) {
        return getColor(colorType, ResUtil.getColorRes(R.color.white));
    }

    /**
     * Codes 1 to 6 and their negatives share a color, and 0 is red. Codes from 99 up and their few
     * negative partners are listed one by one, so -103 gives red while 103 gives blue. Any
     * unlisted code returns defaultColor unchanged.
     */
    public static int getColor(int colorType, int defaultColor) {
        switch (colorType) {
            case 0:
                return ResUtil.getColorRes(R.color.schedule_red);
            case -1:
            case 1:
                return ResUtil.getColorRes(R.color.schedule_purple);
            case -2:
            case 2:
                return ResUtil.getColorRes(R.color.schedule_brownness);
            case -3:
            case 3:
                return ResUtil.getColorRes(R.color.schedule_orange);
            case -4:
            case 4:
                return ResUtil.getColorRes(R.color.schedule_blue);
            case -5:
            case 5:
                return ResUtil.getColorRes(R.color.schedule_green);
            case -6:
            case 6:
                return ResUtil.getColorRes(R.color.schedule_yellow);
            case 99:
            case -99:
                return ResUtil.getColorRes(R.color.schedule_blue);
            case 100:
                return ResUtil.getColorRes(R.color.schedule_yellow);
            case -100:
            case 106:
                return ResUtil.getColorRes(R.color.schedule_yellow);
            case -103:
                return ResUtil.getColorRes(R.color.schedule_red);
            case 102:
                return ResUtil.getColorRes(R.color.schedule_green);
            case 103:
                return ResUtil.getColorRes(R.color.schedule_blue);
            case 104:
                return ResUtil.getColorRes(R.color.schedule_yellow);
            default:
                return defaultColor;
        }
    }

    /**
     * Expects 1 for Monday through 7 for Sunday, and results of DateUtil.getChinaDayOfWeek are
     * passed in below, so they must use this numbering; any other value yields an empty string,
     * not an error.
     */
    public static String getWeekStrByInt(int dayOfWeek) {
        switch (dayOfWeek) {
            case 1:
                return ResUtil.getStringRes(R.string.schedule_monday);
            case 2:
                return ResUtil.getStringRes(R.string.schedule_tuesday);
            case 3:
                return ResUtil.getStringRes(R.string.schedule_wednesday);
            case 4:
                return ResUtil.getStringRes(R.string.schedule_thursday);
            case 5:
                return ResUtil.getStringRes(R.string.schedule_friday);
            case 6:
                return ResUtil.getStringRes(R.string.schedule_saturday);
            case 7:
                return ResUtil.getStringRes(R.string.schedule_sunday);
        }
        return "";
    }

    /**
     * Each factory builds a new handle with its own index, 1 here, 2 for abstract and 3 for share,
     * plus the matching image and title.
     */
    public static ScheduleCreateHandle getScheduleHandleRepeat() {
        ScheduleCreateHandle handle = new ScheduleCreateHandle();
        handle.setIndex(1);
        handle.setImgRes(R.drawable.schedule_handle_img_repeat);
        handle.setTitle(ResUtil.getStringRes(R.string.schedule_handle_repeat));
        return handle;
    }

    public static ScheduleCreateHandle getScheduleHandleAbstract() {
        ScheduleCreateHandle handle = new ScheduleCreateHandle();
        handle.setIndex(2);
        handle.setImgRes(R.drawable.schedule_handle_img_abstract);
        handle.setTitle(ResUtil.getStringRes(R.string.schedule_handle_abstract));
        return handle;
    }

    public static ScheduleCreateHandle getScheduleHandleShare() {
        ScheduleCreateHandle handle = new ScheduleCreateHandle();
        handle.setIndex(3);
        handle.setImgRes(R.drawable.schedule_handle_img_share);
        handle.setTitle(ResUtil.getStringRes(R.string.schedule_handle_share));
        return handle;
    }

    /**
     * A same-day schedule fills only numStartDay and hides numBetwixDay. A multi-day schedule puts
     * the start in numStartDay and the end in numBetwixDay, each wrapped in its own format string.
     */
    public static void setScheduleDateShow(ScheduleDetail scheduleDetail, TextView numStartDay, TextView numBetwixDay) {
        //开始时间
        Date startDate = DateUtil.getDateFromAPI(scheduleDetail.beginDate, "yyyy-MM-dd HH:mm");
        //结束时间
        Date endDate = DateUtil.getDateFromAPI(scheduleDetail.endDate, "yyyy-MM-dd HH:mm");

        // Set visible in both branches, so a view hidden earlier is restored; numBetwixDay gets
        // its visibility in each branch instead.
        numStartDay.setVisibility(View.VISIBLE);
        // On a single day the label is today, tomorrow, or the date plus the weekday name,
        // followed by the all-day text or a start-end time range.
        if (DateUtil.compareDay(startDate, endDate) == 0) {
            //同一天
            numBetwixDay.setVisibility(View.GONE);
            StringBuilder builder = new StringBuilder();
            if (DateUtil.isToday(startDate)) {
                builder.append(ResUtil.getStringRes(R.string.today));
            } else if (DateUtil.isTomorrow(startDate)) {
                builder.append(ResUtil.getStringRes(R.string.tomorrow));
            } else {
                builder.append(DateUtil.getStr(startDate, "yyyy-MM-dd"));
                builder.append(" ");
                builder.append(getWeekStrByInt(DateUtil.getChinaDayOfWeek(startDate)));
            }

            if (scheduleDetail.isAllDay) {
                builder.append(" ");
                builder.append(ResUtil.getStringRes(R.string.schedule_allday));
            } else {
                builder.append(" ");
                builder.append(DateUtil.getStr(startDate, "HH:mm"));
                builder.append("-");
                builder.append(DateUtil.getStr(endDate, "HH:mm"));
            }
            numStartDay.setText(builder.toString());
        } else {
            StringBuilder builder = new StringBuilder();
            if (DateUtil.isToday(startDate)) {
                builder.append(ResUtil.getStringRes(R.string.today));
            } else if (DateUtil.isTomorrow(startDate)) {
                builder.append(ResUtil.getStringRes(R.string.tomorrow));
            } else {
                builder.append(DateUtil.getStr(startDate, "yyyy-MM-dd"));
                builder.append(" ");
                builder.append(getWeekStrByInt(DateUtil.getChinaDayOfWeek(startDate)));
            }

            // Across days only the start time goes here; the end gets its own label and time in
            // the second view.
            if (scheduleDetail.isAllDay) {
                builder.append(" ");
                builder.append(ResUtil.getStringRes(R.string.schedule_allday));
            } else {
                builder.append(" ");
                builder.append(DateUtil.getStr(startDate, "HH:mm"));
            }

            // schedule_date_begin serves as a String.format pattern with the built text as its one
            // argument; schedule_date_end is used the same way below.
            numStartDay.setText(String.format(ResUtil.getStringRes(R.string.schedule_date_begin), builder.toString()));

            StringBuilder stringEnd = new StringBuilder();
            if (DateUtil.isToday(endDate)) {
                stringEnd.append(ResUtil.getStringRes(R.string.today));
            } else if (DateUtil.isTomorrow(endDate)) {
                stringEnd.append(ResUtil.getStringRes(R.string.tomorrow));
            } else {
                stringEnd.append(DateUtil.getStr(endDate, "yyyy-MM-dd"));
                stringEnd.append(" ");
                stringEnd.append(getWeekStrByInt(DateUtil.getChinaDayOfWeek(endDate)));
            }

            if (scheduleDetail.isAllDay) {
                stringEnd.append(" ");
                stringEnd.append(ResUtil.getStringRes(R.string.schedule_allday));
            } else {
                stringEnd.append(" ");
                stringEnd.append(DateUtil.getStr(endDate, "HH:mm"));
            }

            numBetwixDay.setText(String.format(ResUtil.getStringRes(R.string.schedule_date_end), stringEnd.toString()));
            numBetwixDay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true for today, tomorrow and yesterday, the same three cases for which
     * getTodayOrTomorrow gives a label.
     */
    public static boolean isTodayOrTomorrow(Date startDate) {
        return DateUtil.isToday(startDate) || DateUtil.isTomorrow(startDate) || DateUtil.isYestday(startDate);
    }

    /**
     * Checks today, then tomorrow, then yesterday; any other date gives an empty string.
     */
    public static String getTodayOrTomorrow(Date startDate) {
        if (DateUtil.isToday(startDate)) {
            return ResUtil.getStringRes(R.string.today);
        } else if (DateUtil.isTomorrow(startDate)) {
            return ResUtil.getStringRes(R.string.tomorrow);
        } else if (DateUtil.isYestday(startDate)) {
            return ResUtil.getStringRes(R.string.yesterday);
        }
        return "";
    }

    /**
     * Codes 0 to 6 and the listed codes above 99 follow the same colors as getColor, but negative
     * codes, 102 and any unlisted code fall to selector_circle_white.
     */
    public static int getColorDrawableRes(int color) {
        switch (color) {
            case 0:
                return R.drawable.selector_circle_red;
            case 1:
                return R.drawable.selector_circle_purple;
            case 2:
                return R.drawable.selector_circle_brownness;
            case 3:
                return R.drawable.selector_circle_orange;
            case 4:
                return R.drawable.selector_circle_blue;
            case 5:
                return R.drawable.selector_circle_green;
            case 6:
                return R.drawable.selector_circle_yellow;
            case 99:
                return R.drawable.selector_circle_blue;
            case 100:
                return R.drawable.selector_circle_yellow;
            case 103:
                return R.drawable.selector_circle_blue;
            case 104:
                return R.drawable.selector_circle_yellow;
            case 106:
                return R.drawable.selector_circle_yellow;
            default:
                return R.drawable.selector_circle_white;
        }
    }
}
