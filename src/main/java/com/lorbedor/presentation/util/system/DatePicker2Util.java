package com.lorbedor.presentation.util.system;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DatePicker2Util {

   /**
    * Each mask is passed to the picker's setType and enables, in order, year, month, day, hour,
    * minute and second columns.
    */
   public static final boolean[] YMDhm = new boolean[]{true, true, true, true, true, false};
   public static final boolean[] YMDh = new boolean[]{true, true, true, true, false, false};
   public static final boolean[] YMDhms = new boolean[]{true, true, true, true, true, true};
   public static final boolean[] YMD = new boolean[]{true, true, true, false, false, false};
   public static final boolean[] YM = new boolean[]{true, true, false, false, false, false};
   public static final boolean[] Y = new boolean[]{true, false, false, false, false, false};
   /**
    * getSDFbyTimeFormatter compares masks by reference, so callers must pass these constants
    * rather than equal copies.
    */
   public static final boolean[] HM = new boolean[]{false, false, false, true, true, false};
   public static final boolean[] HMS = new boolean[]{false, false, false, true, true, true};

   /**
    * Index 0 is Sunday, which matches the numbering handleAllowWeek uses for disabled weekdays.
    */
   public static final String[] mWeekLabel = new String[]{ResUtil.getStringRes(R.string.sun), ResUtil.getStringRes(R.string.one), ResUtil.getStringRes(R.string.two), ResUtil.getStringRes(R.string.three), ResUtil.getStringRes(R.string.four), ResUtil.getStringRes(R.string.five), ResUtil.getStringRes(R.string.six)};

   public interface DateSetListener {

      void onDateSet(int year, int month, int day, int hour, int minute, int second);

      void onClear();
   }

   /**
    * The overloads default to no explicit min or max, weekday labels shown, and mWeekLabel as the
    * labels.
    */
   public static void datePicker(Context context, Calendar selectedDate, boolean[] type, boolean enableClear, WorksheetTemplateControl templateControl, DateSetListener callBack){
      datePicker(context, selectedDate, type, null, null, enableClear, templateControl, null, null, true, null, callBack);
   }

   public static void datePicker(Context context, Calendar selectedDate, boolean[] type, boolean enableClear, WorksheetTemplateControl templateControl, ViewGroup decorView, DateSetListener callBack){
      datePicker(context, selectedDate, type, null, null, enableClear, templateControl, null, decorView, true, null, callBack);
   }

   public static void datePicker(Context context, Calendar selectedDate, boolean[] type, boolean enableClear, WorksheetTemplateControl templateControl, ArrayList<WorksheetTemplateControl> records, DateSetListener callBack){
      datePicker(context, selectedDate, type, null, null, enableClear, templateControl, records, null, true, null, callBack);
   }

   /**
    * Shows a time picker whose range, disabled weekdays, minute step and allowed time window come
    * from the control's advance setting when templateControl is non-null. The month passed to
    * onDateSet is Calendar.MONTH, so it is zero-based.
    */
   public static void datePicker(Context context, Calendar selectedDate, boolean[] type, Calendar min, Calendar max, boolean enableClear, WorksheetTemplateControl templateControl, ArrayList<WorksheetTemplateControl> records, ViewGroup decorView, boolean showWeek, String[] weekLabel, DateSetListener callBack){
      TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
         @Override
         public void onTimeSelect(Date date, View v) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            callBack.onDateSet(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY)
                  , calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
         }
      });

      builder.setType(type)
            .setDate(selectedDate)
            .setCancelText(context.getString(R.string.clear))
            .addOnCancelClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  if (enableClear) {
                     Log.d("asdasd", "清除了");
                     callBack.onClear();
                  }
               }
            });

      Calendar minCal = null;
      Calendar maxCal = null;
      if (templateControl != null) {
         List<Integer> weekList = null;
         if (templateControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.allowweek)) {
            weekList = handleAllowWeek(templateControl.mWorkSheetRowAdvanceSetting.allowweek);
         }
         // An empty list or all seven days means nothing needs disabling, so the picker is left
         // unrestricted.
         if (weekList != null && weekList.size() != 0 && weekList.size() != 7) {
            builder.setWeekDisableDay(weekList);
         }

         // Without an advance setting the explicit min and max are ignored as well, not just the
         // control's own limits.
         if (templateControl.mWorkSheetRowAdvanceSetting == null) {
            minCal = null;
            maxCal = null;
         } else {
            minCal = min;
            maxCal = max;
            // When either limit is configured, the bound taken is the later min and the earlier
            // max of the explicit value and the control value. A side whose control value resolves
            // to null becomes unbounded even when an explicit min or max was passed.
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.min) || !TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.max)) {
               Date minDate = handleDate(templateControl.mWorkSheetRowAdvanceSetting.min, records);
               Date maxDate = handleDate(templateControl.mWorkSheetRowAdvanceSetting.max, records);
               if (minDate != null) {
                  Calendar temp = Calendar.getInstance();
                  if (min != null && !minDate.after(min.getTime())) {
                     temp.setTime(min.getTime());
                  } else {
                     temp.setTime(minDate);
                  }
                  minCal = temp;
               } else {
                  minCal = null;
               }
               if (maxDate != null) {
                  Calendar temp = Calendar.getInstance();
                  if (max != null && !maxDate.before(max.getTime())) {
                     temp.setTime(max.getTime());
                  } else {
                     temp.setTime(maxDate);
                  }
                  maxCal = temp;
               } else {
                  maxCal = null;
               }
            }
            // A non-numeric timeinterval throws NumberFormatException here.
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.timeinterval)) {
               builder.setTimeInterval(Integer.parseInt(templateControl.mWorkSheetRowAdvanceSetting.timeinterval));
            }
            // allowtime is expected as "HH:mm-HH:mm", for example "09:00-18:00" gives the period
            // 9,0 to 18,0. Input in any other form throws an index or number exception.
            if (!TextUtils.isEmpty(templateControl.mWorkSheetRowAdvanceSetting.allowtime)) {
               String allowTime = templateControl.mWorkSheetRowAdvanceSetting.allowtime;
               String[] allowTimes = allowTime.split("-");
               String startTime = allowTimes[0];
               String endTime = allowTimes[1];
               String[] startTimes = startTime.trim().split(":");
               String[] endTimes = endTime.trim().split(":");
               builder.setTimePeriod(Integer.parseInt(startTimes[0]), Integer.parseInt(startTimes[1]), Integer.parseInt(endTimes[0]), Integer.parseInt(endTimes[1]));
            }
         }
      } else {
         minCal = min;
         maxCal = max;
      }

      if(decorView!=null){
         builder.setDecorView(decorView);
      }

      builder.setShowWeek(showWeek, weekLabel == null ? mWeekLabel : weekLabel);
      // Null on either side leaves that end of the range open.
      builder.setRangDate(minCal, maxCal);

      TimePickerView pvTime = builder.build();

      pvTime.show();
   }

   public static void datePickerPeriod(Context context, boolean[] type, Calendar selectedDate, Calendar minDate, Calendar maxDate, WorksheetTemplateControl templateControl,ViewGroup decorView, DateSetListener callBack){
      datePicker(context, selectedDate, type, minDate, maxDate, true, templateControl, null, decorView, true, null, callBack);
   }

   /**
    * Converts the allowed weekday digits into the weekday indices to disable, 0 being Sunday.
    * Digit 7 also stands for Sunday, so "12345" yields [0, 6], meaning weekends are disabled.
    */
   private static List<Integer> handleAllowWeek(String allowWeek) {
      List<Integer> result = new ArrayList<>();
      result.add(0);
      result.add(1);
      result.add(2);
      result.add(3);
      result.add(4);
      result.add(5);
      result.add(6);

      for (int i = 0; i < allowWeek.length(); i++) {
         char num = allowWeek.charAt(i);
         Integer obj = Character.getNumericValue(num);
         if (obj == 7) {
            result.remove(new Integer(0));
         } else {
            // remove(Object) is selected because obj is an Integer, so this removes the value, not
            // the index; digits that are not in the list are ignored.
            result.remove(obj);
         }
      }
      return result;
   }

   /**
    * Resolves one limit definition, given as a JSON array of DefSource, to a Date; only the first
    * element is used. Precedence is rcid (a field of a related record), then cid (a field of this
    * form), then staticValue. Returns null when nothing resolves.
    */
   private static Date handleDate(String def, ArrayList<WorksheetTemplateControl> records) {
      if (TextUtils.isEmpty(def) || "[]".equals(def)) {
         return null;
      }

      Calendar calendar = null;
      Gson gson = new Gson();
      List<DefSource> sources = gson.fromJson(def, new TypeToken<List<DefSource>>() {
      }.getType());
      DefSource source = sources.get(0);
      if (!TextUtils.isEmpty(source.rcid)) {
         WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(records, source.rcid);
         if (control != null && control.reverseRelevanceList != null && control.reverseRelevanceList.size() > 0) {
            JsonObject row = null;
            try {
               JsonParser parser = new JsonParser();
               // The related row JSON stays null if parsing fails, and getJsonString is then given
               // a null row.
               row = parser.parse(control.reverseRelevanceList.get(0).sourcevalue).getAsJsonObject();
            } catch (Exception e) {
               e.printStackTrace();
            }
            control = WorkSheetControlUtils.getControlById(control.relationControls, source.cid);
            String timeForPattern = "HH:mm";
            if (control != null) {
               // The control is cloned so that writing the row value does not change the shared
               // relation control.
               control = control.clone();
               control.value = WorkSheetControlUtils.getJsonString(source.cid, row);
               String valueForDisplay =  WorkSheetControlUtils.formateNormControlValue(control, LorbedorApp.getInstance(), false);
               if (!TextUtils.isEmpty(valueForDisplay)) {
                  // Displayed values are cut to 19 characters, as in "yyyy-MM-dd HH:mm:ss", and
                  // the format is then chosen by length; for example "2020-01-02 10:30" has 16
                  // characters and maps to "yyyy-MM-dd HH:mm".
                  if (valueForDisplay.length() > 19) {
                     valueForDisplay = valueForDisplay.substring(0, 19);
                  }
                  switch (valueForDisplay.length()) {
                     case 19:
                        timeForPattern = "yyyy-MM-dd HH:mm:ss";
                        break;
                     case 16:
                        timeForPattern = "yyyy-MM-dd HH:mm";
                        break;
                     case 10:
                        timeForPattern = "yyyy-MM-dd";
                        break;
                     case 8:
                        timeForPattern = "HH:mm:ss";
                        break;
                     case 5:
                        timeForPattern = "HH:mm";
                        break;
                     default:
                        timeForPattern = "yyyy-MM-dd HH:mm:ss";
                  }
                  Date date = null;
                  try {
                     date = DateUtil.getDate(valueForDisplay, timeForPattern);
                     calendar = Calendar.getInstance();
                     calendar.setTime(date);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            }
         }
      } else if (!TextUtils.isEmpty(source.cid)) {
         WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(records, source.cid);
         String valueForDisplay;
         if (control != null && !TextUtils.isEmpty(control.value)) {
            valueForDisplay =  WorkSheetControlUtils.formateNormControlValue(control, LorbedorApp.getInstance(), false);
            if (!TextUtils.isEmpty(valueForDisplay)) {
               String timeForPattern = "HH:mm";
               if (valueForDisplay.length() > 19) {
                  valueForDisplay = valueForDisplay.substring(0, 19);
               }
               switch (valueForDisplay.length()) {
                  case 19:
                     timeForPattern = "yyyy-MM-dd HH:mm:ss";
                     break;
                  case 16:
                     timeForPattern = "yyyy-MM-dd HH:mm";
                     break;
                  case 10:
                     timeForPattern = "yyyy-MM-dd";
                     break;
                  case 8:
                     timeForPattern = "HH:mm:ss";
                     break;
                  case 5:
                     timeForPattern = "HH:mm";
                     break;
                  default:
                     timeForPattern = "yyyy-MM-dd HH:mm:ss";
               }
               Date date = null;
               try {
                  date = DateUtil.getDate(valueForDisplay, timeForPattern);
                  calendar = Calendar.getInstance();
                  calendar.setTime(date);
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      } else if (!TextUtils.isEmpty(source.staticValue)) {
         SimpleDateFormat sdf;
         // The static value "2" means the current moment; other values are parsed by length, the
         // same way as the field values.
         if (source.staticValue.equals("2")) {
            Calendar curCal = Calendar.getInstance();
            calendar = Calendar.getInstance();
            calendar.setTime(curCal.getTime());
         } else {
            if (source.staticValue.length() == 19) {
               sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            } else if (source.staticValue.length() == 16) {
               sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            } else if (source.staticValue.length() == 10) {
               sdf = new SimpleDateFormat("yyyy-MM-dd");
            } else if (source.staticValue.length() == 8) {
               sdf = new SimpleDateFormat("HH:mm:ss");
            } else if (source.staticValue.length() == 5) {
               sdf = new SimpleDateFormat("HH:mm");
            } else {
               sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            }
            try {
               return sdf.parse(source.staticValue);
            } catch (ParseException e) {
               L.e(e.getMessage());
               return null;
            }
         }
      }
      return calendar != null ? calendar.getTime() : null;
   }

   /**
    * Sets the calendar from control.value in the control's precision and returns the matching
    * column mask. The calendar is left unchanged when the value is empty.
    */
   public static boolean[] getDateForMatter(WorksheetTemplateControl control, Calendar calendar) {
      if (control.isDateTimeControlYearSelect()) {
         if (!TextUtils.isEmpty(control.value)) {
            calendar.setTime(DateUtil.getDate(control.value, "yyyy"));
         }
         return Y;
      } else if (control.isDateTimeControlYearMonthSelect()) {
         if (!TextUtils.isEmpty(control.value)) {
            calendar.setTime(DateUtil.getDate(control.value, "yyyy-MM"));
         }
         return YM;
      } else if (control.isDateTimeControlYearMonthDaySelect()) {
         if (!TextUtils.isEmpty(control.value)) {
            calendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd"));
         }
         return YMD;
      } else if (control.isDateTimeControlYearMonthDayHourSelect()) {
         if (!TextUtils.isEmpty(control.value)) {
            calendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH"));
         }
         return YMDh;
      } else if (control.isDateTimeControlYearMonthDayHourMinuteSelect()) {
         if (!TextUtils.isEmpty(control.value)) {
            calendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
         }
         return YMDhm;
      } else {
         if (!TextUtils.isEmpty(control.value)) {
            calendar.setTime(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm:ss"));
         }
         return YMDhms;
      }
   }

   public static String getSDFbyTimeFormatter(boolean[] type) {
      String sdf = "yyyy-MM-dd HH:mm:ss";
      if (type == Y) {
         sdf = "yyyy";
      } else if (type == YM) {
         sdf = "yyyy-MM";
      } else if (type == YMD) {
         sdf = "yyyy-MM-dd";
      } else if (type == YMDh) {
         // YMDh maps to the full seconds pattern rather than an hour-only pattern.
         sdf = "yyyy-MM-dd HH:mm:ss";
      } else if (type == YMDhm) {
         sdf = "yyyy-MM-dd HH:mm";
      } else if (type == YMDhms) {
         sdf = "yyyy-MM-dd HH:mm:ss";
      } else if (type == HM) {
         sdf = "HH:mm";
      } else if (type == HMS) {
         sdf = "HH:mm:ss";
      }

      return sdf;
   }
}
