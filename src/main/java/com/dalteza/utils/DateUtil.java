/*
 * Static date and time helpers built on Calendar and SimpleDateFormat: pattern constants, parsing
 * with ordered fallback chains, formatting for list and header labels, day, week and month
 * arithmetic, day-length scans that find daylight-saving jumps, and fractional spans between two
 * Calendars. Every method builds its own formatter and Calendar on each call, so no formatter
 * state is shared between calls or threads. Server strings are parsed with the zone pinned to
 * GMT+8; most other parsing and formatting uses the device's default zone unless a method sets
 * one. The fractional span methods share one pipeline: signed millisecond gap, optional reduction
 * to scheduled weekdays through getMinutesByWeekDays, BigDecimal division at a chosen scale, then
 * formatDot for fixed decimals. Several helpers that take a Calendar change it in place, so
 * callers pass copies when they need the original afterwards.
 */
package com.dalteza.utils;

import android.content.Context;
import android.text.TextUtils;

import com.app.mylibrary.R;
import com.dalteza.assist.L;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    /**
     * Pattern strings for SimpleDateFormat, where letter case matters: MM is month and mm minute,
     * HH is the 0–23 hour and hh the 1–12 hour, used with the a marker in ahm, and SSS is
     * milliseconds.
     */
    public static final String EEEE = "EEEE";
    public static final String H = "HH";
    public static final String ahm = "ahh:mm";
    public static final String Hm = "HH:mm";
    public static final String Hms = "HH:mm:ss";
    public static final String Md = "MM-dd";
    public static final String MdHm = "MM-dd HH:mm";
    public static final String MdHms = "MM-dd HH:mm:ss";
    public static final String y = "yyyy";
    public static final String yM = "yyyy-MM";
    public static final String yMd = "yyyy-MM-dd";
    public static final String yMdH = "yyyy-MM-dd HH";
    public static final String yMdHm3 = "yyyy-MM-dd HH:mm";
    /**
     * Same pattern text as yMdHm3; both names are used by the parsing chains below.
     */
    public static final String yMdHm = "yyyy-MM-dd HH:mm";
    public static final String yMdHmsS2 = "yyyy-MM-dd-HH-mm-ss-SSS";
    public static final String yMdHms2 = "yyyy_MM_dd_HH_mm_ss";
    public static final String yMdHmsS = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String yMdHms = "yyyy-MM-dd HH:mm:ss";
    public static final String yMdTHmsSX = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * XXX writes the offset in ISO 8601 form such as +08:00, while Z in the next pattern writes
     * the RFC 822 form +0800.
     */
    public static final String yMdTHmsSZ = "yyyy-MM-dd'T'HHmmss.SSSXXX";
    public static final String yMdTHmsSZ2 = "yyyy-MM-dd'T'HHmmss.SSSZ";
    public static final String My = "MM-yyyy";
    /**
     * Twelve digits down to the minute, e.g. 202003041020; getScheduleRcurTime parses with it.
     */
    public static final String yMdHmsNoLine = "yyyyMMddHHmm";
    public static final String yMdHms3 = "yyyyMMddHHmmss";

    /**
     * Regional aliases; several share their text with the generic constants, e.g. ISO_Y and
     * ISO_Y_LINE both equal y, so picking one over the other changes nothing in the output.
     */
    public static final String ISO_Y = y;
    public static final String ISO_Y_LINE = y;
    public static final String ISO_YM = yM;
    public static final String ISO_YM_LINE = "yyyy/MM";
    public static final String ISO_YMD = yMd;
    public static final String ISO_YMD_LINE = "yyyy/MM/dd";

    public static final String US_Y = y;
    public static final String US_YM = "MM/yyyy";
    public static final String US_YMD = "MM/dd/yyyy";

    public static final String EU_Y = y;
    public static final String EU_YM = "MM/yyyy";
    public static final String EU_YMD = "dd/MM/yyyy";

    /**
     * Only ASCII letters are pattern letters in SimpleDateFormat, so the Chinese characters here
     * are copied into the output as literals without quoting.
     */
    public static final String CN_Y = "yyyy年";
    public static final String CN_YM = "yyyy年MM月";
    public static final String CN_YMD = "yyyy年MM月dd日";

    public static final String MdText = "MM月dd日";
    public static final String MdHmText = "MM月dd日 HH:mm";
    public static final String MyText = "MM月yyyy年";
    public static final String yMText = "yyyy年MM月";
    public static final String yMdText = "yyyy年MM月dd";
    public static final String yMdText2 = "yyyy年MM月dd日";
    public static final String yMdText3 = "yyyy年MM月dd日 EEEE";
    public static final String yMdHm5 = "yyyy年MM月dd日 HH点mm分";
    public static final String yMdHm6 = "yyyy年MM月dd日 HH:mm";
    public static final String yMdHms6 = "yyyy年MM月dd日 HH点mm分ss秒";
    public static final String yMdHm4 = "yyyy.MM.dd HH:mm";
    public static final String yM1 = "yyyy.MM";
    public static final String My1 = "MM.yyyy";
    public static final String yM2 = "yyyy/MM";
    public static final String My2 = "MM/yyyy";
    public static final String yMd2 = "yyyy/MM/dd";
    public static final String yMd3 = "yyyy.MM.dd";
    public static final String yMd4 = "dd/MM/yyyy";
    public static final String yMd5 = "dd-MM-yyyy";
    public static final String yMd6 = "dd.MM.yyyy";
    public static final String yMdHms4 = "yyyy/MM/dd HH:mm:ss";
    public static final String yMdHms5 = "yyyy.MM.dd HH:mm:ss";
    public static final String yMdHm2 = "yyyy/MM/dd HH:mm";

    public static final String yText = "yyyy年";
    public static final String yMdFormat = "yyyyMMdd";
    public static final String GMT_8 = "GMT+8";
    /**
     * 86,400,000 ms, which fits in an int; products with a long day count, as in addDay, are
     * computed in long, but an int-only product with this value passes the int range beyond about
     * 24 days.
     */
    public static final int DAY_TIME_MILLIS = 1000 * 60 * 60 * 24;
    /**
     * Numerals one to twelve: index n holds the numeral for n + 1, and getLunarChinaDayString
     * reads indexes 0 to 9.
     */
    public static final String[] chineseNumber =
            {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};

    /**
     * Mode flag for compareDate and the three-argument isToday, isYesterday and isTomorrow; SOURCE
     * retention means the annotation leaves nothing at run time and only marks which int values
     * are meant.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DateLtOrGt {
        int Lt = 1;
        int Gt = 2;
    }

    /**
     * 获取用于列表展示的时间：
     * 今天显示 时:分，昨天显示 昨天 + 时:分，本周显示 星期 + 时:分，
     * 同年显示 月-日 时:分，其余显示 年-月-日
     *
     * @param date
     */
    public static String getFormattedDateStr(Context context, Date date) {
        // A null date gives an empty label; otherwise now and date are each split into year,
        // 1-based month and day of month in the default zone, and the ladder below takes the first
        // branch that matches.
        if (date == null) {
            return "";
        }

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar specificCalendar = Calendar.getInstance();
        specificCalendar.setTime(date);
        int specificYear = specificCalendar.get(Calendar.YEAR);
        int specificMonth = specificCalendar.get(Calendar.MONTH) + 1;
        int specificDay = specificCalendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.DAY_OF_WEEK numbering, 1 for Sunday through 7 for Saturday, which is what
        // getWeekStr expects.
        int weekDay = specificCalendar.get(Calendar.DAY_OF_WEEK);

        String str = "";
        // Trace with now at Wed 2020-03-04 15:00: 2020-03-04 09:05 gives 09:05; 2020-03-03 18:00
        // gives the yesterday string plus 18:00; Mon 2020-03-02 08:00 shares the WEEK_OF_YEAR and
        // gives the weekday name plus 08:00; 2020-01-10 08:00 gives 01-10 08:00; 2019-12-01 gives
        // 2019-12-01. Later dates in the current week, such as the coming Friday, also take the
        // weekday branch.
        if (currentYear == specificYear && currentMonth == specificMonth && currentDay == specificDay) {
            //同一天 显示 10:00
            str = DateUtil.getStr(date, Hm);
        } else if (isYestday(date)) {
            //昨天
            str = context.getResources().getString(R.string.yesterday) + " " + DateUtil.getStr(date, Hm);
        } else if (isSameWeekWithToday(date)) {
            //同一周 显示星期 + 时间
            str = getWeekStr(context, weekDay) + " " + DateUtil.getStr(date, Hm);
        } else if (currentYear == specificYear) {
            //同一年 显示月-日 时:分（比如：10-19 10:00）
            str = DateUtil.getStr(date, MdHm);
        } else {
            //显示年-月-日（比如： 2015-03-19）
            str = DateUtil.getStr(date, yMd);
        }
        return str;
    }

    /**
     * Same split as getFormattedDateStr with only two outcomes: HH:mm for today and MM-dd for any
     * other date, with no year shown, so 2019-03-19 and 2020-03-19 both read 03-19.
     */
    public static String getFormattedDateMonthDayStr(Context context, Date date) {
        if (date == null) {
            return "";
        }

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar specificCalendar = Calendar.getInstance();
        specificCalendar.setTime(date);
        int specificYear = specificCalendar.get(Calendar.YEAR);
        int specificMonth = specificCalendar.get(Calendar.MONTH) + 1;
        int specificDay = specificCalendar.get(Calendar.DAY_OF_MONTH);
        int weekDay = specificCalendar.get(Calendar.DAY_OF_WEEK);

        String str = "";
        if (currentYear == specificYear && currentMonth == specificMonth && currentDay == specificDay) {
            //同一天 显示 10:00
            str = DateUtil.getStr(date, Hm);
        } else {
            //显示月-日（比如：03-19）
            str = DateUtil.getStr(date, DateUtil.Md);
        }
        return str;
    }

    /**
     * Buckets a date into a stage label: today, within seven calendar days either side (compareDay
     * is taken in absolute value, so future dates count), this month, a month number, or a year.
     * With now at 2020-03-04: 2020-02-28 is 5 days away and gives 七天之内, 2020-02-01 gives 2月, and
     * 2018-07-01 gives 2018年.
     */
    public static String getFormattedDateStage(Context context, Date date) {
        if (date == null) {
            return "";
        }

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar specificCalendar = Calendar.getInstance();
        specificCalendar.setTime(date);
        int specificYear = specificCalendar.get(Calendar.YEAR);
        int specificMonth = specificCalendar.get(Calendar.MONTH) + 1;
        int specificDay = specificCalendar.get(Calendar.DAY_OF_MONTH);
        int weekDay = specificCalendar.get(Calendar.DAY_OF_WEEK);

        String str = "";
        if (currentYear == specificYear && currentMonth == specificMonth && currentDay == specificDay) {
            //同一天
            str = "今天";
        } else if (Math.abs(compareDay(new Date(), date)) < 7) {
            //相差不足七天
            str = "七天之内";
        } else if (currentYear == specificYear && specificMonth == currentMonth) {
            //月份相同
            str = "本月";
        } else if (currentYear == specificYear) {
            //同一年 显示月份
            str = "" + specificMonth + "月";
        } else {
            //显示年份
            str = "" + specificYear + "年";
        }
        return str;
    }

    /**
     * 获得指定格式的当前时间。
     */
    public static String getStrCurrentTime(String pattern) {
        // Formats the current moment in the default zone and default locale; an invalid pattern
        // makes the SimpleDateFormat constructor throw IllegalArgumentException.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(calendar.getTime());

    }

    /**
     * 从服务端url得到的日期，都应该使用GMT+8的时区，本地显示做转换
     *
     * @param dateStr
     * @return
     */
    public static Date getDateFromAPI(String dateStr) {
        // Starts the fallback chain of the two-argument overload with yMdHms as the first pattern
        // tried.
        return getDateFromAPI(dateStr, yMdHms);
    }

    /**
     * Reads a server string as GMT+8 wall-clock time, trying the given format, then yMdHmsS,
     * yMdHms, yMdHm and yMd in that order; the first pattern that parses wins. The Date is an
     * absolute instant, so showing it later in the device zone shifts the clock time. When every
     * pattern fails, empty strings included, the current time is returned, so a failed parse never
     * yields null.
     */
    public static Date getDateFromAPI(String dateStr, String format) {
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            // parse(String) reads from the start and ignores trailing characters, so 2020-03-04
            // 10:20:30.123 succeeds on the default yMdHms with the milliseconds dropped, while
            // 2020-03-04 alone fails every longer pattern and is accepted only by yMd, giving
            // midnight in GMT+8.
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            sdf = new SimpleDateFormat(yMdHmsS, Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            try {
                date = sdf.parse(dateStr);
            } catch (Exception e1) {
                sdf = new SimpleDateFormat(yMdHms, Locale.CHINA);
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                try {
                    date = sdf.parse(dateStr);
                } catch (Exception e2) {
                    sdf = new SimpleDateFormat(yMdHm, Locale.CHINA);
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    try {
                        date = sdf.parse(dateStr);
                    } catch (Exception e3) {
                        sdf = new SimpleDateFormat(yMd, Locale.CHINA);
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                        try {
                            date = sdf.parse(dateStr);
                        } catch (Exception e4) {
                            date = new Date();
                            L.e(e2);
                        }
                    }
                }
            }
        }
        return date;
    }

    public static String getDateStrFromAPI(String dateStr) {
        return getDateStrFromAPI(dateStr, yMdHms);
    }

    public static String getDateStrFromAPI(String dateStr, String format) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            Date date = sdf.parse(dateStr);
            // Changing the zone between parse and format is what moves the clock time; without
            // this step the input text would come back unchanged.
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same conversion, but the output uses outFormat on a new formatter, so 2020-03-04 10:00:00
     * read with yMdHms and written with Hm gives 10:00 on a GMT+8 device and 02:00 under UTC.
     */
    public static String getDateStrFromAPI(String dateStr, String format, String outFormat) {
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            Date date = sdf.parse(dateStr);
            sdf = new SimpleDateFormat(outFormat, Locale.CHINA);
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getChinaDateStr(Date date) {
        return getChinaDateStr(date, yMdHms);
    }

    /**
     * Formats in GMT+8 whatever the device zone, the reverse direction of getDateFromAPI;
     * Locale.CHINA fixes the month and weekday names used by text patterns.
     */
    public static String getChinaDateStr(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(date);
    }

    public static String getStr(Date date) {
        return getStr(date, yMdHms);
    }

    /**
     * Formats in the device's default zone but with Locale.CHINA, so text fields such as EEEE or a
     * follow that locale rather than the device language.
     */
    public static String getStr(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * 按指定时区格式化当前时间
     */
    public static String getStrByTimeZoneId(Date date, String format, String timeZoneID) {
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a misspelt ID
        // formats in GMT without any error.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneID));
        return sdf.format(new Date());
    }

    /**
     * Parses in the device's default zone, trying the caller's pattern and then 27 fallback
     * layouts in a fixed order, from full timestamps through date-only forms to month-year text.
     * An empty string gives null; when every layout fails, the current time is returned. Each
     * failed attempt is logged through L.e, so a match late in the chain leaves many log entries.
     */
    public static Date getDate(String dateStr, String dateFormat) {

        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }
        Date date = null;
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.CHINA);
        try {
            // Order matters because parse ignores trailing text, so an earlier pattern that
            // matches a prefix wins. Example: once the caller's pattern fails, 2020/03/04 10:20
            // fails the dash, underscore and compact layouts and yyyy/MM/dd HH:mm:ss, which needs
            // seconds, then the dot, Chinese and dash minute layouts, and is accepted at yMdHm2.
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            L.e(e);
            sdf = new SimpleDateFormat(yMdHmsS, Locale.CHINA);
            try {
                date = sdf.parse(dateStr);
            } catch (Exception e1) {
                L.e(e1);
                sdf = new SimpleDateFormat(yMdHms, Locale.CHINA);
                try {
                    date = sdf.parse(dateStr);
                } catch (Exception e2) {
                    L.e(e2);
                    sdf = new SimpleDateFormat(yMdHms2, Locale.CHINA);
                    try {
                        date = sdf.parse(dateStr);
                    } catch (Exception e3) {
                        L.e(e3);
                        sdf = new SimpleDateFormat(yMdHms3, Locale.CHINA);
                        try {
                            date = sdf.parse(dateStr);
                        } catch (Exception e4) {
                            L.e(e4);
                            sdf = new SimpleDateFormat(yMdHms4, Locale.CHINA);
                            try {
                                date = sdf.parse(dateStr);
                            } catch (Exception e5) {
                                L.e(e5);
                                sdf = new SimpleDateFormat(yMdHms5, Locale.CHINA);
                                try {
                                    date = sdf.parse(dateStr);
                                } catch (Exception e6) {
                                    L.e(e6);
                                    sdf = new SimpleDateFormat(yMdHms6, Locale.CHINA);
                                    try {
                                        date = sdf.parse(dateStr);
                                    } catch (Exception e7) {
                                        L.e(e7);
                                        sdf = new SimpleDateFormat(yMdHm, Locale.CHINA);
                                        try {
                                            date = sdf.parse(dateStr);
                                        } catch (Exception e8) {
                                            L.e(e8);
                                            sdf = new SimpleDateFormat(yMdHm2, Locale.CHINA);
                                            try {
                                                date = sdf.parse(dateStr);
                                            } catch (Exception e9) {
                                                L.e(e9);
                                                sdf = new SimpleDateFormat(yMdHm3, Locale.CHINA);
                                                try {
                                                    date = sdf.parse(dateStr);
                                                } catch (Exception e10) {
                                                    L.e(e10);
                                                    sdf = new SimpleDateFormat(yMdHm4, Locale.CHINA);
                                                    try {
                                                        date = sdf.parse(dateStr);
                                                    } catch (Exception e11) {
                                                        L.e(e11);
                                                        sdf = new SimpleDateFormat(yMdHm5, Locale.CHINA);
                                                        try {
                                                            date = sdf.parse(dateStr);
                                                        } catch (Exception e12) {
                                                            L.e(e12);
                                                            sdf = new SimpleDateFormat(yMd, Locale.CHINA);
                                                            try {
                                                                date = sdf.parse(dateStr);
                                                            } catch (Exception e13) {
                                                                L.e(e13);
                                                                sdf = new SimpleDateFormat(yMd2, Locale.CHINA);
                                                                try {
                                                                    date = sdf.parse(dateStr);
                                                                } catch (Exception e14) {
                                                                    L.e(e14);
                                                                    sdf = new SimpleDateFormat(yMd3, Locale.CHINA);
                                                                    try {
                                                                        date = sdf.parse(dateStr);
                                                                    } catch (Exception e15) {
                                                                        L.e(e15);
                                                                        sdf = new SimpleDateFormat(yMd4, Locale.CHINA);
                                                                        try {
                                                                            date = sdf.parse(dateStr);
                                                                        } catch (Exception e16) {
                                                                            L.e(e16);
                                                                            sdf = new SimpleDateFormat(yMd5, Locale.CHINA);
                                                                            try {
                                                                                date = sdf.parse(dateStr);
                                                                            } catch (Exception e17) {
                                                                                L.e(e17);
                                                                                sdf = new SimpleDateFormat(yMd6, Locale.CHINA);
                                                                                try {
                                                                                    date = sdf.parse(dateStr);
                                                                                } catch (Exception e18) {
                                                                                    L.e(e18);
                                                                                    sdf = new SimpleDateFormat(yMdText, Locale.CHINA);
                                                                                    try {
                                                                                        date = sdf.parse(dateStr);
                                                                                    } catch (Exception e19) {
                                                                                        L.e(e19);
                                                                                        sdf = new SimpleDateFormat(yM, Locale.CHINA);
                                                                                        try {
                                                                                            date = sdf.parse(dateStr);
                                                                                        } catch (Exception e20) {
                                                                                            L.e(e20);
                                                                                            sdf = new SimpleDateFormat(yM1, Locale.CHINA);
                                                                                            try {
                                                                                                date = sdf.parse(dateStr);
                                                                                            } catch (Exception e21) {
                                                                                                L.e(e21);
                                                                                                sdf = new SimpleDateFormat(yM2, Locale.CHINA);
                                                                                                try {
                                                                                                    date = sdf.parse(dateStr);
                                                                                                } catch (Exception e22) {
                                                                                                    L.e(e22);
                                                                                                    sdf = new SimpleDateFormat(yMText, Locale.CHINA);
                                                                                                    try {
                                                                                                        date = sdf.parse(dateStr);
                                                                                                    } catch (Exception e23) {
                                                                                                        L.e(e23);
                                                                                                        sdf = new SimpleDateFormat(My, Locale.CHINA);
                                                                                                        try {
                                                                                                            date = sdf.parse(dateStr);
                                                                                                        } catch (Exception e24) {
                                                                                                            L.e(e24);
                                                                                                            sdf = new SimpleDateFormat(My1, Locale.CHINA);
                                                                                                            try {
                                                                                                                date = sdf.parse(dateStr);
                                                                                                            } catch (Exception e25) {
                                                                                                                L.e(e25);
                                                                                                                sdf = new SimpleDateFormat(My2, Locale.CHINA);
                                                                                                                try {
                                                                                                                    date = sdf.parse(dateStr);
                                                                                                                } catch (Exception e26) {
                                                                                                                    L.e(e26);
                                                                                                                    sdf = new SimpleDateFormat(MyText, Locale.CHINA);
                                                                                                                    try {
                                                                                                                        date = sdf.parse(dateStr);
                                                                                                                    } catch (Exception e27) {
                                                                                                                        L.e(e27);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }


                                                                                                    }

                                                                                                }


                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        // A successful parse always sets a non-null Date, so null here means every layout failed;
        // the current time is returned instead, which lets callers such as getTaskGanttBarWidth
        // pass the result straight to Calendar.setTime.
        if (date == null) {
            date = new Date();
        }
        return date;
    }

    /**
     * 判断指定日期是否是今天
     */
    public static boolean isToday(Date date) {
        // compareDay strips the time of day from both sides, so any instant from 00:00 to
        // 23:59:59.999 of the current local day counts as today.
        return compareDay(date, new Date()) == 0;
    }

    public static boolean isToday(Calendar date) {
        // Only the Calendar's instant is used; compareDay rebuilds default-zone Calendars, so the
        // zone of the Calendar passed in plays no part.
        return compareDay(date.getTime(), new Date()) == 0;
    }

    public static boolean isTomorrow(Date date) {
        // Tomorrow is taken as now plus exactly 24 hours through addDay, then compared by calendar
        // day through compareDay.
        return compareDay(date, addDay(new Date(), 1)) == 0;
    }

    public static boolean isYestday(Date date) {
        return compareDay(date, reduceDay(new Date(), 1)) == 0;
    }

    public static Date addDay(Date date, long addDays) {
        // Adds a fixed 86,400,000 ms per day, not calendar days, so across a daylight-saving
        // change the local time of day moves by the size of the shift; negative counts go
        // backwards, and the product is long because addDays is long.
        return new Date(date.getTime() + addDays * DAY_TIME_MILLIS);
    }

    public static Date reduceDay(Date date, long reduceDays) {
        return new Date(date.getTime() - (reduceDays * DAY_TIME_MILLIS));
    }

    /**
     * Same arithmetic as reduceDay.
     */
    public static Date remove(Date date, long days) {
        return new Date(date.getTime() - (days * DAY_TIME_MILLIS));
    }

    /**
     * 判断指定日期是否与今天在同一年的同一周
     *
     * @param date 日期
     * @return
     */
    public static boolean isSameWeekWithToday(Date date) {
        // WEEK_OF_YEAR follows the default locale's first day of week, unlike isSameWeek, which
        // forces Monday; requiring an equal YEAR as well means Tue 2019-12-31 and Wed 2020-01-01
        // never match even though they fall in one week.
        Calendar now = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date);
        return now.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && now.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 比较两个日期相差天数
     *
     * @param date1
     * @param date2
     * @return
     */
    public static int compareDay(Date date1, Date date2) {
        // Gives date1 minus date2 in whole calendar days of the default zone: both are moved to
        // local midnight, and the millisecond gap is divided by 24 hours with truncation toward
        // zero. Example: 2020-03-04 23:00 against 2020-03-01 01:00 gives 3, and the reversed call
        // gives -3. A null date makes setTime throw; the exception is printed and -1 comes back.
        int dayNum = -1;
        try {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            cal1.set(Calendar.HOUR_OF_DAY, 0);
            cal1.set(Calendar.MINUTE, 0);
            cal1.set(Calendar.SECOND, 0);
            cal1.set(Calendar.MILLISECOND, 0);

            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            cal2.set(Calendar.HOUR_OF_DAY, 0);
            cal2.set(Calendar.MINUTE, 0);
            cal2.set(Calendar.SECOND, 0);
            cal2.set(Calendar.MILLISECOND, 0);

            dayNum = (int) ((cal1.getTimeInMillis() - cal2.getTimeInMillis()) / DAY_TIME_MILLIS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dayNum;
    }

    /**
     * 根据星期值进行转化 资源id
     *
     * @param context
     * @param weekDay
     */
    public static String getWeekStr(Context context, int weekDay) {
        // weekDay uses Calendar.DAY_OF_WEEK numbering, 1 Sunday through 7 Saturday; the Monday
        // string is loaded first as the default, so any value outside 1–7 also yields Monday.
        String str = context.getResources().getString(R.string.full_monday);
        switch (weekDay) {
            case Calendar.SUNDAY:
                str = context.getResources().getString(R.string.full_sunday);
                break;
            case Calendar.MONDAY:
                str = context.getResources().getString(R.string.full_monday);
                break;
            case Calendar.TUESDAY:
                str = context.getResources().getString(R.string.full_tuesday);
                break;
            case Calendar.WEDNESDAY:
                str = context.getResources().getString(R.string.full_wednesday);
                break;
            case Calendar.THURSDAY:
                str = context.getResources().getString(R.string.full_thursday);
                break;
            case Calendar.FRIDAY:
                str = context.getResources().getString(R.string.full_friday);
                break;
            case Calendar.SATURDAY:
                str = context.getResources().getString(R.string.full_saturday);
                break;
        }
        return str;
    }


    /**
     * 判断两个日期是不是同一年
     */
    public static boolean isSameYear(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        } else {
            return false;
        }
    }

    /**
     * 判断两个日期是不是同一年
     */
    public static boolean isSameYear(Date date1, Date date2) {
        // A null on either side gives false rather than an exception.
        if (date1 != null && date2 != null) {
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(date1);
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(date2);
            return isSameYear(cal1, cal2);
        } else {
            return false;
        }
    }

    /**
     * 比较带出去的时间和本地时间的差距，决定显示的时间格式
     *
     * @param date
     * @param currentDate
     * @return
     */
    public static String getPostDateFormat(Calendar date, Calendar currentDate) {
        // Returns a pattern, not formatted text: MM-dd for the same year, yyyy-MM-dd otherwise; a
        // null Calendar counts as a different year through isSameYear.
        if (isSameYear(date, currentDate)) {
            return "MM-dd";
        }
        return "yyyy-MM-dd";
    }

    /**
     * 根据时间获得  时间天的日期
     *
     * @param date
     * @return
     */
    public static String getDayStr(Date date) {
        // Formats as MM-dd and keeps the characters at indexes 3 and 4, the two-digit day: 03-19
        // becomes 19.
        String str = getStr(date, Md);
        if (str != null) {
            str = str.substring(3, 5);
        } else {
            return "";
        }
        return str;
    }

    /**
     * 判断给定的两个时间是否在同一个星期
     *
     * @param date
     * @param date1
     * @return
     */
    public static boolean isSameWeek(Date date, Date date1) {
        // A null on either side gives false; otherwise both dates go into fresh default-zone
        // Calendars, so the Monday setting applied by the Calendar overload does not reach the
        // caller.
        if (date != null && date1 != null) {
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();
            cal1.setTime(date);
            cal2.setTime(date1);
            return isSameWeek(cal1, cal2);
        } else {
            return false;
        }
    }

    /**
     * 判断给定的两个时间是否在同一个星期
     *
     * @param cal1
     * @param cal2
     * @return
     */
    public static boolean isSameWeek(Calendar cal1, Calendar cal2) {
        //周一作为第一天
        cal1.setFirstDayOfWeek(Calendar.MONDAY);
        // Both inputs are changed in place to start weeks on Monday before WEEK_OF_YEAR is read,
        // so a Sunday groups with the six days before it.
        cal2.setFirstDayOfWeek(Calendar.MONDAY);
        // Equal week numbers alone would also match the same week a year apart, so the two
        // instants must also lie at most seven days apart.
        return cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)
                && (Math.abs(cal1.getTimeInMillis() - cal2.getTimeInMillis()) <= 7 * DAY_TIME_MILLIS) ? true : false;


    }

    /**
     * 获得指定日期是星期几
     */
    public static int getDayOfWeek(Date date) {
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Shifts DAY_OF_WEEK so that Monday is 1 and Saturday 6, with Sunday 0: Sunday (1) + 6 =
        // 7, mod 7 = 0; Monday (2) + 6 = 8, mod 7 = 1. A null date also yields 0, the same value
        // as Sunday.
        return (calendar.get(Calendar.DAY_OF_WEEK) + 6) % 7;
    }

    /**
     * 获得指定日期是星期几
     */
    public static int getChinaDayOfWeek(Date date) {
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Same shift as getDayOfWeek, then Sunday's 0 becomes 7, giving Monday 1 through Sunday 7;
        // a null date still returns 0, which no real date produces here.
        int dayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 6) % 7;
        if (dayOfWeek > 0) {
            return dayOfWeek;
        } else {
            return 7;
        }
    }

    /**
     * 获得指定日期的月份（从0开始）
     */
    public static int getMonth(Date data) {
        if (data == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        // Calendar.MONTH is 0-based, January 0 to December 11, so the null result 0 is the same as
        // January.
        return calendar.get(Calendar.MONTH);
    }

    public static int getYear(Date data) {
        if (data == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取一周的第一天
     */
    public static Calendar getFirstDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moves back by the gap between the locale's first day of week and the date's weekday,
        // keeping the time of day: with Monday first, a Wednesday (4) moves by 2 − 4 = −2 days to
        // Monday. The first day depends on the default locale, so a Sunday-first locale lands on
        // Sunday.
        calendar.add(Calendar.DAY_OF_WEEK, -((calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7));
        return calendar;
    }


    /**
     * 获取下一周的第一天
     *
     * @param date
     */
    public static Calendar getFirstDayOfNextWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Jumps one week ahead, then applies the same back-shift as getFirstDayOfWeek, so a
        // Wednesday with Sunday-first weeks lands on the Sunday right after it.
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        calendar.add(Calendar.DAY_OF_WEEK, -((calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7));
        return calendar;
    }

    /**
     * 获得一周的最后一天
     */
    public static Calendar getLastDayOfWeek(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        // Works on a clone, so the argument stays unchanged; it adds six days and so expects the
        // first day of a week, such as the result of getFirstDayOfWeek. A null argument gives
        // null.
        Calendar cal = (Calendar) calendar.clone();
        cal.add(Calendar.DAY_OF_YEAR, 6);
        return cal;
    }

    /**
     * 获得下月的最后一天
     */
    public static Date getLastDayOfNextMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding a month first clamps the day into the target month, e.g. 2020-01-31 becomes
        // 2020-02-29; setting DAY_OF_MONTH to getActualMaximum then pins the last day. The time of
        // day is kept.
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * 获得这个月的最后一天
     */
    public static Date getLastDayOfThisMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum reads this Calendar's month and year, so February 2021 gives 28 and
        // February 2020 gives 29; the time of day is kept.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * 获得下月的第一天
     */
    public static Date getFirstDayOfNextMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 1);
        // The month is added before the day is set, so March 31 moves into April first;
        // getActualMinimum of DAY_OF_MONTH is then 1 in the Gregorian calendar. The time of day is
        // kept.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * 当前默认时区此刻相对UTC的小时偏移（含夏令时）
     */
    public static int getCurTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        int t = tz.getRawOffset();
        int gc = t / 1000 / 60 / 60;
        // getOffset at the current instant includes any daylight saving in force, and int division
        // truncates toward zero, so a +05:30 zone gives 19,800,000 / 3,600,000 = 5 and a −03:30
        // zone gives −3.
        int gc2 = tz.getOffset(System.currentTimeMillis()) / 1000 / 60 / 60;
        return gc2;
    }

    /**
     * 判断给定的时间距当前时间是否不超过5分钟
     *
     * @param dateStr
     * @return
     */

    public static boolean compareTimeWithCur(String dateStr) {
        // Parses with yyyy-MM-dd HH:mm:ss.SSS in the default zone; the test is only that now minus
        // the parsed time is at most 300,000 ms, so any future time also returns true. A string
        // without the .SSS part fails to parse and returns false.
        SimpleDateFormat sdf = new SimpleDateFormat(yMdHmsS);
        try {
            Date dateOld = sdf.parse(dateStr);
            long intervalTime = System.currentTimeMillis() - dateOld.getTime();
            if (intervalTime <= 5 * 60 * 1000) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 将时间戳转换为yyyy-MM-dd HH:mm:ss.SSS格式的字符串
     *
     * @param time
     * @return
     */
    public static String convertLongToStr(long time) {
        // Epoch milliseconds rendered in the device's default zone, so the same value shows
        // different clock text on devices in different zones.
        SimpleDateFormat sdf = new SimpleDateFormat(yMdHmsS);
        Date date = new Date(time);
        return sdf.format(date);
    }

    /**
     * 将yyyyMMddHHmm格式的时间转换为yyyy-MM-dd HH:mm，解析失败时原样返回
     */
    public static String getScheduleRcurTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Example: 202003041020 becomes 2020-03-04 10:20. A string that does not parse comes back
        // as given, while null or empty gives an empty string.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(yMdHmsNoLine);
        SimpleDateFormat displayFormat = new SimpleDateFormat(yMdHm);
        try {
            Date date = simpleDateFormat.parse(time);
            time = displayFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 计算两个日期之间的天数
     */
    public static int getDaysTowDateDuring(String arrivalTime, String leaveTime, String pattern) {
        // Only the first ten characters of each string are parsed, so the pattern must describe
        // that prefix, typically yyyy-MM-dd; a string shorter than ten characters throws
        // StringIndexOutOfBoundsException, which is not caught. Example: 2020-03-01 08:00 and
        // 2020-03-04 20:00 give 3 in either order, since the difference is absolute. A parse
        // failure returns 0.
        final int DAY = 1000 * 60 * 60 * 24;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        int durationDay = 0;
        try {
            Date dt1 = sdf.parse(arrivalTime.substring(0, 10));
            Date dt2 = sdf.parse(leaveTime.substring(0, 10));
            durationDay = (int) (Math.abs(dt2.getTime() - dt1.getTime()) / DAY);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return durationDay;
    }

    /**
     * 将任务开始时间和结束时间转换成展示的时间
     */
    public static String getTaskStartEndTime(String time, String srcPattern, String resultPattern) {
        // Both formatters use the default zone, so no zone shift happens between parse and format;
        // a parse failure yields an empty string.
        SimpleDateFormat srcSimpleDateFormat = new SimpleDateFormat(srcPattern);
        SimpleDateFormat resultSimpleDateFormat = new SimpleDateFormat(resultPattern);
        String showTime = "";
        try {
            Date date = srcSimpleDateFormat.parse(time);
            showTime = resultSimpleDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return showTime;
    }

    /**
     * 判断结束时间是否晚于开始时间，解析失败时返回true
     *
     * @param start
     * @param end
     * @param pattern
     * @return
     */
    public static boolean checkStartEndTime(String start, String end, String pattern) {
        // Equal times count as not later and return false; only a strictly later end returns true.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date dt1 = sdf.parse(start);
            Date dt2 = sdf.parse(end);
            long result = dt2.getTime() - dt1.getTime();
            if (result <= 0) {
                return false;
            } else {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 将毫秒时长转化为 时:分:秒 或 分:秒
     */
    public static String durationToTime(long duration) {
        // Example: 3,725,000 ms gives hour 1, minute 62 mod 60 = 2 and second 3725 mod 60 = 5,
        // printed 1:02:05; 65,000 ms gives 01:05. Hours are neither padded nor capped, so 100
        // hours prints as 100:00:00.
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;

        long second = (duration / ss) % 60;
        long minute = (duration / mi) % 60;
        long hour = duration / hh;

        if (hour > 0) {
            return String.format("%d:%02d:%02d", hour, minute, second);

        } else {
            return String.format("%02d:%02d", minute, second);

        }
    }

    /**
     * 任务甘特图条的宽度，目前总是返回0
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static int getTaskGanttBarWidth(String startTime, String endTime, String scheduleShowTimeMode, boolean weekOrMonthMode, int screenPercentWidth, int screenHeight) {
        int ganttBarWidth = 0;
        if (!StringUtil.isBlank(startTime)) {
            Date date = DateUtil.getDate(startTime, DateUtil.yMdHms);
            Calendar taskStartTime = Calendar.getInstance();
            taskStartTime.setTime(date);
        }

        if (!StringUtil.isBlank(endTime)) {
            Date date = DateUtil.getDate(endTime, DateUtil.yMdHms);
            Calendar taskEndTime = Calendar.getInstance();
            taskEndTime.setTime(date);
        }
        return ganttBarWidth;
    }


    /**
     * 返回检查对象的时间日期，非同年的返回简短日期字符串
     *
     * @param context
     * @param date
     * @return
     */
    public static String getCheckPendingDate(Context context, Date date) {

        // Same ladder as getFormattedDateStr without clock times: today and yesterday use string
        // resources, the current week a this-week resource, the same year MM-dd, and anything else
        // ISO_YMD. With now at Wed 2020-03-04, 2020-03-02 gives the this-week string and
        // 2019-11-05 gives 2019-11-05.
        if (date == null) {
            return "";
        }

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(new Date());
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

        Calendar specificCalendar = Calendar.getInstance();
        specificCalendar.setTime(date);
        int specificYear = specificCalendar.get(Calendar.YEAR);
        int specificMonth = specificCalendar.get(Calendar.MONTH) + 1;
        int specificDay = specificCalendar.get(Calendar.DAY_OF_MONTH);
        int weekDay = specificCalendar.get(Calendar.DAY_OF_WEEK);

        String str = "";
        if (currentYear == specificYear && currentMonth == specificMonth && currentDay == specificDay) {
            //同一天 显示今天
            str = context.getResources().getString(R.string.today);
        } else if (isYestday(date)) {
            //昨天
            str = context.getResources().getString(R.string.yesterday);
        } else if (isSameWeekWithToday(date)) {
            //同一周 显示本周
            str = context.getResources().getString(R.string.this_week);
        } else if (currentYear == specificYear) {
            //同一年 显示月-日（比如：10-19）
            str = DateUtil.getStr(date, DateUtil.Md);
        } else {
            //显示年-月-日（比如： 2015-03-19）
            str = DateUtil.getStr(date, DateUtil.ISO_YMD);
        }
        return str;
    }

    /**
     * 比较时间的先后
     *
     * @param date1
     * @param date2
     * @return
     */
    public static int compareTime(String date1, String date2) {
        // Returns Date.compareTo: negative when date1 is earlier, 0 when equal, positive when
        // later. Both strings must fit yyyy-MM-dd HH:mm:ss in the default zone; if either fails,
        // the exception is logged and 0 is returned, the same value as equal times.
        SimpleDateFormat dfs = new SimpleDateFormat(DateUtil.yMdHms);
        int startDateIsLate = 0;
        try {
            Date begin = dfs.parse(date1);
            Date end = dfs.parse(date2);
            startDateIsLate = begin.compareTo(end);
        } catch (Exception e) {
            L.e(e);
        }
        return startDateIsLate;
    }

    /**
     * 根据传进的两个时间，返回相差的天数
     *
     * @param beginDate 时间较早的
     * @param endDate   时间较晚的
     * @return
     */
    public static int differentDays(Date beginDate, Date endDate) {
        // Both dates are moved to local midnight before subtracting, then divided by 24 hours and
        // made absolute, so the argument order does not change the result: 2020-03-01 23:00 and
        // 2020-03-04 01:00 give 3.
        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.setTime(beginDate);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);

        beginCalendar.set(Calendar.HOUR_OF_DAY, 0);
        beginCalendar.set(Calendar.MINUTE, 0);
        beginCalendar.set(Calendar.SECOND, 0);
        beginCalendar.set(Calendar.MILLISECOND, 0);

        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);

        int day = Math.abs((int) ((endCalendar.getTime().getTime() - beginCalendar.getTime().getTime()) / DAY_TIME_MILLIS));

        return day;
    }

    /**
     * 根据日期的日号返回 今天、明天 或 昨天
     *
     * @param date
     * @return
     */
    public static String getYTMStr(Date date) {
        // Compares only Calendar.DATE, the day of the month, with today's and tomorrow's; month
        // and year are not read, and every other day number falls through to 昨天. With today the
        // 4th, a date on the 4th gives 今天 and one on the 5th gives 明天.
        String time;
        Calendar calendarToday = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (calendar.get(Calendar.DATE) == calendarToday.get(Calendar.DATE)) {
            time = "今天";
        } else {
            // The add rolls across the end of the month, so on the 31st tomorrow's day number is
            // 1.
            calendarToday.add(Calendar.DATE, 1);
            if (calendar.get(Calendar.DATE) == calendarToday.get(Calendar.DATE)) {
                time = "明天";
            } else {
                time = "昨天";
            }
        }
        return time;
    }

    /**
     * 比较时间的先后
     *
     * @param date1
     * @param date2
     * @param dateFormat
     * @return
     */
    public static int compareTime(String date1, String date2, String dateFormat) {
        // Same contract as the two-argument compareTime with a caller-chosen pattern; only
        // ParseException is caught, so an invalid pattern throws IllegalArgumentException from the
        // constructor.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        int startDateIsLate = 0;
        try {
            Date begin = sdf.parse(date1);
            Date end = sdf.parse(date2);
            startDateIsLate = begin.compareTo(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startDateIsLate;
    }

    public static Calendar getFirstDayOfMondayCalendar() {
        // Current moment in the default zone with weeks starting on Monday, so WEEK_OF_YEAR and
        // week arithmetic on this Calendar treat Monday as the first day.
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        return cal;
    }

    /**
     * 获取指定日期所在月份第一天的零点，按指定格式输出
     *
     * @param mDate
     * @return
     */
    public static String getBeginDayOfMonth(Date mDate, String format) {
        long mill = mDate.getTime();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(mDate);
        // Example: 2020-03-15 10:20 formatted with yMdHms gives 2020-03-01 00:00:00. The fields
        // are set on a default-zone Calendar and the formatter also uses the default zone, so the
        // output is local midnight.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = mCalendar.getTime();
        String test = sdf.format(date);
        return test;
    }


    /**
     * 获取指定日期所在月份最后一天的23:59:59.999，按指定格式输出
     *
     * @param mDate
     * @return
     */
    public static String getEndDayOfMonth(Date mDate, String format) {

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(mDate);
        // Example: 2020-02-10 with yMdHmsS gives 2020-02-29 23:59:59.999, the last millisecond of
        // the month in the default zone; one millisecond more is the first instant of the next
        // month.
        mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        mCalendar.set(Calendar.HOUR_OF_DAY, 23);
        mCalendar.set(Calendar.MINUTE, 59);
        mCalendar.set(Calendar.SECOND, 59);
        mCalendar.set(Calendar.MILLISECOND, 999);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String test = sdf.format(mCalendar.getTime());
        return test;
    }

    public static boolean isUseDst(TimeZone tz) {
        // useDaylightTime reports whether the zone has daylight-saving rules in its current
        // schedule, not whether daylight saving is in effect at this moment.
        return tz.useDaylightTime();
    }

    /**
     * (该方法的作用，主要是为了解决夏令时区用户在一个calendar的循环中(一般都是一年)不连续时间的问题(也就是夏令时开始结束，时钟往前推一个小时))
     *
     * @param tz
     * @return 本年第一次时间跳变前的那一天，没有跳变返回null
     */
    public static Calendar getDayStartClendar(TimeZone tz) {
        // Scans the current year in tz one calendar day at a time, from January 1 up to the next
        // January 1, measuring each step in milliseconds. A step that is not a whole multiple of
        // 86,400,000 marks a clock jump, e.g. a 23-hour day of 82,800,000 ms; the Calendar
        // returned holds lastDay, the point of the scan on the day the jump happens. The first
        // jump found is returned whichever way the clock moves, and a zone with none gives null.
        Calendar tim = Calendar.getInstance(tz);
        tim.set(Calendar.MONTH, Calendar.JANUARY);
        tim.set(Calendar.DAY_OF_MONTH, 1);
        tim.set(Calendar.HOUR_OF_DAY, 0);
        tim.set(Calendar.MINUTE, 0);
        tim.set(Calendar.MILLISECOND, 0);

        Calendar end = Calendar.getInstance(tz);
        end.add(Calendar.YEAR, 1); //+1年
        end.set(Calendar.MONTH, Calendar.JANUARY);
        end.set(Calendar.DAY_OF_MONTH, 1);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.MILLISECOND, 0);

        while (tim.getTimeInMillis() < end.getTimeInMillis()) {

            long lastDay = tim.getTimeInMillis();
            // add(DAY_OF_MONTH, 1) keeps the wall-clock time, so the elapsed milliseconds differ
            // exactly on a jump day; adding a fixed 86,400,000 ms instead would make every step
            // equal and find nothing.
            tim.add(Calendar.DAY_OF_MONTH, 1);
            long nowDay = tim.getTimeInMillis();
            if ((nowDay - lastDay) % 86400000 != 0) {
                //这一天的长度不是整24小时，即夏令时开始
                Calendar dayLight = Calendar.getInstance(tz);
                dayLight.setTimeInMillis(lastDay);
                return dayLight;
            }
        }
        return null;
    }

    /**
     * 获取夏令时的结束时间
     *
     * @param tz
     * @return 本年第二次时间跳变前的那一天，没有则返回null
     */
    public static Calendar getDayEndClendar(TimeZone tz) {
        Calendar tim = Calendar.getInstance(tz);
        tim.set(Calendar.MONTH, Calendar.JANUARY);
        tim.set(Calendar.DAY_OF_MONTH, 1);
        tim.set(Calendar.HOUR_OF_DAY, 0);
        tim.set(Calendar.MINUTE, 0);
        tim.set(Calendar.MILLISECOND, 0);

        Calendar end = Calendar.getInstance(tz);
        end.add(Calendar.YEAR, 1); //+1年
        end.set(Calendar.MONTH, Calendar.JANUARY);
        end.set(Calendar.DAY_OF_MONTH, 1);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.MILLISECOND, 0);
        // Same scan as getDayStartClendar, but i counts the jumps and the second one is returned;
        // a zone with one jump in the year, or none, gives null.
        int i = 0;
        while (tim.getTimeInMillis() < end.getTimeInMillis()) {

            long lastDay = tim.getTimeInMillis();
            tim.add(Calendar.DAY_OF_MONTH, 1);
            long nowDay = tim.getTimeInMillis();
            if ((nowDay - lastDay) % 86400000 != 0) {
                Calendar dayLight = Calendar.getInstance(tz);
                dayLight.setTimeInMillis(lastDay);
                //第二次跳变即夏令时结束
                if (i == 1) {
                    return dayLight;
                }
                i++;
            }
        }
        return null;
    }


    /**
     * (获取来年的循环的每天开始时间,主要考虑到夏令时) 从来年的1月1号往后推算
     *
     * @param tz
     * @return
     */
    public static Calendar getNextYearDayStartClendar(TimeZone tz) {
        // Same scan as getDayStartClendar moved one year on: from January 1 of next year to
        // January 1 of the year after, returning the first jump found or null.
        Calendar tim = Calendar.getInstance(tz);
        tim.add(Calendar.YEAR, 1); //+1年
        tim.set(Calendar.MONTH, Calendar.JANUARY);
        tim.set(Calendar.DAY_OF_MONTH, 1);
        tim.set(Calendar.HOUR_OF_DAY, 0);
        tim.set(Calendar.MINUTE, 0);
        tim.set(Calendar.MILLISECOND, 0);
        Calendar end = Calendar.getInstance(tz);
        end.add(Calendar.YEAR, 2); //+2年
        end.set(Calendar.MONTH, Calendar.JANUARY);
        end.set(Calendar.DAY_OF_MONTH, 1);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.MILLISECOND, 0);

        while (tim.getTimeInMillis() < end.getTimeInMillis()) {
            long lastDay = tim.getTimeInMillis();
            tim.add(Calendar.DAY_OF_MONTH, 1); // 每次增加一天
            long nowDay = tim.getTimeInMillis();
            if ((nowDay - lastDay) % 86400000 != 0) {
                //这一天的长度不是整24小时，即夏令时开始
                Calendar dayLight = Calendar.getInstance(tz);
                dayLight.setTimeInMillis(lastDay);
                return dayLight;
            }
        }
        return null;
    }

    /**
     * 年
     *
     * @param earlier
     * @param later
     * @return
     */
    public static int getYearBetween(Calendar earlier, Calendar later) {
        // Counts whole years field by field: the year difference, minus one when later's month and
        // day have not yet reached earlier's. Example: 2019-03-15 to 2021-03-10 gives 2 − 1 = 1. A
        // negative result becomes 0.
        int year = later.get(Calendar.YEAR) - earlier.get(Calendar.YEAR);//两个日期相差

        int month = later.get(Calendar.MONTH) - earlier.get(Calendar.MONTH);//两个日期相差
        int day = later.get(Calendar.DAY_OF_MONTH) - earlier.get(Calendar.DAY_OF_MONTH);//两个日期相差

        if (month < 0) {
            year--;
        } else if (month == 0) {
            if (day < 0) {
                // Treats an end on the last day of the month as a full year: for 2020-02-29 to
                // 2021-02-28, day is −1, and setting later to day 29 rolls it over to March 1
                // under the default lenient Calendar, so year stays 1. The set is made on the
                // caller's later Calendar and is not undone.
                int lt = later.get(Calendar.DAY_OF_MONTH);
                later.set(Calendar.DAY_OF_MONTH, lt + 1);
                if (day == -1 && later.get(Calendar.DAY_OF_MONTH) == 1) {

                } else {
                    year--;
                }

            }
        }
        if (year < 0) {
            year = 0;
        }
        return year;
    }

    /**
     * 年（按365天计算）
     *
     * @param earlier
     * @param later
     * @return
     */
    public static String getNewYearBetween(Calendar earlier, Calendar later, int scale, boolean isRoundUp) {
        int flag = 0;
        // Divides the absolute millisecond gap by 365 × 86,400,000 = 31,536,000,000 ms at the
        // given scale, rounding up or down on the absolute value, and prefixes a minus sign when
        // later precedes earlier. Example: 547.5 days at scale 1 gives 1.5; at scale 0, rounding
        // down gives 1 and rounding up gives 2.
        long between = later.getTimeInMillis() - earlier.getTimeInMillis();//得到两者的毫秒数
        if (between < 0) {
            flag = 1;
        }
        between = Math.abs(between);
        BigDecimal a = new BigDecimal(between);
        // Built with BigDecimal because the divisor is beyond the int range; the same product in
        // int arithmetic would overflow.
        BigDecimal b = new BigDecimal(1000).multiply(new BigDecimal(60)).multiply(new BigDecimal(60))
                .multiply(new BigDecimal(24)).multiply(new BigDecimal(365));
        BigDecimal temp = a.divide(b, scale, isRoundUp ? BigDecimal.ROUND_UP : BigDecimal.ROUND_DOWN); // 进位或舍去多余小数
        String d = formatDot(temp.toString(), scale);

        if (flag == 1) {
            d = "-" + d;
        }

        return d;
    }

    /**
     * 月（按30天计算）
     *
     * @param earlier
     * @param later
     * @return
     */
    public static String getNewMonthBetween(Calendar earlier, Calendar later, int scale, boolean isRoundUp) {
        int flag = 0;
        // Same as getNewYearBetween with a 30-day month of 2,592,000,000 ms, also beyond the int
        // range. Example: 45 days at scale 2 gives 1.50, and a later that precedes earlier by 45
        // days gives -1.50.
        long between = later.getTimeInMillis() - earlier.getTimeInMillis();//得到两者的毫秒数
        if (between < 0) {
            flag = 1;
        }
        between = Math.abs(between);
        BigDecimal a = new BigDecimal(between);
        BigDecimal b = new BigDecimal(1000).multiply(new BigDecimal(60)).multiply(new BigDecimal(60))
                .multiply(new BigDecimal(24)).multiply(new BigDecimal(30));
        BigDecimal temp = a.divide(b, scale, isRoundUp ? BigDecimal.ROUND_UP : BigDecimal.ROUND_DOWN); // 进位或舍去多余小数
        String d = formatDot(temp.toString(), scale);

        if (flag == 1) {
            d = "-" + d;
        }

        return d;
    }


    /**
     * 格式化是否有小数的处理
     *
     * @param strDot
     * @return
     */
    public static String formatDot(String strDot, int point) {
        String result = null;

        // Builds ###0 plus one 0 per decimal place, so point 2 gives ###0.00 and 1.5 prints as
        // 1.50; a point of 0 or less leaves no fraction. No grouping separator is used, and the
        // decimal separator comes from the default locale's symbols. If strDot is not a number, it
        // is returned as given.
        String strFormat = "###0";
        if (point > 0) {
            strFormat += ".";
            for (int i = 0; i < point; i++) {
                strFormat += "0";
            }
        }
        DecimalFormat df = new DecimalFormat(strFormat);

        try {
            result = df.format(new BigDecimal(strDot));
        } catch (Exception e) {
            e.printStackTrace();
            result = strDot;
        }

        return result;
    }

    /**
     * 月
     *
     * @param earlier
     * @param later
     * @return
     */
    public static int getMonthBetween(Calendar earlier, Calendar later) {
        // Whole months: full years from getYearBetween times 12 plus the month gap, minus one when
        // later's day of month is below earlier's. Example: 2020-01-15 to 2020-04-20 gives 0 × 12
        // + 3 = 3. A negative total becomes 0.
        int yearEq = getYearBetween(earlier, later);

        int monthEq = later.get(Calendar.MONTH) - earlier.get(Calendar.MONTH);//两个日期相差
        int dayEq = later.get(Calendar.DAY_OF_MONTH) - earlier.get(Calendar.DAY_OF_MONTH);//两个日期相差
        int monthBetween = 0;
        if (monthEq > 0 || (monthEq == 0 && dayEq >= 0)) {
            monthBetween = yearEq * 12 + monthEq;
            if (dayEq < 0) {
                monthBetween--;
            }
        } else {
            // When later's month number is not after earlier's, the count wraps through December:
            // for 2019-11-20 to 2020-02-25, yearEq is 0 and the term is 11 − 10 + (1 + 1) = 3.
            monthBetween = yearEq * 12 + (11 - earlier.get(Calendar.MONTH) + (later.get(Calendar.MONTH) + 1));
            if (dayEq < 0) {
                monthBetween--;
            }
        }

        if (monthBetween < 0) {
            monthBetween = 0;
        }

        return monthBetween;
    }

    /**
     * 两个时间相差的整天数（按毫秒差计算）
     *
     * @param earlier
     * @param later
     * @return
     */
    public static int getDaysBetween(Calendar earlier, Calendar later) {
        // Truncates toward zero and keeps the sign: 36 hours gives 1 and minus 36 hours gives -1;
        // the long quotient is then cast to int.
        long daysBetween = (later.getTimeInMillis() - earlier.getTimeInMillis()) / (1000 * 60 * 60 * 24);
        return (int) daysBetween;
    }

    /**
     * 两个时间相差的天数（带小数），给出排班时只计算排班日
     *
     * @param earlier
     * @param later
     * @return
     */
    public static String getNewDaysBetween(Calendar earlier, Calendar later, int scale, String workTimes, boolean isRoundUp) {
        // The two Calendars are swapped when later precedes earlier, so getMinutesByWeekDays
        // always gets them in order, and the sign returns as a leading minus at the end. Without
        // workTimes the raw millisecond gap is used; with it, only scheduled weekdays count.
        // Example: 36 hours at scale 1 gives 1.5.
        int flag = 0;

        long between = later.getTimeInMillis() - earlier.getTimeInMillis();//得到两者的毫秒数
        if (between < 0) {
            flag = 1;
            Calendar temp = earlier;
            earlier = Calendar.getInstance();
            earlier = later;
            later = temp;
        }

        between = Math.abs(between);
        BigDecimal tempMinutes = new BigDecimal(between);

        // workTimes holds weekday digits, Monday 1 through Sunday 7, matched by substring, e.g.
        // 12345 for Monday to Friday.
        if (!TextUtils.isEmpty(workTimes) && workTimes.length() > 0) {
            tempMinutes = getMinutesByWeekDays(earlier, later, workTimes);
        }
        BigDecimal temp = tempMinutes.divide(new BigDecimal(1000 * 60 * 60 * 24), scale, isRoundUp ? BigDecimal.ROUND_UP : BigDecimal.ROUND_DOWN); // 进位或舍去多余小数
        String d = formatDot(temp.toString(), scale);

        if (flag == 1) {
            d = "-" + d;
        }

        return d;
    }

    /**
     * 根据排班计算时间（毫秒）
     *
     * @param earlier
     * @param later
     * @param workTimes 包含排班星期（1-7）的字符串
     * @return
     */
    private static BigDecimal getMinutesByWeekDays(Calendar earlier, Calendar later, String workTimes) {
        // Returns milliseconds, built from whole minutes times 60 times 1000, and expects earlier
        // not to be after later, which its callers ensure by swapping first.
        int minutes = 0;
        int diffDays = getDiffDays(earlier, later);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(earlier.getTime());
        int chWeek = getChWeekByDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));

        // A span inside one scheduled day is taken exactly, to the millisecond, rather than
        // through the whole-minute loop below.
        if (workTimes.contains(String.valueOf(chWeek)) && diffDays == 0) {
            long between = later.getTimeInMillis() - earlier.getTimeInMillis();//得到两者的毫秒数
            if (between < 0) {
                Calendar temp = earlier;
                earlier = Calendar.getInstance();
                earlier = later;
                later = temp;
            }
            between = Math.abs(between);
            return new BigDecimal(between);
        }

        // Walks every calendar day from earlier's to later's inclusive: the first scheduled day
        // counts from earlier's time to midnight, the last from midnight to later's time, days
        // between count 1,440 minutes, and unscheduled days count nothing. Example with 12345: Fri
        // 2020-03-06 18:00 to Mon 2020-03-09 09:30 has diffDays 3; Friday adds 1,440 − 1,080 =
        // 360, the weekend adds 0, Monday adds 570, so 930 minutes come back as 55,800,000 ms.
        // Seconds are not counted.
        for (int i = 0; i < diffDays + 1; i++) {
            if (workTimes.contains(String.valueOf(chWeek))) {
                if (i == 0) {
                    minutes += 60 * 24;
                    int start = earlier.get(Calendar.HOUR_OF_DAY);
                    minutes = minutes - start * 60 - earlier.get(Calendar.MINUTE);
                } else if (i == diffDays) {
                    int end = later.get(Calendar.HOUR_OF_DAY);
                    minutes = minutes + end * 60 + later.get(Calendar.MINUTE);
                } else {
                    minutes += 60 * 24;
                }
            }
            // calendar is a separate Calendar set to earlier's instant, so stepping it leaves the
            // caller's Calendar where it was; chWeek is recomputed for each new day.
            calendar.add(Calendar.DATE, 1);
            chWeek = getChWeekByDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
        }
        BigDecimal result = new BigDecimal(minutes);
        result = result.multiply(new BigDecimal(60));
        result = result.multiply(new BigDecimal(1000));
        return result;
    }

    /**
     * 两个天数之间
     *
     * @param earlier
     * @param later
     * @return
     */
    private static int getDiffDays(Calendar earlier, Calendar later) {
        // Counts calendar days from DAY_OF_YEAR plus the length of every whole year crossed, using
        // the Gregorian leap rule (divisible by 4 and not by 100, or by 400). Example: 2019-12-30
        // (day 364) to 2020-01-02 (day 2) gives 365 + (2 − 364) = 3. The time of day plays no
        // part.
        if (earlier.getTimeInMillis() > later.getTimeInMillis()) {
            earlier = later;
        }
        int startDay = earlier.get(Calendar.DAY_OF_YEAR);
        int endDay = later.get(Calendar.DAY_OF_YEAR);
        int startYear = earlier.get(Calendar.YEAR);
        int endYear = later.get(Calendar.YEAR);
        if (startYear != endYear) {
            int timesStartYear = 0;
            for (int i = startYear; i < endYear; i++) {
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timesStartYear += 366;
                } else {
                    timesStartYear += 365;
                }
            }
            return timesStartYear + (endDay - startDay);
        } else {
            return Math.abs(endDay - startDay);
        }
    }

    /**
     * convert Calendar Day to Chinese day
     *
     * @param day
     * @return
     */
    private static int getChWeekByDayOfWeek(int day) {
        // Maps Calendar.DAY_OF_WEEK (Sunday 1 … Saturday 7) to Monday 1 … Sunday 7: Sunday becomes
        // 7, Monday 2 becomes 1, Saturday 7 becomes 6.
        if (day == 1) {
            return 7;
        } else {
            return day - 1;
        }
    }

    /**
     * 两个时间相差的整小时数，负数按0返回
     *
     * @param now
     * @param later
     * @return
     */
    public static int getHoursBetween(Calendar now, Calendar later) {
        // Truncates to whole hours: 90 minutes apart gives 1 and 59 minutes gives 0.
        int hoursBetween = (int) ((later.getTimeInMillis() - now.getTimeInMillis()) / (1000 * 60 * 60));
        if (hoursBetween < 0) {
            hoursBetween = 0;
        }
        return hoursBetween;
    }

    /**
     * 两个时间相差的小时数（带小数），给出排班时只计算排班日
     *
     * @param later
     * @return
     */
    public static String getNewHoursBetween(Calendar now, Calendar later, int scale, String workTimes, boolean isRoundUp) {
        // Same pipeline as getNewDaysBetween with a 3,600,000 ms hour; with workTimes 12345, the
        // Friday 18:00 to Monday 09:30 example gives 55,800,000 / 3,600,000 = 15.5 at scale 1.
        int flag = 0;

        long between = later.getTimeInMillis() - now.getTimeInMillis();//得到两者的毫秒数
        if (between < 0) {
            flag = 1;
            Calendar temp = now;
            now = Calendar.getInstance();
            now = later;
            later = temp;
        }

        between = Math.abs(between);
        BigDecimal tempMinutes = new BigDecimal(between);

        if (!TextUtils.isEmpty(workTimes) && workTimes.length() > 0) {
            tempMinutes = getMinutesByWeekDays(now, later, workTimes);
        }
        BigDecimal temp = tempMinutes.divide(new BigDecimal(1000 * 60 * 60), scale, isRoundUp ? BigDecimal.ROUND_UP : BigDecimal.ROUND_DOWN); // 进位或舍去多余小数
        String d = formatDot(temp.toString(), scale);
        if (flag == 1) {
            d = "-" + d;
        }

        return d;
    }

    /**
     * 两个时间相差的分钟数（带小数），给出排班时只计算排班日
     *
     * @param now
     * @param later
     * @param scale
     * @param workTimes
     * @param isRoundUp
     * @return
     */

    public static String getNewMinuteBetween(Calendar now, Calendar later, int scale, String workTimes, boolean isRoundUp) {
        // Same pipeline with a 60,000 ms divisor; the Friday-to-Monday example with workTimes
        // 12345 gives 930.0 at scale 1.
        int flag = 0;

        long between = later.getTimeInMillis() - now.getTimeInMillis();//得到两者的毫秒数
        if (between < 0) {
            flag = 1;
            Calendar temp = now;
            now = Calendar.getInstance();
            now = later;
            later = temp;
        }

        between = Math.abs(between);
        BigDecimal tempMinutes = new BigDecimal(between);

        if (!TextUtils.isEmpty(workTimes) && workTimes.length() > 0) {
            tempMinutes = getMinutesByWeekDays(now, later, workTimes);
        }

        BigDecimal temp = tempMinutes.divide(new BigDecimal(1000 * 60), scale, isRoundUp ? BigDecimal.ROUND_UP : BigDecimal.ROUND_DOWN); // 进位或舍去多余小数
        String d = formatDot(temp.toString(), scale);
        if (flag == 1) {
            d = "-" + d;
        }
        return d;
    }

    /**
     * 两个时间相差的秒数（带小数），给出排班时只计算排班日
     *
     * @param now
     * @param later
     * @param scale
     * @param workTimes
     * @param isRoundUp
     * @return
     */

    public static String getNewSecondBetween(Calendar now, Calendar later, int scale, String workTimes, boolean isRoundUp) {
        // Same pipeline with a 1,000 ms divisor; the Friday-to-Monday example with workTimes 12345
        // gives 55800 at scale 0.
        int flag = 0;

        long between = later.getTimeInMillis() - now.getTimeInMillis();//得到两者的毫秒数
        if (between < 0) {
            flag = 1;
            Calendar temp = now;
            now = Calendar.getInstance();
            now = later;
            later = temp;
        }

        between = Math.abs(between);
        BigDecimal tempMinutes = new BigDecimal(between);

        if (!TextUtils.isEmpty(workTimes) && workTimes.length() > 0) {
            tempMinutes = getMinutesByWeekDays(now, later, workTimes);
        }

        BigDecimal temp = tempMinutes.divide(new BigDecimal(1000), scale, isRoundUp ? BigDecimal.ROUND_UP : BigDecimal.ROUND_DOWN); // 进位或舍去多余小数
        String d = formatDot(temp.toString(), scale);
        if (flag == 1) {
            d = "-" + d;
        }
        return d;
    }

    /**
     * 分钟
     *
     * @param now
     * @param later
     * @return
     */
    public static int getMinuteBetween(Calendar now, Calendar later) {

        // Whole minutes, truncated; a later that precedes now gives 0.
        int mintBetween = (int) ((later.getTimeInMillis() - now.getTimeInMillis()) / (1000 * 60));
        if (mintBetween < 0) {
            mintBetween = 0;
        }
        return mintBetween;
    }

    /**
     * True only for the same year and the same getQuarter value, e.g. February and March 2020
     * match, while March and April 2020 do not.
     */
    public static boolean isQuarter(Calendar now, Calendar next) {
        if (now.get(Calendar.YEAR) == next.get(Calendar.YEAR)) {
            int q1 = getQuarter(now);
            int q2 = getQuarter(next);
            if (q1 != q2) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 根据日期得到季度
     *
     * @param cal
     * @return
     */
    public static int getQuarter(Calendar cal) {
        // MONTH is 0-based: 0–2 gives 1, 3–5 gives 2, 6–8 gives 3 and 9–11 gives 4.
        int month = cal.get(Calendar.MONTH);
        if (month >= 0) {
            if (month >= 0 && month <= 2) {
                return 1;
            } else if (month <= 5) {
                return 2;
            } else if (month <= 8) {
                return 3;
            } else if (month <= 11) {
                return 4;
            }
        }
        return 1;

    }

    // 给定的日期是否在去年
    public static boolean isLastYear(Calendar cal, Calendar day) {
        // Compares the year fields only: any date in 2019 counts as last year against any date in
        // 2020.
        if (cal.get(Calendar.YEAR) == day.get(Calendar.YEAR) - 1) {
            return true;
        }
        return false;
    }

    // 给定的日期是否在明年
    public static boolean isNextYear(Calendar cal, Calendar day) {
        if (cal.get(Calendar.YEAR) == day.get(Calendar.YEAR) + 1) {
            return true;
        }
        return false;
    }

    public static boolean isSameMonth(Calendar now, Calendar next) {
        return isSameYear(now, next) && now.get(Calendar.MONTH) == next.get(Calendar.MONTH);
    }

    // 给定的日期是否在上个月
    public static boolean isLastMonth(Calendar cal, Calendar day) {
        // In the same year the month numbers must differ by one; across years only December of the
        // previous year against January counts, e.g. cal 2019-12-20 against day 2020-01-05 is
        // true.
        if (isSameYear(cal, day))
            return cal.get(Calendar.MONTH) == day.get(Calendar.MONTH) - 1;
        else
            return isLastYear(cal, day) && cal.get(Calendar.MONTH) == Calendar.DECEMBER && day.get(Calendar.MONTH) == Calendar.JANUARY;
    }

    // 给定的日期是否在下个月
    public static boolean isNextMonth(Calendar cal, Calendar day) {
        // Mirror of isLastMonth: cal in January 2021 against day in December 2020 is true.
        if (isSameYear(cal, day))
            return cal.get(Calendar.MONTH) == day.get(Calendar.MONTH) + 1;
        else
            return isNextYear(cal, day) && cal.get(Calendar.MONTH) == Calendar.JANUARY && day.get(Calendar.MONTH) == Calendar.DECEMBER;
    }

    // 给定的日期是在上个季度
    public static boolean isLastQuarter(Calendar cal, Calendar day) {
        // Uses getQuarter; across years only the fourth quarter of the previous year against the
        // first quarter counts, so cal 2019-11 against day 2020-02 is true.
        if (isSameYear(cal, day))
            return getQuarter(cal) == getQuarter(day) - 1;
        else
            return isLastYear(cal, day) && getQuarter(cal) == 4 && getQuarter(day) == 1;
    }

    // 给定的日期是在下个季度
    public static boolean isNextQuarter(Calendar cal, Calendar day) {
        if (isSameYear(cal, day))
            return getQuarter(cal) == getQuarter(day) + 1;
        else
            return isNextYear(cal, day) && getQuarter(cal) == 1 && getQuarter(day) == 4;
    }

    public static boolean isSameWeekCheck() {
        return false;
    }

    // 给定的日期是否是上周
    public static boolean isLastWeek(Calendar cal, Calendar day) {
        // Moves cal itself seven days later, then asks isSameWeek, which also sets both Calendars
        // to Monday-first weeks; the caller's cal stays shifted afterwards.
        cal.add(Calendar.DATE, 7);
        return isSameWeek(cal, day);
    }

    // 给定的日期是否是下周
    public static boolean isNextWeek(Calendar cal, Calendar day) {
        // Moves cal itself seven days earlier before the same-week test, so a cal in the week
        // after day lands in day's week; the shift is kept on the caller's object.
        cal.add(Calendar.DATE, -7);
        return isSameWeek(cal, day);
    }

    /**
     * Compares the calendar days of two Calendars, not either against the current date; each field
     * is read in its own Calendar's zone.
     */
    public static boolean isToday(Calendar now, Calendar next) {
        int y0 = now.get(Calendar.YEAR);
        int m0 = now.get(Calendar.MONTH);
        int d0 = now.get(Calendar.DAY_OF_YEAR);

        int y1 = next.get(Calendar.YEAR);
        int m1 = next.get(Calendar.MONTH);
        int d1 = next.get(Calendar.DAY_OF_YEAR);

        return y0 == y1 && m0 == m1 && d0 == d1;
    }

    public static boolean isToday(Calendar now, Calendar next, @DateLtOrGt int ltOrGt) {
        int y0 = now.get(Calendar.YEAR);
        int m0 = now.get(Calendar.MONTH);
        int d0 = now.get(Calendar.DAY_OF_YEAR);
        int h0 = now.get(Calendar.HOUR_OF_DAY);
        int minute0 = now.get(Calendar.MINUTE);

        int y1 = next.get(Calendar.YEAR);
        int m1 = next.get(Calendar.MONTH);
        int d1 = next.get(Calendar.DAY_OF_YEAR);
        int h1 = next.get(Calendar.HOUR_OF_DAY);
        int minute1 = next.get(Calendar.MINUTE);

        // Lt gives true when now's calendar day is strictly before next's, comparing year, then
        // month, then day of year; Gt is the mirror, and the same day gives false in both modes.
        // Any other mode value falls back to a same-day test. Example: now 2020-03-04 23:00 and
        // next 2020-03-05 00:10 with Lt give true.
        if (ltOrGt == DateLtOrGt.Lt) {
            if (y0 < y1) {
                return true;
            } else if (y0 == y1) {
                if (m0 < m1) {
                    return true;
                } else if (m0 == m1) {
                    if (d0 < d1) {
                        return true;
                    } else if (d0 == d1) {

                        return false;
                    }
                }
            }
        } else if (ltOrGt == DateLtOrGt.Gt) {
            if (y0 > y1) {
                return true;
            } else if (y0 == y1) {
                if (m0 > m1) {
                    return true;
                } else if (m0 == m1) {
                    if (d0 > d1) {
                        return true;
                    } else if (d0 == d1) {

                        return false;
                    }
                }
            }
        } else {
            if (y0 != y1) {
                return false;
            } else if (m0 != m1) {
                return false;
            } else if (d0 != d1) {
                return false;
            }
            return true;
        }
        return false;
    }

    // 给定的日期是否是昨天
    public static boolean isYesterday(Calendar now, Calendar next) {
        // Adds a day to now in place, so the result is whether next falls on the calendar day
        // after now's original day; the caller's now stays one day ahead.
        now.add(Calendar.DATE, 1);
        return isToday(now, next);
    }

    // 给定的日期是否是昨天
    public static boolean isYesterday(Calendar now, Calendar next, @DateLtOrGt int ltOrGt) {
        // Same in-place shift of now, then the mode-aware isToday compares the shifted day with
        // next.
        now.add(Calendar.DATE, 1);
        return isToday(now, next, ltOrGt);
    }

    // 给定的日期是否是明天
    public static boolean isTomorrow(Calendar now, Calendar next) {
        // Takes a day off now in place, so the result is whether next falls on the day before
        // now's original day; the caller's now stays shifted.
        now.add(Calendar.DATE, -1);
        return isToday(now, next);
    }


    // 给定的日期是否是明天
    public static boolean isTomorrow(Calendar now, Calendar next, @DateLtOrGt int ltOrGt) {
        // Same in-place shift of now, then the mode-aware isToday compares the shifted day with
        // next.
        now.add(Calendar.DATE, -1);
        return isToday(now, next, ltOrGt);
    }

    // now的年份是否早于next
    public static boolean isLtYear(Calendar now, Calendar next) {
        return now.get(Calendar.YEAR) < next.get(Calendar.YEAR);
    }

    // now的年份是否晚于next
    public static boolean isGtYear(Calendar now, Calendar next) {
        return now.get(Calendar.YEAR) > next.get(Calendar.YEAR);
    }

    /**
     * 工作表用到的日期解析，依次尝试多种年月日格式，解析失败返回null
     *
     * @param dateStr
     * @return
     */
    public static Date getWorkSheetDate(String dateStr) {
        // Tries yyyy-MM-dd, yyyy/MM/dd, yyyy.MM.dd, dd/MM/yyyy, dd-MM-yyyy and dd.MM.yyyy in the
        // default zone; unlike getDate, an empty input or total failure gives null. Because
        // trailing text is ignored, 2020-03-04 10:20 succeeds on the first pattern at local
        // midnight.
        Date date = null;
        if (!TextUtils.isEmpty(dateStr)) {
            SimpleDateFormat sdf = new SimpleDateFormat(yMd, Locale.CHINA);
            try {
                date = sdf.parse(dateStr);
            } catch (Exception e) {
                L.e(e);
                sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
                try {
                    date = sdf.parse(dateStr);
                } catch (Exception e1) {
                    L.e(e1);
                    sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
                    try {
                        date = sdf.parse(dateStr);
                    } catch (Exception e2) {
                        L.e(e2);
                        sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.CHINA);
                        try {
                            date = sdf.parse(dateStr);
                        } catch (Exception e3) {
                            L.e(e3);
                            sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.CHINA);
                            try {
                                date = sdf.parse(dateStr);
                            } catch (Exception e4) {
                                L.e(e4);
                                sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.CHINA);
                                try {
                                    date = sdf.parse(dateStr);
                                } catch (Exception e5) {
                                    L.e(e5);

                                }

                            }

                        }
                    }
                }
            }
        }
        return date;
    }

    /**
     * 工作表用到的日期时间解析，依次尝试多种格式，解析失败返回null
     *
     * @param dateStr
     * @return
     */
    public static Date getWorkSheetDateTime(String dateStr) {
        Date date = null;
        if (!TextUtils.isEmpty(dateStr)) {
            // Minute-level layouts are tried before second-level ones and parse ignores trailing
            // text, so 2020-03-04 10:20:30 matches yMdHm first and its seconds are dropped.
            // Failure on every layout, or an empty input, gives null.
            SimpleDateFormat sdf = new SimpleDateFormat(yMdHm, Locale.CHINA);
            try {
                date = sdf.parse(dateStr);
            } catch (Exception e) {
                L.e(e);
                sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
                try {
                    date = sdf.parse(dateStr);
                } catch (Exception e1) {
                    L.e(e1);
                    sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                    try {
                        date = sdf.parse(dateStr);
                    } catch (Exception e2) {
                        L.e(e2);
                        sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.CHINA);
                        try {
                            date = sdf.parse(dateStr);
                        } catch (Exception e3) {
                            L.e(e3);
                            sdf = new SimpleDateFormat("yyyy年MM月dd日 HH点mm分", Locale.CHINA);
                            try {
                                date = sdf.parse(dateStr);
                            } catch (Exception e4) {
                                L.e(e4);
                                sdf = new SimpleDateFormat(yMdHms, Locale.CHINA);
                                try {
                                    date = sdf.parse(dateStr);
                                } catch (Exception e5) {
                                    L.e(e5);
                                    sdf = new SimpleDateFormat(yMdHms2, Locale.CHINA);
                                    try {
                                        date = sdf.parse(dateStr);
                                    } catch (Exception e6) {
                                        L.e(e6);
                                        sdf = new SimpleDateFormat(yMdHms3, Locale.CHINA);
                                        try {
                                            date = sdf.parse(dateStr);
                                        } catch (Exception e7) {
                                            L.e(e7);
                                            sdf = new SimpleDateFormat(yMdHms4, Locale.CHINA);
                                            try {
                                                date = sdf.parse(dateStr);
                                            } catch (Exception e8) {
                                                L.e(e8);
                                                sdf = new SimpleDateFormat(yMdHms5, Locale.CHINA);
                                                try {
                                                    date = sdf.parse(dateStr);
                                                } catch (Exception e9) {
                                                    L.e(e9);
                                                    sdf = new SimpleDateFormat(yMdHms6, Locale.CHINA);
                                                    try {
                                                        date = sdf.parse(dateStr);
                                                    } catch (Exception e10) {
                                                        L.e(e10);
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        return date;
    }


    public static String getGanZhi(int year) {
        return cyclical(year);
    }

    /**
     * 判断两个日期是否为同一天
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Fields are read in each Calendar's own zone, so two Calendars in different zones are
        // compared by their local dates.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH)
                && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameDay(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);

        return isSameDay(c1, c2);
    }

    public static final String cyclical(int num) {
        // Offsets the year so that 1864 maps to index 0 of both arrays in cyclicalm: 1864 gives 甲子
        // and 1865 gives 乙丑. A year before 1864 makes num negative, Java's % then gives a negative
        // index, and the array read throws ArrayIndexOutOfBoundsException.
        num = num - 1864;
        return cyclicalm(num);
    }

    public static String getLunarChinaDayString(int day) {
        // The prefix comes from day / 10 and the digit from day % 10, shifted to a 0-based
        // chineseNumber index, with a ones digit of 0 mapped to index 9. Example: 3 gives 初 + 三 =
        // 初三, 15 gives 十 + 五 = 十五, and 10 is handled on its own as 初十. Days above 30 give an empty
        // string.
        String[] str = {"初", "十", "廿", "卅"};
        int strMod = day % 10;
        if (strMod == 0)
            strMod = 9;
        else
            strMod--;

        if (day > 30)
            return "";
        else if (day == 10)
            return "初十";
        else
            return str[day / 10] + chineseNumber[strMod];
    }

    private static final String cyclicalm(int num) {
        String[] gan = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
        String[] zhi = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
        // The cycles of 10 and 12 line up again every 60 steps, so num and num + 60 give the same
        // pair.
        return (gan[num % 10] + zhi[num % 12]);
    }

    /* 工作表中的日历用到 */
    public static String getWorkSheetCalendarDateString(Date date) {
        // The same year as now gives MM月dd日; any other year gives yMdText, which adds the year in
        // front.
        if (isSameYear(date, new Date())) {
            return getStr(date, MdText);
        } else {
            return getStr(date, yMdText);
        }
    }

    public static String getDayViewYangliString(Context context, Date date) {
        // Checks run in order today, yesterday, tomorrow, each through compareDay against now or
        // now ∓ 24 hours, then fall back to MM月dd日 for the current year or yMdText with the year.
        Calendar now = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date);
        if (isToday(date)) {
            return context.getResources().getString(R.string.today);
        } else if (isYestday(date)) {
            return context.getResources().getString(R.string.yesterday);
        } else if (isTomorrow(date)) {
            return context.getResources().getString(R.string.tomorrow);
        } else if (isSameYear(now, cal2)) {
            return getStr(date, MdText);
        } else {
            return getStr(date, yMdText);
        }
    }

    public static boolean compareDate(Calendar c1, Calendar c2, @DateLtOrGt int mode) {
        // Strict comparison of instants: equal times give false in both modes, and an unknown mode
        // value gives false.
        if (mode == DateLtOrGt.Lt) {
            if (c1.getTimeInMillis() < c2.getTimeInMillis()) {
                return true;
            } else {
                return false;
            }
        } else if (mode == DateLtOrGt.Gt) {
            if (c1.getTimeInMillis() > c2.getTimeInMillis()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }


    }

    /**
     * 两个时间之差是否超过指定天数
     */
    public static boolean periodDay(long startTime, long endTime, int day) {
        // Strictly greater: a gap of exactly day × 86,400,000 ms, e.g. 259,200,000 for 3 days,
        // returns false; the L suffix keeps the product in long so that large day counts do not
        // overflow int.
        if (endTime - startTime > day * 86400000L) {
            return true;
        }
        return false;
    }

}
