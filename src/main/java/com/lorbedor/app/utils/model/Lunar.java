/*
 * Converts a Gregorian date into a lunar year, month, day and leap flag by counting days from
 * 1900-01-31 and subtracting whole lunar years, then months, whose lengths come from bits of
 * LunarResource.lunarInfo. The other methods turn the stored fields into text through the tables
 * in LunarResource. Everything is computed in the constructor, and the fields never change
 * afterwards.
 */
package com.lorbedor.app.utils.model;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 阴历
 */
public class Lunar {
    private static final String TAG = "Lunar";
    private int gregorianYear;
    private int gregorianMonth;
    private int gregorianDay;
    private int year;
    private int month;
    private int day;
    private boolean leap;

    private Calendar calendar;

    public Lunar(int year, int monthOfYear, int dayOfMonth) {
        LunarResource.setCurrentYear(year);
        gregorianYear = year;
        gregorianMonth = monthOfYear;
        gregorianDay = dayOfMonth;

        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        int i, leap, days = 0;
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.clear();
        calendar.set(Calendar.YEAR, 1900);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 31);

        // The millisecond difference is divided by 86,400,000 and truncated, so the time of day
        // that this.calendar keeps from getInstance is dropped; the local calendar shadows the
        // field. Example: the base date itself gives offset 0, so neither loop runs and the result
        // is year 1900, month 1, day 1.
        int offset = (int) ((this.calendar.getTime().getTime() - calendar
                .getTimeInMillis()) / (24 * 60 * 60 * 1000));

        for (i = 1900; i < 2050 && offset > 0; i++) {
            days = yearDays(i);
            offset -= days;
        }
        // A negative offset means the last year overshot, so it is added back and the year steps
        // back one.
        if (offset < 0) {
            offset += days;
            i--;
        }

        this.year = i;

        leap = leapMonth(i); // 计算该年应该闰哪个月
        this.leap = false;

        for (i = 1; i < 13 && offset > 0; i++) {
            // 闰月
            if (leap > 0 && i == (leap + 1) && !this.leap) {
                --i;
                this.leap = true;
                days = leapDays(this.year);
            } else {
                days = monthDays(this.year, i);
            }

            offset -= days;

            if (this.leap && i == (leap + 1))
                this.leap = false;
        }

        // An offset of exactly 0 at the leap boundary flips the leap flag, and when it is set,
        // also steps the month back, so the date lands on the month just counted.
        if (offset == 0 && leap > 0 && i == leap + 1)
            if (this.leap) {
                this.leap = false;
            } else {
                this.leap = true;
                --i;
            }

        if (offset < 0) {
            offset += days;
            --i;
        }

        month = i;
        day = offset + 1;
    }

    public final String animalsYear() {
        return LunarResource.Animals[(year - 4) % 12];
    }

    /**
     * 天干地支
     */
    public final String cyclical() {
        return (cyclicalm(year - 1864));
    }

    // ====== 传入 月日的offset 传回干支, 0=甲子
    private static String cyclicalm(int num) {
        return (LunarResource.Gan[num % 10] + LunarResource.Zhi[num % 12]);
    }

    // ====== 传回农历 y年的总天数
    private static int yearDays(int y) {
        // 348 is 12 months of 29 days; each set bit from 0x8000 down to 0x10 adds a day to one of
        // those 12 months, matching the masks 0x10000 >> m that monthDays uses.
        int i, sum = 348;
        for (i = 0x8000; i > 0x8; i >>= 1) {
            sum += (LunarResource.lunarInfo[y - 1900] & i) != 0 ? 1 : 0;
        }
        return (sum + leapDays(y));
    }

    // ====== 传回农历 y年闰月的天数
    private static int leapDays(int y) {
        if (leapMonth(y) != 0) {
            return ((LunarResource.lunarInfo[y - 1900] & 0x10000) != 0 ? 30 : 29);
        } else {
            return (0);
        }
    }

    // ====== 传回农历 y年闰哪个月 1-12 , 没闰传回 0
    private static int leapMonth(int y) {
        return (int) (LunarResource.lunarInfo[y - 1900] & 0xf);
    }

    // ====== 传回农历 y年m月的总天数
    private static int monthDays(int y, int m) {
        if ((LunarResource.lunarInfo[y - 1900] & (0x10000 >> m)) == 0) {
            return (29);
        } else {
            return (30);
        }
    }

    public static String getChinaDayString(int day) {
        String chineseTen[] = {"初", "十", "廿", "卅"};
        // Example: 21 gives 廿 and chineseNumber[0]; 20 gives 廿 and chineseNumber[9]; 10 is
        // special-cased because chineseTen[1] would be used otherwise.
        int n = day % 10 == 0 ? 9 : day % 10 - 1;
        if (day > 30)
            return "";
        if (day == 10)
            return "初十";
        else
            return chineseTen[day / 10] + LunarResource.chineseNumber[n];
    }

    @Override
    public String toString() {
        // Builds a zero-padded MMDD key from the 0-based Gregorian month; month 0 and day 5 give
        // "0105".
        String currentDate = (gregorianMonth + 1) / 10 == 0 ? "0"
                + (gregorianMonth + 1) : "" + (gregorianMonth + 1);
        currentDate += gregorianDay / 10 == 0 ? "0" + gregorianDay : ""
                + gregorianDay;
        String lunarFestivalsCurrentYear = LunarResource.lunar_festivals_current_year
                .get(currentDate);
        if (!TextUtils.isEmpty(lunarFestivalsCurrentYear)) {
            return lunarFestivalsCurrentYear;
        } else {
            String lunarDay = getChinaDayString(day);
            return lunarDay;
        }
    }

    public String getLunarDate() {
        // Months 1, 11 and 12 use their own names; every other month uses chineseNumber[month -
        // 1].
        return String.format("%s年%s月%s", cyclical(), month == 1 ? "正"
                : month == 11 ? "冬" : month == 12 ? "腊" : LunarResource.chineseNumber[month - 1], getChinaDayString(day));
    }

    public final Calendar getCalendar() {
        return calendar;
    }

}
