package com.lorbedor.app.utils.model;

import android.icu.util.Calendar;
import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The data Lunar converts dates with. lunarInfo holds one entry per lunar year from 1900 to 2049,
 * worked out from the Chinese calendar: bit 0x8000 >> (m - 1) is set when month m has 30 days
 * instead of 29, the low four bits name the leap month (0 for none) and bit 0x10000 is set when
 * the leap month has 30 days. lunar_festivals_current_year maps the "MMDD" dates of the current
 * year that are lunar festivals to the festival's name.
 */
public class LunarResource {

    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2049;
    /**
     * The Chinese calendar's extended year of the lunar year that begins in Gregorian year 0.
     */
    private static final int EXTENDED_YEAR_OFFSET = 2637;

    public static final String[] Gan = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    public static final String[] Zhi = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    public static final String[] Animals = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    public static final String[] chineseNumber = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};

    public static final long[] lunarInfo = new long[LAST_YEAR - FIRST_YEAR + 1];

    public static final Map<String, String> lunar_festivals_current_year = new HashMap<>();

    private static final int[][] LUNAR_FESTIVAL_DATES = {{1, 1}, {1, 15}, {5, 5}, {7, 7}, {8, 15}, {9, 9}, {12, 8}};
    private static final String[] LUNAR_FESTIVAL_NAMES = {"春节", "元宵", "端午", "七夕", "中秋", "重阳", "腊八"};
    private static final String NEW_YEAR_EVE = "除夕";

    private static int sCurrentYear;

    static {
        for (int year = FIRST_YEAR; year <= LAST_YEAR; year++) {
            lunarInfo[year - FIRST_YEAR] = computeYearInfo(year);
        }
    }

    private static long computeYearInfo(int lunarYear) {
        ChineseCalendar calendar = firstDayOf(lunarYear, 1);
        long info = 0;
        while (calendar.get(Calendar.EXTENDED_YEAR) == lunarYear + EXTENDED_YEAR_OFFSET) {
            int month = calendar.get(Calendar.MONTH) + 1;
            boolean bigMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) == 30;
            if (calendar.get(Calendar.IS_LEAP_MONTH) == 1) {
                info |= month;
                if (bigMonth) {
                    info |= 0x10000;
                }
            } else if (bigMonth) {
                info |= 0x10000 >> month;
            }
            calendar.add(Calendar.MONTH, 1);
        }
        return info;
    }

    private static ChineseCalendar firstDayOf(int lunarYear, int month) {
        ChineseCalendar calendar = new ChineseCalendar();
        calendar.clear();
        calendar.set(Calendar.EXTENDED_YEAR, lunarYear + EXTENDED_YEAR_OFFSET);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.IS_LEAP_MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /**
     * Fills lunar_festivals_current_year for the given Gregorian year, once per year change.
     */
    public static synchronized void setCurrentYear(int year) {
        if (year == sCurrentYear) {
            return;
        }
        sCurrentYear = year;
        lunar_festivals_current_year.clear();
        // A Gregorian year holds festivals of the lunar year that began before it and of the one
        // that begins in it.
        for (int lunarYear = year - 1; lunarYear <= year; lunarYear++) {
            for (int i = 0; i < LUNAR_FESTIVAL_DATES.length; i++) {
                ChineseCalendar calendar = firstDayOf(lunarYear, LUNAR_FESTIVAL_DATES[i][0]);
                calendar.set(Calendar.DAY_OF_MONTH, LUNAR_FESTIVAL_DATES[i][1]);
                putIfInYear(calendar, year, LUNAR_FESTIVAL_NAMES[i]);
            }
            // New year's eve is the day before the first day of the next lunar year.
            ChineseCalendar eve = firstDayOf(lunarYear + 1, 1);
            eve.add(Calendar.DAY_OF_MONTH, -1);
            putIfInYear(eve, year, NEW_YEAR_EVE);
        }
    }

    private static void putIfInYear(ChineseCalendar lunarDate, int year, String name) {
        GregorianCalendar gregorian = new GregorianCalendar();
        gregorian.setTime(lunarDate.getTime());
        if (gregorian.get(Calendar.YEAR) == year) {
            String key = String.format(Locale.US, "%02d%02d", gregorian.get(Calendar.MONTH) + 1, gregorian.get(Calendar.DAY_OF_MONTH));
            lunar_festivals_current_year.put(key, name);
        }
    }
}
