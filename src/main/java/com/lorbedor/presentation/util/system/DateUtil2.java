package com.lorbedor.presentation.util.system;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.presentation.biz.TaskBiz;
import com.dalteza.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class DateUtil2 {
   /**
    * This compares only day-of-month. Any date not matching today or tomorrow is labelled
    * "yesterday", and the same day number in another month also counts as today.
    */
   public static String getYTMStr(Context context, Date date){
      Calendar mCurrentCalendar = Calendar.getInstance();;
      Calendar viewCurrentCalendar = Calendar.getInstance();;
      mCurrentCalendar.setTime(date);
      if (mCurrentCalendar.get(Calendar.DAY_OF_MONTH) == viewCurrentCalendar.get(Calendar.DAY_OF_MONTH)){
         return context.getString(R.string.schedule_today);
      }else{
         viewCurrentCalendar.add(Calendar.DAY_OF_MONTH, 1);
         if (mCurrentCalendar.get(Calendar.DAY_OF_MONTH) == viewCurrentCalendar.get(Calendar.DAY_OF_MONTH)){
            return context.getString(R.string.schedule_tomorrow);
         }else {
            return context.getString(R.string.yesterday);
         }
      }
   }
   /**
    * i is a Calendar.DAY_OF_WEEK value, where 1 is Sunday and 7 is Saturday; any other value gives
    * an empty string.
    */
   public static String getWeekStrByInt(Context context, int i) {
      switch (i){
         case 1:
            return context.getString(R.string.schedule_sunday);
         case 2:
            return context.getString(R.string.schedule_monday);
         case 3:
            return context.getString(R.string.schedule_tuesday);
         case 4:
            return context.getString(R.string.schedule_wednesday);
         case 5:
            return context.getString(R.string.schedule_thursday);
         case 6:
            return context.getString(R.string.schedule_friday);
         case 7:
            return context.getString(R.string.schedule_saturday);
         default:
            return "";
      }

   }

   /**
    * Chooses the label by distance in days: up to 1 gives the today/yesterday/tomorrow text, up to
    * 7 gives the weekday name when in the same week, under 365 gives month and day, and anything
    * further gives the full date. sourceString is read as "yyyy-MM-dd HH:mm".
    */
   public static String getRelationDateTimeString(String sourceString, boolean displayTime, Context context) {
      Calendar today = Calendar.getInstance();
      Date timestamp = DateUtil.getDate(sourceString, "yyyy-MM-dd HH:mm");
      Calendar timestampC = Calendar.getInstance();
      timestampC.setTime(timestamp);
      int gapForTimestamp = DateUtil.differentDays(timestamp, today.getTime());
      String str = "";
      if (gapForTimestamp <= 1) {
         str = DateUtil.getYTMStr(timestamp);
      } else if (gapForTimestamp <= 7) {
         if (TaskBiz.isWeekSame(today, timestampC)) {
            str = getWeekStrByInt(context, timestampC.get(Calendar.DAY_OF_WEEK));
         } else {
            str = DateUtil.getStr(timestamp, "MM月dd日");
         }
      } else if (gapForTimestamp < 365) {
         str = DateUtil.getStr(timestamp, "MM月dd日");
      } else {
         str = DateUtil.getStr(timestamp, "yyyy年MM月dd");
      }
      if (displayTime) {
         str += DateUtil.getStr(timestamp, "HH:mm");
      }
      return str;
   }

   /**
    * Formats a JSON array [begin, end] as a range, with "-" standing for a missing end. mType 18
    * adds times; when both ends fall on the same day, the date is shown once, followed by "HH:mm ~
    * HH:mm". Any parse failure gives " -".
    */
   public static String getRelationDateTimeSlotString(String sourceBeginTimeString, int mType, Gson gson, JsonParser jsonParser, Context context) {
      JsonArray array = jsonParser.parse(sourceBeginTimeString).getAsJsonArray();
      if (array.isJsonNull()) {
         return " -";
      }
      try {
         String[] array1 = gson.fromJson(array, new TypeToken<String[]>() {}.getType());
         Date beginTime = TextUtils.isEmpty(array1[0]) ? null : DateUtil.getDateFromAPI(array1[0], "yyyy-MM-dd HH:mm:ss");
         Date endTime = TextUtils.isEmpty(array1[1]) ? null : DateUtil.getDateFromAPI(array1[1], "yyyy-MM-dd HH:mm:ss");
         if (beginTime != null && endTime != null) {
            if (DateUtil.differentDays(beginTime, endTime) == 0) {
               if (mType == 18) {
                  return getRelationDateTimeString(array1[0], false, context) + DateUtil.getStr(beginTime, "HH:mm") + " ~ " + DateUtil.getStr(endTime, "HH:mm");
               } else {
                  return getRelationDateTimeString(array1[0], false, context);
               }
            } else {
               String beginDateStr = setDateTimeRange(array1[0], mType == 18, context);
               String endDateStr = setDateTimeRange(array1[1], mType == 18, context);
               return beginDateStr + " ~ " + endDateStr;
            }
         } else if (beginTime == null && endTime == null) {
            return " -";
         } else if (beginTime != null) {
            return setDateTime(array1[0], mType == 18, context) + " ~ -";
         } else {
            return "- ~ " + setDateTime(array1[1], mType == 18, context);
         }
      } catch (Exception e) {
         return " -";
      }
   }

   /**
    * Same as setDateTime, except the weekday branch reaches 365 days, and a date outside the
    * current week drops its time even when displayDate is true.
    */
   private static String setDateTimeRange(String sourceDateTimeString, boolean displayDate, Context context) {
      Calendar today = Calendar.getInstance();
      Date timestamp = DateUtil.getDate(sourceDateTimeString, "yyyy-MM-dd HH:mm");
      Calendar timestampC = Calendar.getInstance();
      timestampC.setTime(timestamp);
      int gapForTimestamp = DateUtil.differentDays(timestamp, today.getTime());
      String str = "";
      if (gapForTimestamp <= 1) {
         str = DateUtil.getYTMStr(timestamp);
      } else if (gapForTimestamp <= 365) {
         if (TaskBiz.isWeekSame(today, timestampC)) {
            str = getWeekStrByInt(context, timestampC.get(Calendar.DAY_OF_WEEK));
         } else {
            str = DateUtil.getStr(timestamp, "MM月dd日");
            displayDate = false;
         }
      } else {
         str = DateUtil.getStr(timestamp, "yyyy年MM月dd");
      }
      if (displayDate) {
         str += DateUtil.getStr(timestamp, "HH:mm");
      }
      return str;
   }

   private static String setDateTime(String sourceDateTimeString, boolean displayDate, Context context) {
      Calendar today = Calendar.getInstance();
      Date timestamp = DateUtil.getDate(sourceDateTimeString, "yyyy-MM-dd HH:mm");
      Calendar timestampC = Calendar.getInstance();
      timestampC.setTime(timestamp);
      int gapForTimestamp = DateUtil.differentDays(timestamp, today.getTime());
      String str = "";
      if (gapForTimestamp <= 1) {
         str = DateUtil.getYTMStr(timestamp);
      } else if (gapForTimestamp <= 7) {
         if (TaskBiz.isWeekSame(today, timestampC)) {
            str = getWeekStrByInt(context, timestampC.get(Calendar.DAY_OF_WEEK));
         } else {
            str = DateUtil.getStr(timestamp, "MM月dd日");
         }
      } else if (gapForTimestamp < 365) {
         str = DateUtil.getStr(timestamp, "MM月dd日");
      } else {
         str = DateUtil.getStr(timestamp, "yyyy年MM月dd");
      }
      if (displayDate) {
         str += DateUtil.getStr(timestamp, "HH:mm");
      }
      return str;
   }
}
