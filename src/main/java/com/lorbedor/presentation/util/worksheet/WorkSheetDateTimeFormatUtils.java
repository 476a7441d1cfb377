/*
 * Filters and formats worksheet date and time values. On the filtering side, compareDateByUnit
 * parses a row value into a Calendar and builds a target from either the filter's relative range
 * or its explicit bounds. It then hands both to handleDateCompareUnit or
 * handleDateCompareByWeekOrQuater, which map the filter operator onto compareTwoDate, a
 * field-by-field comparison cut off at a chosen precision. On the display side,
 * getFormatedValueByControl parses a stored string according to the control type. It then
 * reformats it with the pattern that getSdfFormatByControl builds through getSdfFormatString. The
 * instance methods read the static mInstance, so getInstance must run before them.
 */
package com.lorbedor.presentation.util.worksheet;

import android.os.Build;
import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WorkSheetDateTimeFormatUtils {

    /**
     * Returns the larger of the two controls' show types after 6 has been ranked below every other
     * code. It works on a two-element list, so the input order of the controls does not matter.
     */
    public static int getDateMinShowType(WorksheetTemplateControl firstControl ,WorksheetTemplateControl endControl){
        int firstShowtype = firstControl.getTimeControlShowType();
        int endShowType = endControl.getTimeControlShowType();
        // Mapping 6 to 0 makes it sort lowest. In compareTwoDate, 6 is the finest precision (down
        // to seconds), one step finer than 1 (down to minutes).
        if (firstShowtype == 6) {
            firstShowtype = 0;
        }
        if (endShowType == 6) {
            endShowType = 0;
        }
        List<Integer> typeList = new ArrayList<>();
        typeList.add(firstShowtype);
        typeList.add(endShowType);
        Collections.sort(typeList);
        // Index 1 of the sorted pair is the larger remapped code. For example, 6 and 3 become 0
        // and 3, so 3 is returned. For 6 and 6, both become 0, and the check below turns 0 back
        // into 6.
        int minType = typeList.get(1);
        if (minType == 0) {
            minType = 6;
        }
        return minType;
    }

    /**
     * Created lazily by getInstance and read directly by getFormatedValueByControl, which
     * dereferences it without checking for null.
     */
    private static WorkSheetDateTimeFormatUtils mInstance;

    /**
     * Creates the shared instance on first use, checking again inside the class lock before
     * constructing it. Every later call returns the stored object.
     */
    public static WorkSheetDateTimeFormatUtils getInstance() {
        if (mInstance == null) {
            synchronized (WorkSheetDateTimeFormatUtils.class) {
                if (mInstance == null) {
                    mInstance = new WorkSheetDateTimeFormatUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Pads a partial date string to the full year-month-day hour:minute:second shape by looking
     * only at its length. The content is never validated.
     */
    public static String appendFullDate(String v) {
        if (!TextUtils.isEmpty(v)) {
            // Each branch matches the length of a prefix of the full pattern and appends the
            // missing tail. A 4-character year gets "-01-01 00:00:00", and a 13-character value
            // ending in the hour gets ":00:00".
            if (v.length() == "yyyy".length()) {
                v = v + "-01-01 00:00:00";
            } else if (v.length() == "yyyy-MM".length()) {
                v = v + "-01 00:00:00";
            } else if (v.length() == "yyyy-MM-dd".length()) {
                v = v + " 00:00:00";
            } else if (v.length() == "yyyy-MM-dd HH".length()) {
                v = v + ":00:00";
            } else if (v.length() == "yyyy-MM-dd HH:mm".length()) {
                v = v + ":00";
            }
        }
        // Null, empty and other-length values come back unchanged, including a 5-character HH:mm
        // time or an 8-character HH:mm:ss time. That is why the callers add ":00" to
        // five-character times themselves.
        return v;
    }

    /**
     * Decides whether a row's date value passes a worksheet date filter. The value is parsed with
     * a time-of-day or a full date-time layout, chosen by controlData. The filter's operator is
     * then applied against either a relative period taken from the current clock or explicit
     * bounds taken from the filter item. A value that is empty or fails to parse always yields
     * false.
     */
    public static boolean compareDateByUnit(String linkControlValue,int formulaDateCalType,WorkSheetFilterItem filterItem,WorksheetTemplateControl controlData,WorksheetTemplateControl controlData2){
        Calendar itemCalendar = null;
        try {
            if (!TextUtils.isEmpty(linkControlValue)) {
                itemCalendar = Calendar.getInstance();
                // Padding runs before the time-control check. For time controls, this leaves HH:mm
                // and HH:mm:ss strings untouched, because their lengths match no padding rule.
                linkControlValue = appendFullDate(linkControlValue);
                Date dateLinked ;
                if (controlData.isTimeControl()) {
                    // A 5-character time such as hours and minutes gets seconds appended so it
                    // fits the HH:mm:ss layout.
                    if (linkControlValue.length() == 5) {
                        linkControlValue = linkControlValue + ":00";
                    }
                    dateLinked = DateUtil.getDate(linkControlValue, "HH:mm:ss");
                }else {
                    dateLinked = DateUtil.getDate(linkControlValue, "yyyy-MM-dd HH:mm:ss");
                }
                itemCalendar.setTime(dateLinked);
            }
        } catch (Exception e) {
            // Any failure while parsing or setting the time resets itemCalendar to null, which
            // sends the method to the final false.
            e.printStackTrace();
            itemCalendar = null;
        }
       // When the value is empty or unparsable, every filter code falls through to false.
       if (itemCalendar != null){

           // The default block is written before the range labels 11, 12, 31 and 32, but Java
           // still sends those codes to their own labels. Every other operator code goes to the
           // dateRange switch.
           switch (filterItem.filterType){
               case 7:
                   return itemCalendar == null;
               case 8:
                   return itemCalendar != null;
               default: {
                   // Relative ranges fix the comparison precision themselves rather than using
                   // formulaDateCalType: 3 for day ranges, 4 for month ranges and 5 for year
                   // ranges. Week and quarter ranges use a same-period check combined with
                   // formulaDateCalType.
                   switch (filterItem.dateRange){
                       case 1:{ //今天
                           return handleDateCompareUnit(itemCalendar,Calendar.getInstance(),filterItem,3);
                       }
                       case 2:{ //昨天
                           Calendar calendar2 = Calendar.getInstance();
                           // The target is the current moment shifted by one day. Because
                           // precision 3 stops at the day, the current time of day does not affect
                           // the outcome.
                           calendar2.add(Calendar.DAY_OF_MONTH,-1);
                           return handleDateCompareUnit(itemCalendar,calendar2,filterItem,3);
                       }
                       case 3: { //明天
                           Calendar calendar2 = Calendar.getInstance();
                           calendar2.add(Calendar.DAY_OF_MONTH,+1);
                           return handleDateCompareUnit(itemCalendar,calendar2,filterItem,3);
                       }
                       case 4:{ //本周
                           Calendar currentCalendar = Calendar.getInstance();
                           // Only the same-week flag and the operator decide inclusion here. The
                           // later/earlier comparison is used only when the item lies outside this
                           // week.
                           return handleDateCompareByWeekOrQuater(itemCalendar,currentCalendar,formulaDateCalType,filterItem,DateUtil.isSameWeek(itemCalendar,currentCalendar));
                       }
                       case 5:{ //上周
                           Calendar currentCalendar = Calendar.getInstance();
                           // Going back seven days always lands in the previous week, whatever
                           // today's weekday is, so isSameWeek then tests whether the item is in
                           // last week.
                           currentCalendar.add(Calendar.DAY_OF_MONTH,-7);
                           DateUtil.isSameWeek(itemCalendar,currentCalendar);
                           return handleDateCompareByWeekOrQuater(itemCalendar,currentCalendar,formulaDateCalType,filterItem,DateUtil.isSameWeek(itemCalendar,currentCalendar));
                       }
                       case 6:{ //下周
                           Calendar currentCalendar = Calendar.getInstance();
                           currentCalendar.add(Calendar.DAY_OF_MONTH,+7);
                           DateUtil.isSameWeek(itemCalendar,currentCalendar);
                           return handleDateCompareByWeekOrQuater(itemCalendar,currentCalendar,formulaDateCalType,filterItem,DateUtil.isSameWeek(itemCalendar,currentCalendar));
                       }
                       case 7:{ //本月
                           // Precision 4 compares only year and month, so any item in the current
                           // month equals the target.
                           return handleDateCompareUnit(itemCalendar,Calendar.getInstance(),filterItem,4);
                       }
                       case 8:{ //上月
                           Calendar calendar2 = Calendar.getInstance();
                           calendar2.add(Calendar.MONTH,-1);
                           return handleDateCompareUnit(itemCalendar,calendar2,filterItem,4);
                       }
                       case 9:{ //下月
                           Calendar calendar2 = Calendar.getInstance();
                           calendar2.add(Calendar.MONTH,+1);
                           return handleDateCompareUnit(itemCalendar,calendar2,filterItem,4);
                       }
                       case 10:{ //几天前
                           try {
                               Calendar calendar2 = Calendar.getInstance();
                               // filterItem.value holds the number of days. A non-numeric value
                               // makes parseInt throw, and the catch turns that into false. For
                               // example, a value of 3 moves the target back three days and
                               // compares by calendar day.
                               calendar2.add(Calendar.DAY_OF_MONTH,-Integer.parseInt(filterItem.value));
                               return handleDateCompareUnit(itemCalendar,calendar2,filterItem,3);
                           } catch (Exception e) {
                               e.printStackTrace();
                           }
                           return false;
                       }
                       case 11:{ //几天后
                           try {
                               Calendar calendar2 = Calendar.getInstance();
                               calendar2.add(Calendar.DAY_OF_MONTH,+Integer.parseInt(filterItem.value));
                               return handleDateCompareUnit(itemCalendar,calendar2,filterItem,3);
                           } catch (Exception e) {
                               e.printStackTrace();
                           }
                           return false;
                       }
                       case 12:{ //本季度
                           Calendar currentCalendar = Calendar.getInstance();
                           return handleDateCompareByWeekOrQuater(itemCalendar,currentCalendar,formulaDateCalType,filterItem,DateUtil.isQuarter(itemCalendar,currentCalendar));
                       }
                       case 13:{ //上季度
                           Calendar currentCalendar = Calendar.getInstance();
                           // Going back three months always falls in the preceding quarter. The
                           // day clamping in Calendar.add keeps the month shift intact, so
                           // isQuarter tests membership in last quarter.
                           currentCalendar.add(Calendar.MONTH,-3);
                           return handleDateCompareByWeekOrQuater(itemCalendar,currentCalendar,formulaDateCalType,filterItem,DateUtil.isQuarter(itemCalendar,currentCalendar));
                       }
                       case 14:{ //下季度
                           Calendar currentCalendar = Calendar.getInstance();
                           currentCalendar.add(Calendar.MONTH,+3);
                           return handleDateCompareByWeekOrQuater(itemCalendar,currentCalendar,formulaDateCalType,filterItem,DateUtil.isQuarter(itemCalendar,currentCalendar));
                       }
                       case 15:{ //今年
                           // Precision 5 compares years only.
                           return handleDateCompareUnit(itemCalendar,Calendar.getInstance(),filterItem,5);
                       }
                       case 16:{ //去年
                           Calendar calendar2 = Calendar.getInstance();
                           calendar2.add(Calendar.YEAR,-1);
                           return handleDateCompareUnit(itemCalendar,calendar2,filterItem,5);
                       }
                       case 17:{ //明年
                           Calendar calendar2 = Calendar.getInstance();
                           calendar2.add(Calendar.YEAR,+1);
                           return handleDateCompareUnit(itemCalendar,calendar2,filterItem,5);
                       }
                       case 18:{ //自定义日期
                           try {
                               Date startDate;
                               // A custom date uses filterItem.value as the target after padding
                               // it. A time control gets the same five-character seconds fix as
                               // the row value.
                               String startTime = appendFullDate(filterItem.value);
                               if (controlData != null && controlData.isTimeControl()) {
                                   if (startTime.length() == 5) {
                                       startTime = startTime + ":00";
                                   }
                                   // When mDefSources is non-empty, the target is parsed with
                                   // DateUtil.getDate, using the layout of controlData2 (time only
                                   // if it is a time control). Otherwise, DateUtil.getDateFromAPI
                                   // is used with the layout of controlData.
                                   if (filterItem.mDefSources != null && !filterItem.mDefSources.isEmpty()) {
                                       if (controlData2 != null && controlData2.isTimeControl()){
                                           startDate = DateUtil.getDate(startTime, "HH:mm:ss");
                                       }else {
                                           startDate = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm:ss");
                                       }
                                   } else {
                                       startDate = DateUtil.getDateFromAPI(startTime, "HH:mm:ss");
                                   }
                               } else {
                                   if (filterItem.mDefSources != null && !filterItem.mDefSources.isEmpty()) {
                                       startDate = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm:ss");
                                   } else {
                                       startDate = DateUtil.getDateFromAPI(startTime, "yyyy-MM-dd HH:mm:ss");
                                   }
                               }
                               Calendar calendar2 = Calendar.getInstance();
                               calendar2.setTime(startDate);

                               // A time filter compared against a date or date-time control
                               // borrows the item's year, month and day. Only the time of day can
                               // then differ at any precision finer than a day.
                               if (controlData != null && controlData.isTimeControl()
                                       && controlData2 != null && (controlData2.isDateTimeControl() || controlData2.isDateControl())) {
                                   calendar2.set(Calendar.YEAR,itemCalendar.get(Calendar.YEAR));
                                   calendar2.set(Calendar.MONTH,itemCalendar.get(Calendar.MONTH));
                                   calendar2.set(Calendar.DATE,itemCalendar.get(Calendar.DAY_OF_MONTH));
                               }
                               // Custom dates are the only dateRange case that respects the
                               // caller's formulaDateCalType.
                               return handleDateCompareUnit(itemCalendar,calendar2,filterItem,formulaDateCalType);
                           } catch (Exception e) {
                               e.printStackTrace();
                           }
                           return false;
                       }
                       default:
                           return false;
                   }
               }
               case 11:
               case 12:
               case 31:
               // For explicit ranges, filterType 11 and 31 pass values inside the bounds, and 12
               // and 32 pass values outside them. Both bounds are inclusive at formulaDateCalType
               // precision.
               case 32: { //日期型-范围
                   try {
                       Date startDate = new Date();
                       Date endDate = new Date();

                       Calendar calendarStart = Calendar.getInstance();
                       Calendar calendarEnd = Calendar.getInstance();

                       // The bounds come from minValue and maxValue and are padded like the row
                       // value. A failure while parsing them is caught below and yields false.
                       String startTime = appendFullDate(filterItem.minValue);
                       String endTime = appendFullDate(filterItem.maxValue);
                       if (controlData != null && controlData.isTimeControl()) {
                           if (startTime.length() == 5) {
                               startTime = startTime + ":00";
                           }
                           if (endTime.length() == 5) {
                               endTime = endTime + ":00";
                           }
                           startDate = DateUtil.getDate(startTime, "HH:mm:ss");
                           endDate = DateUtil.getDate(endTime, "HH:mm:ss");
                       }else {
                           // Non-time bounds go through DateUtil.getDateFromAPI, while the row
                           // value itself went through DateUtil.getDate.
                           startDate = DateUtil.getDateFromAPI(startTime, "yyyy-MM-dd HH:mm:ss");
                           endDate = DateUtil.getDateFromAPI(endTime, "yyyy-MM-dd HH:mm:ss");
                       }
                       calendarStart.setTime(startDate);
                       calendarEnd.setTime(endDate);
                       if (filterItem.filterType == 11 || filterItem.filterType == 31) {
                           // For example, at precision 3 an item on the same day as the start
                           // bound compares 0 rather than below 0, so it is kept. Only a strictly
                           // earlier or strictly later day is rejected.
                           if (compareTwoDate(itemCalendar, calendarStart,formulaDateCalType) < 0
                                   || compareTwoDate(itemCalendar, calendarEnd,formulaDateCalType) > 0) {
                               return false;
                           }

                       } else if (filterItem.filterType == 12 || filterItem.filterType == 32) {
                           // This is the mirror of the inside test: an item equal to either bound
                           // counts as inside and is rejected.
                           if (compareTwoDate(itemCalendar, calendarStart,formulaDateCalType) >= 0
                                   && compareTwoDate(itemCalendar, calendarEnd,formulaDateCalType) <= 0) {
                               return false;
                           }

                       }
                   } catch (Exception e) {
                       e.printStackTrace();
                       return false;
                   }
                   // A range code that neither branch rejected passes the filter.
                   return true;
               }

           }
       }
       // This is reached only when the value was empty or unparsable.
       return false;
    }

    /**
     * Compares within the same week or quarter. isSameDate is the precomputed same-period result.
     * The strict operators succeed only outside that period. The inclusive operators succeed when
     * in the period or on the matching side of it. Each 3x code is treated the same as its 1x
     * code.
     */
    private static boolean handleDateCompareByWeekOrQuater(Calendar itemCalendar,Calendar targetCalendar,int formulaDateCalType,WorkSheetFilterItem filterItem,boolean isSameDate){
        // An operator code outside the listed pairs leaves this false, so such a filter never
        // passes.
        boolean isNotCompare = false;
        switch (filterItem.filterType){
            case 13: // 大于（晚于）
            case 33:{
                // For example, with the target in this week, an item next week has isSameDate
                // false and compares above 0, so "later than this week" passes. An item earlier in
                // this week has isSameDate true and fails.
                isNotCompare = !isSameDate && compareTwoDate(itemCalendar,targetCalendar,formulaDateCalType) > 0;
                break;
            }
            case 14: // 大于等于（晚于等于）
            case 34:{
                // An item inside the period passes without comparing. Outside the period, only the
                // later side passes.
                isNotCompare = isSameDate || compareTwoDate(itemCalendar,targetCalendar,formulaDateCalType) > 0;
                break;
            }
            case 15: // 小于（早于）
            case 35:{
                isNotCompare = !isSameDate && compareTwoDate(itemCalendar,targetCalendar,formulaDateCalType) < 0;
                break;
            }
            case 16: // 小于等于 (早于等于）
            case 36:{
                isNotCompare = isSameDate || compareTwoDate(itemCalendar,targetCalendar,formulaDateCalType) < 0;
                break;
            }
            case 17: // 等于
            case 37:{
                // Equality means membership in the period, not equality of the exact date.
                isNotCompare = isSameDate;
                break;
            }
            case 18: // 不等于
            case 38:{
                isNotCompare = !isSameDate;
                break;
            }
        }
        return isNotCompare;
    }

    /**
     * Applies the filter operator to a precision-limited comparison of the item against the
     * target. Codes 1x and 3x behave the same, and an unknown code returns false.
     */
    private static boolean handleDateCompareUnit(Calendar itemCalendar,Calendar targetCalendar,WorkSheetFilterItem filterItem,int formulaDateCalType){
        boolean isNotCompare = false;
        switch (filterItem.filterType){
            case 13: // 大于（晚于）
            case 33:{
                // Only the sign of compareTwoDate matters. Its magnitude is the difference of the
                // first differing field.
                isNotCompare = compareTwoDate(itemCalendar,targetCalendar,formulaDateCalType) > 0;
                break;
            }
            case 14: // 大于等于（晚于等于）
            case 34:{
                isNotCompare = compareTwoDate(itemCalendar,targetCalendar,formulaDateCalType) >= 0;
                break;
            }
            case 15: // 小于（早于）
            case 35:{
                isNotCompare = compareTwoDate(itemCalendar,targetCalendar,formulaDateCalType) < 0;
                break;
            }
            case 16: // 小于等于 (早于等于）
            case 36:{
                isNotCompare = compareTwoDate(itemCalendar,targetCalendar,formulaDateCalType) <= 0;
                break;
            }
            case 17: // 等于
            case 37:{
                isNotCompare = compareTwoDate(itemCalendar,targetCalendar,formulaDateCalType) == 0;
                break;
            }
            case 18: // 不等于
            case 38:{
                isNotCompare = compareTwoDate(itemCalendar,targetCalendar,formulaDateCalType) != 0;
                break;
            }
        }
        return  isNotCompare;
    }

    /**
     * Compares two calendars field by field, from year down to the finest field that type allows.
     * It returns the difference of the first field that differs, or 0 if all compared fields
     * match. A positive result means curDate is later at that precision, and a negative result
     * means it is earlier.
     */
    public static int compareTwoDate(Calendar curDate,Calendar compareDate,int type){
        int date1year = curDate.get(Calendar.YEAR);
        int date1month = curDate.get(Calendar.MONTH);
        int date1day = curDate.get(Calendar.DATE);
        int date1hour = curDate.get(Calendar.HOUR_OF_DAY);
        int date1minute = curDate.get(Calendar.MINUTE);
        int date1second = curDate.get(Calendar.SECOND);

        int date2year = compareDate.get(Calendar.YEAR);
        int date2month = compareDate.get(Calendar.MONTH);
        int date2day = compareDate.get(Calendar.DATE);
        int date2hour = compareDate.get(Calendar.HOUR_OF_DAY);
        int date2minute = compareDate.get(Calendar.MINUTE);
        int date2second = compareDate.get(Calendar.SECOND);

        int compareResult = 0;
        // Type codes run from coarse to fine: 5 compares years, 4 adds months, 3 adds days, 2 adds
        // hours, 1 adds minutes and 6 adds seconds.
        if (type == 5){
            compareResult = date1year - date2year;
            L.d("日期比较","只比较  年");
        }else if (type == 4){
            if (date1year == date2year){
                // Calendar months are zero-based, but both sides share the offset, so the
                // difference is unaffected. For example, equal years with months 2 and 4 give -2.
                compareResult = date1month - date2month;
            }else {
                compareResult = date1year - date2year;
            }
            L.d("日期比较","只比较  年月");
        }else if (type == 3){
            if (date1year == date2year){
                if (date1month == date2month){
                    // DATE is the day of the month, so once year and month agree, a day difference
                    // of 3 means curDate is three days later.
                    compareResult = date1day - date2day;
                }else {
                    compareResult = date1month - date2month;
                }
            }else{
                compareResult = date1year - date2year;
            }
            L.d("日期比较","只比较  年月日");
        }else if (type == 2){
            if (date1year == date2year){
                if (date1month == date2month){
                    if (date1day == date2day){
                        compareResult = date1hour - date2hour;
                    }else {
                        compareResult = date1day - date2day;
                    }
                }else {
                    compareResult = date1month - date2month;
                }
            }else{
                compareResult = date1year - date2year;
            }
            L.d("日期比较","只比较  年月日时");
        }else if (type == 1){
            if (date1year == date2year){
                if (date1month == date2month){
                    if (date1day == date2day){
                        if (date1hour == date2hour){
                            compareResult = date1minute - date2minute;
                        }else {
                            compareResult = date1hour - date2hour;
                        }
                    }else {
                        compareResult = date1day - date2day;
                    }
                }else {
                    compareResult = date1month - date2month;
                }
            }else{
                compareResult = date1year - date2year;
            }
            L.d("日期比较","只比较  年月日时分");
        }else if (type == 6){
            // Seconds are the finest field read. Milliseconds never affect the result.
            if (date1year == date2year){
                if (date1month == date2month){
                    if (date1day == date2day){
                        if (date1hour == date2hour){
                            if (date1minute == date2minute){
                                compareResult = date1second - date2second;
                            }else {
                                compareResult = date1minute - date2minute;
                            }
                        }else {
                            compareResult = date1hour - date2hour;
                        }
                    }else {
                        compareResult = date1day - date2day;
                    }
                }else {
                    compareResult = date1month - date2month;
                }
            }else{
                compareResult = date1year - date2year;
            }
            L.d("日期比较","只比较  年月日时分秒");
        }
        L.d("日期比较result", String.valueOf(compareResult));
        // A type outside 1 to 6 matches none of the branches and returns 0, so any two dates
        // compare as equal.
        return compareResult;
    }

    /**
     * Reformats a control's stored value for display. The value is trimmed and parsed according to
     * its control type, or the source type for summary controls, and then formatted with the
     * pattern from getSdfFormatByControl. When no date can be parsed, the trimmed or original
     * string is returned.
     */
    public String getFormatedValueByControl(WorksheetTemplateControl templateControlItem){

        String linkValue = templateControlItem.value;
        // This goes through the static mInstance rather than this, so getInstance must already
        // have run.
        String sdfFormat = mInstance.getSdfFormatByControl(templateControlItem);
        // An empty pattern means no usable show type, and the raw value is returned untouched.
        if (TextUtils.isEmpty(sdfFormat)) {
            return templateControlItem.value;
        }
        int controlType = templateControlItem.getType();
        // For summary date or time controls, the original field type is taken from mEnumDefault2,
        // and that type picks the parsing branch below.
        if (templateControlItem.isSummaryDateOrTime()) {
            //获取原字段类型
            controlType  = templateControlItem.mEnumDefault2;
        }
        Date dateLinked = null;

        // Type 46 values are read as times of day. Longer strings are cut to HH:mm:ss, or failing
        // that to HH:mm, before parsing. The cut value is kept even if no date results.
        if (controlType == 46) {
            if (!TextUtils.isEmpty(linkValue) && linkValue.length() >= "19:40:00".length()) {
                linkValue = linkValue.substring(0, "19:40:00".length());
                dateLinked = DateUtil.getDate(linkValue, "HH:mm:ss");
            } else if (!TextUtils.isEmpty(linkValue) && linkValue.length() >= "19:40".length()) {
                linkValue = linkValue.substring(0, "19:40".length());
                dateLinked = DateUtil.getDate(linkValue, "HH:mm");
            }

        } else if (controlType == 15) {
            // Type 15 keeps only the leading year-month-day part and drops any time portion.
            if (!TextUtils.isEmpty(linkValue) && linkValue.length() >= "2019-02-26".length()) {
                linkValue = linkValue.substring(0, "2019-02-26".length());
                dateLinked = DateUtil.getDate(linkValue, "yyyy-MM-dd");
            }
        } else if (controlType == 16) {
            // Type 16 prefers the full seconds layout and falls back to minutes when the string is
            // too short for seconds.
            if (!TextUtils.isEmpty(linkValue) && linkValue.length() >= "2019-02-26 19:40:00".length()) {
                linkValue = linkValue.substring(0, "2019-02-26 19:40:00".length());
                dateLinked = DateUtil.getDate(linkValue, "yyyy-MM-dd HH:mm:ss");
            } else if (!TextUtils.isEmpty(linkValue) && linkValue.length() >= "2019-02-26 19:40".length()) {
                linkValue = linkValue.substring(0, "2019-02-26 19:40".length());
                dateLinked = DateUtil.getDate(linkValue, "yyyy-MM-dd HH:mm");
            }

        }else if (controlType == 38 && !TextUtils.isEmpty(linkValue)) {
            // A null or empty value for type 38 skips this branch and is returned as it was
            // read.
            if (linkValue.length() == "2019-02-26".length()) {
                // Type 38 needs an exact length match for one of three layouts. A value of any
                // other length stays unparsed and is returned as it is.
                dateLinked = DateUtil.getDate(linkValue, "yyyy-MM-dd");

            } else if (linkValue.length() == "2019-02-26 19:40".length()) {
                dateLinked = DateUtil.getDate(linkValue, "yyyy-MM-dd HH:mm");
            } else if (linkValue.length() == "2019-02-26 19:40:00".length()) {
                dateLinked = DateUtil.getDate(linkValue, "yyyy-MM-dd HH:mm:ss");
            }
        }
        // SimpleDateFormat has no quarter letter, so patterns containing Q are formatted with
        // java.time instead.
        if (sdfFormat.contains("Q")){ //日期中有季度字母Q,需要特殊处理
            // java.time needs Android O or later. On older devices, or without a parsed date, the
            // value is left as it stands.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && dateLinked != null) {
                try {
                    Instant instant = dateLinked.toInstant();
                    ZoneId zoneId = ZoneId.systemDefault();
                    // The value is reduced to a LocalDate, so a Q pattern that also holds time
                    // letters makes format throw. The catch then leaves linkValue unformatted.
                    LocalDate localDate = instant.atZone(zoneId).toLocalDate();
                    linkValue = localDate.format(DateTimeFormatter.ofPattern(sdfFormat));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }else if (dateLinked != null && !TextUtils.isEmpty(sdfFormat)) {
            try {
                // If formatting throws, linkValue keeps the trimmed string it had before.
                linkValue = DateUtil.getStr(dateLinked, sdfFormat);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return linkValue;
    }

    /**
     * 根据字段控件，获取格式化字段时间的格式
     */
    public String getSdfFormatByControl(WorksheetTemplateControl control) {
        // Builds the display pattern for a control. An empty result tells callers to show the raw
        // value.
        String sdf = "";
        // showformat may be a number that picks a preset layout, or a free pattern. When it is
        // missing, it defaults to "0", which selects the hyphenated presets.
        String typeFormat = control.mWorkSheetRowAdvanceSetting != null ? control.mWorkSheetRowAdvanceSetting.showformat : "";
        if (TextUtils.isEmpty(typeFormat)) {
            typeFormat = String.valueOf(0);
        }
        // Summary controls take their show type from mUnit and always use preset 0. A non-numeric
        // mUnit is caught and leaves the pattern empty.
        if (control.isSummaryDateOrTime()) { //二级日期，使用单位显示类型
            try {
                String lineFormat = String.valueOf(0);
                sdf = getSdfFormatString(Integer.parseInt(control.mUnit),lineFormat);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // Type 38 controls with mEnumDefault 2 also read their show type from mUnit, but they
            // keep the control's own showformat.
            if (control.getType() == 38 && control.mEnumDefault == 2) {
                try {
                    sdf = getSdfFormatString(Integer.valueOf(control.mUnit),typeFormat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                String showType = control.mWorkSheetRowAdvanceSetting != null ? control.mWorkSheetRowAdvanceSetting.showtype : "";
                // A missing or "0" showtype defaults to 3 (date only) for date controls and 1
                // (down to minutes) for date-time controls. Any other control keeps the empty or
                // "0" value.
                if (TextUtils.isEmpty(showType) || "0".equals(showType)) {
                    if (control.isDateControl()) {
                        showType = String.valueOf(3);
                    } else if (control.isDateTimeControl()) {
                        showType = String.valueOf(1);
                    }
                }
                try {
                    // An empty showtype makes parseInt throw, and the catch leaves the pattern
                    // empty. A "0" showtype matches no case in getSdfFormatString and also yields
                    // an empty pattern.
                    sdf = getSdfFormatString(Integer.parseInt(showType),typeFormat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return sdf;
    }

    /**
     * Returns a SimpleDateFormat-style pattern for a show type. A numeric lineFormat picks from
     * the preset table below, and any other lineFormat is treated as a custom pattern with a time
     * suffix added.
     */
    private String getSdfFormatString(int showType,String lineFormat){
        String sdf = "";
        boolean isLineTypeFomat = false;
        // The parse is only a test of whether lineFormat is numeric. A failure switches to
        // custom-pattern handling.
        try {
            Integer.parseInt(lineFormat);
        } catch (Exception e) {
            e.printStackTrace();
            lineFormat = convertSDFToUpperToLower(lineFormat);
            isLineTypeFomat = true;
            // A custom pattern carries only the date part, so the time is appended by show type:
            // seconds for 6, minutes for 1 and hours for 2. For example, "YYYY/MM/DD" with show
            // type 1 becomes "yyyy/MM/dd HH:mm".
            if (showType == 6) {
                sdf = lineFormat + " HH:mm:ss";
            } else if (showType == 1) {
                sdf = lineFormat + " HH:mm";
            } else if (showType == 2) {
                sdf = lineFormat + " HH";
            } else {
                sdf = lineFormat;
            }
        }
        if (!isLineTypeFomat) {
            int timeType = Integer.parseInt(lineFormat);
            // Show type sets the precision: 5 is the year, 4 adds the month, 3 the day, 2 the
            // hour, 1 the minute and 6 the second. lineFormat picks the layout: 1 uses Chinese
            // unit characters, 2 month/day/year, 3 day/month/year, 4 slashes, and anything else
            // hyphens. For example, show type 3 with layout 2 gives "MM/dd/yyyy".
            switch (showType) {
                case 5:
                    switch (timeType) {
                        case 1:
                            sdf = "yyyy年";
                            break;
                        default:
                            sdf = "yyyy";
                            break;
                    }
                    break;
                case 4:
                    switch (timeType) {
                        case 1:
                            sdf = "yyyy年MM月";
                            break;
                        case 2:
                        case 3:
                            // For months, layouts 2 and 3 share the month-first form, because
                            // without a day there is nothing left to reorder.
                            sdf = "MM/yyyy";
                            break;
                        case 4:
                            sdf = "yyyy/MM";
                            break;
                        default:
                            sdf = "yyyy-MM";
                            break;
                    }
                    break;
                case 3:
                    switch (timeType) {
                        case 1:
                            sdf = "yyyy年MM月dd日";
                            break;
                        case 2:
                            sdf = "MM/dd/yyyy";
                            break;
                        case 3:
                            sdf = "dd/MM/yyyy";
                            break;
                        case 4:
                            sdf = "yyyy/MM/dd";
                            break;
                        default:
                            sdf = "yyyy-MM-dd";
                            break;
                    }
                    break;
                case 2:
                    switch (timeType) {
                        case 1:
                            sdf = "yyyy年MM月dd日 HH";
                            break;
                        case 2:
                            sdf = "MM/dd/yyyy HH";
                            break;
                        case 3:
                            sdf = "dd/MM/yyyy HH";
                            break;
                        case 4:
                            sdf = "yyyy/MM/dd HH";
                            break;
                        default:
                            sdf = "yyyy-MM-dd HH";
                            break;
                    }
                    break;
                case 1:
                    switch (timeType) {
                        case 1:
                            sdf = "yyyy年MM月dd日 HH:mm";
                            break;
                        case 2:
                            sdf = "MM/dd/yyyy HH:mm";
                            break;
                        case 3:
                            sdf = "dd/MM/yyyy HH:mm";
                            break;
                        case 4:
                            sdf = "yyyy/MM/dd HH:mm";
                            break;
                        default:
                            sdf = "yyyy-MM-dd HH:mm";
                            break;
                    }
                    break;
                case 6:
                    switch (timeType) {
                        case 1:
                            sdf = "yyyy年MM月dd日 HH:mm:ss";
                            break;
                        case 2:
                            sdf = "MM/dd/yyyy HH:mm:ss";
                            break;
                        case 3:
                            sdf = "dd/MM/yyyy HH:mm:ss";
                            break;
                        case 4:
                            sdf = "yyyy/MM/dd HH:mm:ss";
                            break;
                        default:
                            sdf = "yyyy-MM-dd HH:mm:ss";
                            break;
                    }
                    break;
                // Show types 7 to 9 are time-only and ignore lineFormat.
                case 7:
                    sdf = "HH";
                    break;
                case 8:
                    sdf = "HH:mm";
                    break;
                case 9:
                    sdf = "HH:mm:ss";
                    break;
                // Any other show type, including 0, returns the empty pattern, which callers treat
                // as "do not format".
                default:
                    break;
            }
        }
        return sdf;
    }

    /**
     * 将自定义格式中的Y、d、D、A转换为SimpleDateFormat可识别的格式字母
     */
    private static String convertSDFToUpperToLower(String patten){
        // Uppercase Y becomes lowercase y so years are read as calendar years.
        String convertStr = patten.replace('Y','y');
        // Lowercase d is turned into E, the SimpleDateFormat weekday letter, before any D becomes
        // d. Reversing the order would turn the new day letters into weekdays too.
        convertStr = convertStr.replace('d','E');

        if (convertStr.contains("D")) {
           // Only runs of one or two D are lowered to day-of-month. A run of three or more stays
           // as D.
           convertStr = replaceDWithSmallD(convertStr);
        }
        if (convertStr.contains("A")){
            // Each A becomes "aa", the SimpleDateFormat am/pm marker.
            convertStr = convertStr.replace("A","aa");
        }
        return convertStr;
    }

    private static String replaceDWithSmallD(String input) {
        // The lookbehind and lookahead confine matches to isolated runs of one or two D. For
        // example, "DD" becomes "dd", while "DDD" does not match and is kept.
        String regex = "(?<!D)(D{1,2})(?!D)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String group = matcher.group(1);
            // Only the letter D is present in the matched group, so the replacement string holds
            // no characters that appendReplacement would treat specially.
            matcher.appendReplacement(sb, group.replace("D", "d"));
        }
        matcher.appendTail(sb);

        return sb.toString();
    }

    /**
     * Compiles pattern on every call and applies replaceAll. The replacement follows Matcher
     * rules, so "$" and "\" in it are treated specially.
     */
    private static String replacePattern(String input, String pattern, String replacement) {
        Pattern regex = Pattern.compile(pattern);
        Matcher matcher = regex.matcher(input);
        return matcher.replaceAll(replacement);
    }

    /**
     * 根据字段控件，获取上传接口的SDF时间格式
     */
    public String getUploadApiSdfFormatByControl(WorksheetTemplateControl control) {
        // Builds the layout used when sending a value to the server. It starts from the full
        // date-time pattern, which is also what is returned on any parse failure.
        String sdf = "yyyy-MM-dd HH:mm:ss";
        String showType = control.mWorkSheetRowAdvanceSetting != null ? control.mWorkSheetRowAdvanceSetting.showtype : "";
        // An empty showtype defaults to 3 for type 15 and 1 for type 16. For other types it stays
        // empty, parseInt throws, and the full pattern is kept. Unlike getSdfFormatByControl, a
        // "0" showtype is not defaulted here.
        if (TextUtils.isEmpty(showType)) {
            if (control.getType() == 15) {
                showType = String.valueOf(3);
            } else if (control.getType() == 16) {
                showType = String.valueOf(1);
            }
        }
        try {
            // Show types 3, 4 and 5 send only year-month-day, even when the display shows just a
            // month or a year. Every other show type sends the full date-time.
            switch (Integer.parseInt(showType)) {
                case 3:
                case 4:
                case 5:
                    sdf = "yyyy-MM-dd";
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sdf;
    }
}
