/*
 * Builds and shows Material date and time picker dialogs for worksheet fields, and forwards each
 * picked value to small listener interfaces. The simple overloads only configure the dialog:
 * Monday-first weeks, an optional clear button and the VERSION_2 style, plus optional minimum or
 * maximum limits taken from the caller's Calendars. The two control-aware pickers read a control's
 * advanced settings (min, max, allowweek, allowtime, timeinterval). They resolve bounds from
 * static values, sibling controls or related-record JSON, and turn them into date ranges or lists
 * of disabled days and times. Two static maps cache the expensive disabled-day and disabled-minute
 * lists, keyed by control id plus the setting strings, so opening the same control again skips the
 * enumeration.
 */
package com.lorbedor.presentation.util.system;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only static helpers. Each picker call creates a new dialog, shows it on the given
 * FragmentManager under a fixed tag and returns at once; results arrive later through the
 * listener.
 */
public class DatePickerUtil {
    /**
     * Cache of disabled days for the date picker, keyed by control id joined directly with the
     * allowweek string, so id "c7" with allowweek "12345" gives "c712345". Entries are only added,
     * never removed in this class, so they live for the process; a changed allowweek produces a
     * new key rather than overwriting the old one.
     */
    private static Map<String, Calendar[]> mControlCanSelectTimeList = new ArrayMap<>();
    /**
     * Cache of disabled minute-level Timepoints built from allowtime and timeinterval, keyed by
     * control id + allowtime + timeinterval. It holds only that first pass; the min/max-based
     * entries are rebuilt on every call and never stored here.
     */
    private static Map<String, Timepoint[]> mControlCanSelectDateTimeHourList = new ArrayMap<>();

    /**
     * Plain date picker opening on reset. The picked year, month and day go unchanged to
     * listener.onDateSet, and the clear button, when enabled, calls onClear.
     */
    public static void datePicker(FragmentManager fm, Calendar reset, boolean enableClear, DateSetListener listener) {
        DatePickerDialog sreenChildByIndex = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            listener.onDateSet(year, monthOfYear, dayOfMonth);
        }, reset);
        sreenChildByIndex.setFirstDayOfWeek(Calendar.MONDAY);
        sreenChildByIndex.enableClear(enableClear);
        sreenChildByIndex.setVersion(DatePickerDialog.Version.VERSION_2);
        sreenChildByIndex.setOnClearListener(() -> listener.onClear());
        sreenChildByIndex.show(fm, "Datepickerdialog");
    }

    /**
     * Date picker whose selectable range and weekdays come from
     * control.mWorkSheetRowAdvanceSetting; with a null control or setting it acts like the plain
     * overload. allControls is the list searched by control id whenever a bound refers to another
     * field on the sheet.
     */
    public static void datePicker(final FragmentManager fm, Calendar now, boolean enableClear, DateSetListener
            listener, WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> allControls) {
        DatePickerDialog dialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            listener.onDateSet(year, monthOfYear, dayOfMonth);
        }, now);
        dialog.setFirstDayOfWeek(Calendar.MONDAY);
        dialog.enableClear(enableClear);
        dialog.setVersion(DatePickerDialog.Version.VERSION_2);
        dialog.setOnClearListener(() -> listener.onClear());
        // All limit handling is skipped without an advanced setting, so the dialog is then shown
        // with no extra minimum, maximum or disabled days.
        if (control != null && control.mWorkSheetRowAdvanceSetting != null) {
            ArrayList<Calendar> days = new ArrayList<>();
            // miniDayCal and maxDayCal describe the widest range the dialog offers. They serve as
            // fallbacks when a bound cannot be resolved, and as the span walked for allowweek
            // further down.
            Calendar miniDayCal = dialog.getMinDate();
            // Without an explicit minimum date, fall back to January 1 of the dialog's minimum
            // year; hour and minute keep whatever getInstance gave, since only year, month and day
            // are set.
            if (miniDayCal == null) {
                miniDayCal = Calendar.getInstance();
                miniDayCal.set(Calendar.YEAR, dialog.getMinYear());
                miniDayCal.set(Calendar.MONTH, Calendar.JANUARY);
                miniDayCal.set(Calendar.DAY_OF_MONTH, 1);
                int miniYear = miniDayCal.get(Calendar.YEAR);
                int mininMonth = miniDayCal.get(Calendar.MONTH);
                int mininDay = miniDayCal.get(Calendar.DATE);
                int mininMax = miniDayCal.get(Calendar.DATE);
            }
            Calendar maxDayCal = dialog.getMaxDate();
            // Same fallback for the upper end: December 31 of the dialog's maximum year.
            if (maxDayCal == null) {
                maxDayCal = Calendar.getInstance();
                maxDayCal.set(Calendar.YEAR, dialog.getMaxYear());
                maxDayCal.set(Calendar.MONTH, Calendar.DECEMBER);
                maxDayCal.set(Calendar.DAY_OF_MONTH, 31);
                int maxYear = maxDayCal.get(Calendar.YEAR);
                int maxMonth = maxDayCal.get(Calendar.MONTH);
                int maxDay = maxDayCal.get(Calendar.DATE);
                int mininMax = maxDayCal.get(Calendar.DATE);
            }
            // dayCal is shared by the min and max branches below. The min branch copies it into
            // minCalendar before the max branch moves it to late evening, so this order must be
            // kept or the lower bound would pick up the evening time.
            final Calendar dayCal = Calendar.getInstance();
            // Because && binds tighter than ||, this block runs when at least one of min or max is
            // a non-empty string other than "[]", the JSON text of an empty list.
            if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.min) && !"[]".equals(control.mWorkSheetRowAdvanceSetting
                    .min) || !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.max) && !"[]".equals(control.mWorkSheetRowAdvanceSetting.max)) {

                // Local codes for which bounds apply; operate picks one below, and the switch
                // after parsing uses it to decide which parsed bound replaces which fallback.
                final int ISSETMINANDMAXTIME = -1;
                final int ISSETMIN = 1;
                final int ISSETMAX = 2;
                final int ISSETWEEKANDMINANDMAX = 0;
                int operate = ISSETMINANDMAXTIME;
                Gson gson = new Gson();

                // Both bounds present gives 0, only min gives 1, only max gives 2, using the same
                // non-empty and not "[]" test as the outer condition.
                if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.min) && !"[]".equals(control.mWorkSheetRowAdvanceSetting
                        .min) && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.max) && !"[]".equals(control.mWorkSheetRowAdvanceSetting
                        .max)) {
                    operate = ISSETWEEKANDMINANDMAX;
                } else if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.min) && !"[]".equals(control
                        .mWorkSheetRowAdvanceSetting
                        .min)) {
                    operate = ISSETMIN;
                } else if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.max) && !"[]".equals(control
                        .mWorkSheetRowAdvanceSetting
                        .max)) {
                    operate = ISSETMAX;
                }


                // minCalendar starts at the current time, so if min names no usable source it
                // simply stays at now.
                Calendar minCalendar = Calendar.getInstance();

                // min holds a JSON array of DefSource and only its first element is read. A "[]"
                // value parses to an empty list and leaves minCalendar at now; the switch then
                // ignores it, because operate is 2 in that case and the dialog minimum is used
                // instead.
                if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.min)) {

                    ArrayList<DefSource> defSources = gson.fromJson(control.mWorkSheetRowAdvanceSetting.min,
                            new TypeToken<List<DefSource>>() {
                            }.getType());
                    if (defSources != null && defSources.size() > 0) {
                        DefSource defSource = defSources.get(0);
                        // Each DefSource is tried in the order rcid, then cid, then staticValue;
                        // the first non-empty field decides where the bound comes from.
                        if (!TextUtils.isEmpty(defSource.rcid)) {
                            // Preset the fallback first, so any missing link in the lookup chain
                            // below leaves the lower end open at the dialog's minimum.
                            minCalendar.setTime(miniDayCal.getTime());
                            // rcid names a related-record control in allControls; the first entry
                            // of its reverseRelevanceList carries the related record as JSON text
                            // in sourcevalue.
                            WorksheetTemplateControl conrol = WorkSheetControlUtils.getControlById(allControls, defSource.rcid);
                            if (conrol != null && conrol.reverseRelevanceList != null && conrol.reverseRelevanceList.size() > 0) {
                                JsonObject jsObj = null;
                                try {
                                    jsObj = new JsonParser().parse(conrol.reverseRelevanceList.get(0).sourcevalue).getAsJsonObject();
                                } catch (Exception e) {
                                    // A JSON parse failure is only logged and leaves jsObj null,
                                    // which is still passed on to getJsonString below.
                                    e.printStackTrace();
                                }
                                // cid names the field inside the related record, looked up among
                                // the related control's relationControls rather than the sheet's
                                // own controls.
                                WorksheetTemplateControl worksheettemplatecontrol = WorkSheetControlUtils.getControlById(conrol.relationControls,
                                        defSource.cid);
                                if (worksheettemplatecontrol != null) {
                                    // Work on a clone so that writing value for formatting leaves
                                    // the template control held in relationControls untouched.
                                    worksheettemplatecontrol = worksheettemplatecontrol.clone();
                                    worksheettemplatecontrol.value = WorkSheetControlUtils.getJsonString(defSource.cid, jsObj);
                                    String strValue = WorkSheetControlUtils.formateNormControlValue(worksheettemplatecontrol,
                                            LorbedorApp.getInstance(), false);
                                    if (!TextUtils.isEmpty(strValue)) {
                                        // Keep only the first 10 characters, the length of
                                        // yyyy-MM-dd; a 16-character yyyy-MM-dd HH:mm value is cut
                                        // down to its date part.
                                        strValue = strValue.length() > 10 ? strValue.substring(0, 10) : strValue;
                                        try {
                                            Date date = DateUtil.getDate(strValue, "yyyy-MM-dd");
                                            minCalendar.setTime(date);
                                        } catch (Exception e) {
                                            // An unparsable date falls back to the dialog minimum
                                            // instead of ending the method.
                                            minCalendar.setTime(miniDayCal.getTime());
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } else if (!TextUtils.isEmpty(defSource.cid)) {
                            // With no rcid, cid points to a sibling control on the same sheet, and
                            // that control's current value is used as the bound.
                            WorksheetTemplateControl control1 = WorkSheetControlUtils.getControlById(allControls, defSource.cid);
                            if (control1 != null && !TextUtils.isEmpty(control1.value)) {
                                if (!TextUtils.isEmpty(control1.value)) {
                                    String dataStr = control1.value;
                                    // Same 10-character cut as above, so a stored date-time keeps
                                    // only its date part before parsing.
                                    dataStr = control1.value.length() > 10 ? control1.value.substring(0, 10) : dataStr;
                                    try {
                                        Date date = DateUtil.getDate(dataStr, "yyyy-MM-dd");
                                        minCalendar.setTime(date);
                                    } catch (Exception e) {
                                        minCalendar.setTime(miniDayCal.getTime());
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // A missing sibling or one with an empty value leaves the lower
                                // end at the dialog minimum.
                                minCalendar.setTime(miniDayCal.getTime());
                            }

                        } else if (!TextUtils.isEmpty(defSource.staticValue)) {
                            // A static value of "2" takes the bound from the current day held in
                            // dayCal, after zeroing its hour, minute and millisecond fields.
                            if (defSource.staticValue.equals("2")) {
                                dayCal.set(Calendar.HOUR_OF_DAY, 0);
                                dayCal.set(Calendar.MINUTE, 0);
                                dayCal.set(Calendar.MILLISECOND, 0);
                                minCalendar.setTime(dayCal.getTime());
                            } else {
                                // Any other static value is cut to 10 characters and read as
                                // yyyy-MM-dd.
                                String dataStr = defSource.staticValue;
                                dataStr = defSource.staticValue.length() > 10 ? defSource.staticValue.substring(0, 10) : dataStr;
                                Date date = DateUtil.getDate(dataStr, "yyyy-MM-dd");
                                minCalendar.setTime(date);
                            }
                        }
                    }
                }

                // maxCalendar mirrors the min resolution step for step, with maxDayCal as the
                // fallback in every branch.
                Calendar maxCalendar = Calendar.getInstance();
                if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.max)) {
                    ArrayList<DefSource> defSources = gson.fromJson(control.mWorkSheetRowAdvanceSetting.max,
                            new TypeToken<List<DefSource>>() {
                            }.getType());
                    if (defSources != null && defSources.size() > 0) {
                        DefSource defSource = defSources.get(0);
                        if (!TextUtils.isEmpty(defSource.rcid)) {
                            // Preset to the dialog maximum so a broken rcid chain leaves the upper
                            // end open.
                            maxCalendar.setTime(maxDayCal.getTime());
                            WorksheetTemplateControl maxControl = WorkSheetControlUtils.getControlById(allControls, defSource.rcid);
                            if (maxControl != null && maxControl.reverseRelevanceList != null && maxControl.reverseRelevanceList.size() > 0) {
                                JsonObject jsObj = null;
                                try {
                                    jsObj = new JsonParser().parse(maxControl.reverseRelevanceList.get(0).sourcevalue).getAsJsonObject();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                WorksheetTemplateControl worksheettemplatecontrol = WorkSheetControlUtils.getControlById(maxControl
                                        .relationControls, defSource
                                        .cid);
                                if (worksheettemplatecontrol != null) {
                                    worksheettemplatecontrol = worksheettemplatecontrol.clone();
                                    worksheettemplatecontrol.value = WorkSheetControlUtils.getJsonString(defSource.cid, jsObj);
                                    String strValue = WorkSheetControlUtils.formateNormControlValue(worksheettemplatecontrol,
                                            LorbedorApp.getInstance(), false);
                                    if (!TextUtils.isEmpty(strValue)) {
                                        strValue = strValue.length() > 10 ? strValue.substring(0, 10) : strValue;
                                        try {
                                            Date date = DateUtil.getDate(strValue, "yyyy-MM-dd");
                                            maxCalendar.setTime(date);
                                        } catch (Exception e) {
                                            maxCalendar.setTime(maxDayCal.getTime());
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } else if (!TextUtils.isEmpty(defSource.cid)) {
                            WorksheetTemplateControl control1 = WorkSheetControlUtils.getControlById(allControls, defSource.cid);
                            if (control1 != null && !TextUtils.isEmpty(control1.value)) {
                                if (!TextUtils.isEmpty(control1.value)) {
                                    String dataStr = control1.value;
                                    dataStr = control1.value.length() > 10 ? control1.value.substring(0, 10) : dataStr;
                                    try {
                                        Date date = DateUtil.getDate(dataStr, "yyyy-MM-dd");
                                        maxCalendar.setTime(date);
                                    } catch (Exception e) {
                                        maxCalendar.setTime(maxDayCal.getTime());
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                maxCalendar.setTime(maxDayCal.getTime());
                            }
                        } else if (!TextUtils.isEmpty(defSource.staticValue)) {
                            // For "2", dayCal is moved to hour 23, minute 59 of the current day
                            // before copying; minCalendar already holds its own copy of the
                            // earlier time, so the lower bound is not disturbed.
                            if (defSource.staticValue.equals("2")) {
                                dayCal.set(Calendar.HOUR_OF_DAY, 23);
                                dayCal.set(Calendar.MINUTE, 59);
                                dayCal.set(Calendar.MILLISECOND, 59);
                                maxCalendar.setTime(dayCal.getTime());
                            } else {
                                // Other static values are cut to 10 characters and parsed as
                                // yyyy-MM-dd, falling back to the dialog maximum when parsing
                                // throws.
                                String dataStr = defSource.staticValue;
                                dataStr = defSource.staticValue.length() > 10 ? defSource.staticValue.substring(0, 10) : dataStr;
                                try {
                                    Date date = DateUtil.getDate(dataStr, "yyyy-MM-dd");
                                    maxCalendar.setTime(date);
                                } catch (Exception e) {
                                    maxCalendar.setTime(maxDayCal.getTime());
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // Both start at now and each case overwrites them. For operate 1 with min
                // resolving to some day D, the range becomes D through December 31 of the dialog's
                // maximum year; for operate 2 it runs from January 1 of the minimum year to the
                // parsed max.
                Calendar endDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();

                switch (operate) {
                    case ISSETMINANDMAXTIME:
                        break;
                    case ISSETMIN:
                        startDate.setTime(minCalendar.getTime());
                        endDate.setTime(maxDayCal.getTime());
                        break;
                    case ISSETMAX:
                        startDate.setTime(miniDayCal.getTime());
                        endDate.setTime(maxCalendar.getTime());
                        break;
                    case ISSETWEEKANDMINANDMAX:
                        startDate.setTime(minCalendar.getTime());
                        endDate.setTime(maxCalendar.getTime());
                        break;
                }
                // Bounds are applied only inside this block, so a control without min or max keeps
                // the dialog's own year limits.
                dialog.setMinDate(startDate);
                dialog.setMaxDate(endDate);

            }
            // allowweek lists the permitted weekdays as digits; every other day in the dialog's
            // full span is collected and disabled.
            if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.allowweek)) {
                // Reuse a cached array when the same control and allowweek were computed before;
                // the cached array is passed to the dialog as it is.
                if (mControlCanSelectTimeList.containsKey(control.mControlId + control.mWorkSheetRowAdvanceSetting.allowweek)) {
                    Calendar[] timepointsTemp = mControlCanSelectTimeList.get(control.mControlId + control.mWorkSheetRowAdvanceSetting
                            .allowweek);
                    L.d("时间选择器找到了之前的数据");
                    List<Calendar> list1 = new ArrayList<>(Arrays.asList(timepointsTemp));
                    dialog.setDisabledDays(timepointsTemp);
                } else {
                    // Walk one Calendar per day from miniDayCal to maxDayCal inclusive, which
                    // covers the dialog's whole year range rather than the narrowed min/max, hence
                    // the cache. The walk advances miniDayCal itself, which is why it comes after
                    // the range switch has already copied from it.
                    while (miniDayCal.getTimeInMillis() <= maxDayCal.getTimeInMillis()) {
                        Calendar addDayCal = Calendar.getInstance();
                        addDayCal.setTime(miniDayCal.getTime());
                        days.add(addDayCal);
                        miniDayCal.add(Calendar.DATE, 1);
                    }
                    if (days.size() > 0) {
                        for (Iterator<Calendar> iterator = days.iterator(); iterator.hasNext(); ) {
                            Calendar day = iterator.next();

                            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7; subtracting 1 and
                            // mapping 0 to 7 gives Monday=1 through Sunday=7. With allowweek
                            // "12345", Saturday (7-1=6) and Sunday (1-1=0, mapped to 7) stay in
                            // the list and so end up disabled.
                            int week = day.get(Calendar.DAY_OF_WEEK) - 1;
                            week = week == 0 ? 7 : week;
                            String weekStr = String.valueOf(week);
                            // A day whose number appears in allowweek is removed from the list
                            // because it is allowed; the test is a plain substring check on that
                            // single digit.
                            if (control.mWorkSheetRowAdvanceSetting.allowweek.contains(weekStr)) {
                                iterator.remove();
                            }
                        }
                        // What remains is the disabled set. It is cached under the control key
                        // before being handed to the dialog.
                        Calendar[] timepoints = new Calendar[days.size()];
                        days.toArray(timepoints);
                        mControlCanSelectTimeList.put(control.mControlId + control.mWorkSheetRowAdvanceSetting.allowweek, timepoints);
                        dialog.setDisabledDays(timepoints);
                    }
                }
            }
        }
        // Shown whether or not any limit was applied above.
        dialog.show(fm, "Datepickerdialog");
    }

    /**
     * Time picker for a worksheet control. Limits come from allowtime (an "H:mm-H:mm" window),
     * timeinterval (a minute step) and the min/max DefSources. allowtime is enforced twice: once
     * by snapping the hour in the result callback, and once by disabled Timepoints handed to the
     * dialog. min, max and timeinterval act only through the disabled lists.
     */
    public static void timePicker(final FragmentManager fm, Calendar now, boolean is24Hour, boolean enableSeconds,
                                  final OnTimeSetListener timeSetListener, final WorksheetTemplateControl mControl, Context
                                          context, final ArrayList<WorksheetTemplateControl> allControls, final boolean enableMinutes, final boolean enableClear) {
        TimePickerDialog tpd = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
            //处理时间允许操作的控件
            if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null) {
                // Only allowtime is checked when the user confirms; without it, or without an
                // advanced setting, the picked time goes to the listener as is.
                if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.allowtime)) {
                    // allowtime must split on "-" into exactly two parts, each of the form "H:mm";
                    // any other shape passes the pick through unchanged.
                    String[] allowtimes = mControl.mWorkSheetRowAdvanceSetting.allowtime.split("-");
                    if (allowtimes != null && allowtimes.length == 2) {
                        String startTime = allowtimes[0];
                        String endTime = allowtimes[1];
                        String[] startTimeArray = startTime.split(":");
                        String startTimeHour = startTimeArray[0];
                        String startTimeminute = startTimeArray[1];
                        String[] endTimeArray = endTime.split(":");
                        String endTimeHour = endTimeArray[0];
                        String endTimeminute = endTimeArray[1];
                        startTimeHour = startTimeHour.trim();
                        startTimeminute = startTimeminute.trim();
                        endTimeHour = endTimeHour.trim();
                        endTimeminute = endTimeminute.trim();
                        int startHour = Integer.parseInt(startTimeHour);
                        int startMinite = Integer.parseInt(startTimeminute);
                        int endHour = Integer.parseInt(endTimeHour);
                        int endMinite = Integer.parseInt(endTimeminute);
                        boolean canOperate = true;
                        // Only the hour is compared, so minutes inside a boundary hour are
                        // accepted as picked; with "09:00-18:00", 18:45 passes untouched.
                        if (hourOfDay < startHour || hourOfDay > endHour) {
                            canOperate = false;
                        }
                        if (!canOperate) {
                            // An out-of-window hour snaps to the nearer boundary, with ties going
                            // to the start. With "09:00-18:00", hour 20 gives startAbs 11 and
                            // endAbs 2, so 18:00:00; hour 7 gives 2 against 11, so 09:00:00.
                            int startAbs = Math.abs(hourOfDay - startHour);
                            int endAbs = Math.abs(hourOfDay - endHour);
                            if (startAbs <= endAbs) {
                                hourOfDay = startHour;
                                minute = startMinite;
                                second = 0;
                            } else if (startAbs > endAbs) {
                                hourOfDay = endHour;
                                minute = endMinite;
                                second = 0;
                            }
                            timeSetListener.onTimeSet(hourOfDay, minute, second);
                        } else {
                            timeSetListener.onTimeSet(hourOfDay, minute, second);
                        }
                    } else {
                        timeSetListener.onTimeSet(hourOfDay, minute, second);
                    }
                } else {
                    timeSetListener.onTimeSet(hourOfDay, minute, second);
                }
            } else {
                timeSetListener.onTimeSet(hourOfDay, minute, second);
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND), is24Hour);
        // Dialog setup; the clear button calls onClear directly, with no window check.
        tpd.setVersion(TimePickerDialog.Version.VERSION_2);
        tpd.enableSeconds(enableSeconds);
        tpd.enableMinutes(enableMinutes);
        tpd.enableClear(enableClear);
        tpd.setOnClearListener(() -> timeSetListener.onClear());
        //时间volume处理
        if (mControl != null && mControl.mWorkSheetRowAdvanceSetting != null) {

            //构建全部日期数据
            ArrayList<Timepoint> al1imepoints = new ArrayList<>();
            // One Timepoint per hour from 0 to 23; the loops below expand each hour into minutes,
            // and later into seconds, to enumerate the candidates for disabling.
            for (int i = 0; i < 24; i++) {
                al1imepoints.add(new Timepoint(i));
            }

            //处理时间允许操作的控件
            ArrayList<Timepoint> timepoints = new ArrayList<>();
            // timepoints collects every disabled time. The min/max pass further down appends to
            // this same list, so the last setDisabledTimes call carries both sets.
            if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.allowtime) ||
                    !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.timeinterval)) {
                // Cache key joining id, allowtime and timeinterval, for example "c7" +
                // "09:00-18:00" + "15".
                String mControlId = mControl.mControlId + mControl.mWorkSheetRowAdvanceSetting.allowtime + mControl
                        .mWorkSheetRowAdvanceSetting.timeinterval;
                // A step of 0, including the result of an unparsable timeinterval, turns interval
                // filtering off.
                int minuteInterval = 0;
                if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.timeinterval)) {
                    try {
                        minuteInterval = Integer.parseInt(mControl.mWorkSheetRowAdvanceSetting.timeinterval);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The cached array is copied into a new ArrayList, so the min/max pass can append
                // to timepoints without changing the cached entry.
                if (mControlCanSelectDateTimeHourList.containsKey(mControlId)) {
                    Timepoint[] timepointsTemp = mControlCanSelectDateTimeHourList.get(mControlId);
                    L.d("时间选择器找到了之前的数据");
                    timepoints = new ArrayList<>(Arrays.asList(timepointsTemp));
                    tpd.setDisabledTimes(timepointsTemp);
                } else {
                    String[] allowtimes = null;
                    if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.allowtime)) {
                        allowtimes = mControl.mWorkSheetRowAdvanceSetting.allowtime.split("-");
                    }
                    try {
                        // Defaults cover the whole day, 0:00 to 24:00. With only timeinterval set,
                        // hour 0 takes the start-hour branch, where start minute 0 leaves only the
                        // interval test, and hours 1 to 23 fall in the inner band.
                        int startHour = 0;
                        int startMinite = 0;
                        int endHour = 24;
                        int endMinite = 0;
                        if (allowtimes != null && allowtimes.length == 2) {
                            String startTime = allowtimes[0];
                            String endTime = allowtimes[1];
                            String[] startTimeArray = startTime.split(":");
                            String startTimeHour = startTimeArray[0];
                            String startTimeminite = startTimeArray[1];
                            String[] endTimeArray = endTime.split(":");
                            String endTimeHour = endTimeArray[0];
                            String endTimeminite = endTimeArray[1];
                            startTimeHour = startTimeHour.trim();
                            startTimeminite = startTimeminite.trim();
                            endTimeHour = endTimeHour.trim();
                            endTimeminite = endTimeminite.trim();


                            //去除前面多余的0
                            if (startTimeHour.startsWith("0")) {
                                // Strip one leading zero from each part, so "08" becomes "8" and
                                // "00" becomes "0", before parseInt.
                                startTimeHour = startTimeHour.substring(1, startTimeHour.length());
                            }
                            if (startTimeminite.startsWith("0")) {
                                startTimeminite = startTimeminite.substring(1, startTimeminite.length());
                            }
                            if (endTimeHour.startsWith("0")) {
                                endTimeHour = endTimeHour.substring(1, endTimeHour.length());
                            }
                            if (endTimeminite.startsWith("0")) {
                                endTimeminite = endTimeminite.substring(1, endTimeminite.length());
                            }

                            startHour = Integer.parseInt(startTimeHour);
                            startMinite = Integer.parseInt(startTimeminite);
                            endHour = Integer.parseInt(endTimeHour);
                            endMinite = Integer.parseInt(endTimeminite);
                        }


                        if (al1imepoints.size() > 0) {
                            for (Timepoint timepoint : al1imepoints) {
                                for (int i = 0; i < 60; i++) {
                                    // Hours at or before startHour, or at or after endHour, need
                                    // boundary handling; hours strictly between them get only the
                                    // interval filter.
                                    if (timepoint.getHour() <= startHour || timepoint.getHour() >= endHour) {
                                        // In the start hour, minutes before startMinite are
                                        // disabled and later minutes follow the interval. When
                                        // start and end share one hour, minutes past endMinite
                                        // fail this test and are caught by the end-hour branch
                                        // instead.
                                        if (timepoint.getHour() == startHour && (startHour != endHour || i <= endMinite)) {
                                            if (i < startMinite) {
                                                timepoints.add(new Timepoint(timepoint.getHour(), i));
                                            } else {
                                                if (minuteInterval != 0) {
                                                    if (i % minuteInterval != 0) {
                                                        timepoints.add(new Timepoint(timepoint.getHour(), i));
                                                    }
                                                }
                                            }
                                        } else if (timepoint.getHour() == endHour) {
                                            // In the end hour, minutes after endMinite are
                                            // disabled and the rest follow the interval.
                                            if (i > endMinite) {
                                                timepoints.add(new Timepoint(timepoint.getHour(), i));
                                            } else {
                                                if (minuteInterval != 0) {
                                                    if (i % minuteInterval != 0) {
                                                        timepoints.add(new Timepoint(timepoint.getHour(), i));
                                                    }
                                                }
                                            }
                                        } else {
                                            // Hours wholly outside the window are disabled minute
                                            // by minute. Example "09:30-17:15" with no step: hours
                                            // 0–8 and 18–23 are all off, 9:00–9:29 is off, and
                                            // 17:16–17:59 is off.
                                            timepoints.add(new Timepoint(timepoint.getHour(), i));
                                        }
                                    } else {
                                        // Interval filter: minute i is disabled unless it is a
                                        // multiple of minuteInterval, so a step of 15 leaves only
                                        // :00, :15, :30 and :45.
                                        if (minuteInterval != 0) {
                                            if (i % minuteInterval != 0) {
                                                timepoints.add(new Timepoint(timepoint.getHour(), i));
                                            }
                                        }
                                    }
                                }
                            }
                            // Stored in the cache only after a successful build; an exception
                            // while parsing allowtime is logged, and then neither a cache entry
                            // nor disabled times come from this pass.
                            Timepoint[] timepointsTemp = new Timepoint[timepoints.size()];
                            timepoints.toArray(timepointsTemp);
                            tpd.setDisabledTimes(timepointsTemp);
                            mControlCanSelectDateTimeHourList.put(mControlId, timepointsTemp);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            //时间最大值最小值处理
            if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.min) || !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.max)) {
                // Second pass: turn the min/max DefSources into a lower and an upper time of day,
                // with second precision for type-46 controls that have seconds enabled. A null
                // calendar means that side has no bound.
                Calendar minCalendar = null;
                Calendar maxCalendar = null;
                final int ISSETMINANDMAXTIME = -1;
                final int ISSETMIN = 1;
                final int ISSETMAX = 2;
                final int ISSETWEEKANDMINANDMAX = 0;
                int operate = ISSETMINANDMAXTIME;
                Gson gson = new Gson();

                if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.min) && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.max)) {
                    operate = ISSETWEEKANDMINANDMAX;
                } else if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.min)) {
                    operate = ISSETMIN;
                } else if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.max)) {
                    operate = ISSETMAX;
                }

                // timeinterval is parsed again as a local of this block; an error leaves 0, which
                // disables the step filter.
                int minuteInterval = 0;
                if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.timeinterval)) {
                    try {
                        minuteInterval = Integer.parseInt(mControl.mWorkSheetRowAdvanceSetting.timeinterval);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Starts at now; the branches below set it from a source, or null it when the
                // source is missing.
                minCalendar = Calendar.getInstance();
                if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.min)) {
                    ArrayList<DefSource> defSources = gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.min,
                            new TypeToken<List<DefSource>>() {
                            }.getType());
                    if (defSources != null && defSources.size() > 0) {
                        DefSource defSource = defSources.get(0);
                        // Same rcid, reverseRelevanceList and relationControls path as in the date
                        // picker, but the formatted string is parsed as a time or as a date-time
                        // depending on the related field's type.
                        if (!TextUtils.isEmpty(defSource.rcid)) {
                            WorksheetTemplateControl reveloreControl = WorkSheetControlUtils.getControlById(allControls, defSource.rcid);
                            if (reveloreControl != null && reveloreControl.reverseRelevanceList != null && reveloreControl.reverseRelevanceList.size() > 0) {
                                JsonObject jsObj = null;
                                try {
                                    jsObj = new JsonParser().parse(reveloreControl.reverseRelevanceList.get(0).sourcevalue).getAsJsonObject();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                WorksheetTemplateControl worksheettemplatecontrol = WorkSheetControlUtils.getControlById(reveloreControl.relationControls, defSource.cid);
                                if (worksheettemplatecontrol != null) {
                                    worksheettemplatecontrol = worksheettemplatecontrol.clone();
                                    worksheettemplatecontrol.value = WorkSheetControlUtils.getJsonString(defSource.cid, jsObj);
                                    String strValue = WorkSheetControlUtils.formateNormControlValue(worksheettemplatecontrol,
                                            LorbedorApp.getInstance(), false);
                                    if (!TextUtils.isEmpty(strValue)) {
                                        // For type 46 the value is a time of day. With seconds
                                        // enabled, a 5-character "HH:mm" gets ":00" appended,
                                        // making the lower bound the start of that minute;
                                        // otherwise the value is cut to "HH:mm".
                                        if (worksheettemplatecontrol.getType() == 46) {
                                            String format = "HH:mm";
                                            if (mControl.isTimeControlHourMinSecEnabled()) {
                                                strValue = strValue.length() == 5 ? strValue + ":00" : strValue;
                                                format = "HH:mm:ss";
                                            } else {
                                                strValue = strValue.length() >= 5 ? strValue.substring(0, 5) : strValue;
                                            }
                                            try {
                                                Date date = DateUtil.getDate(strValue, format);
                                                minCalendar.setTime(date);
                                            } catch (Exception e) {
                                                // A failed time parse is only logged, so minCalendar
                                                // keeps the current time rather than becoming null.
                                                e.printStackTrace();
                                            }
                                        } else {
                                            // Other types try "yyyy-MM-dd HH:mm" first and fall
                                            // back to "yyyy-MM-dd", which yields the start of that
                                            // day.
                                            try {
                                                Date date = DateUtil.getDate(strValue, "yyyy-MM-dd HH:mm");
                                                minCalendar.setTime(date);
                                            } catch (Exception e) {
                                                Date date = DateUtil.getDate(strValue, "yyyy-MM-dd");
                                                minCalendar.setTime(date);
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // An empty formatted value, a missing related field or a
                                        // missing related record all leave no lower bound.
                                        minCalendar = null;
                                    }
                                } else {
                                    minCalendar = null;
                                }
                            } else {
                                minCalendar = null;
                            }
                        } else if (!TextUtils.isEmpty(defSource.cid)) {
                            WorksheetTemplateControl control1 = WorkSheetControlUtils.getControlById(allControls, defSource.cid);
                            if (control1 != null && !TextUtils.isEmpty(control1.value)) {
                                if (!TextUtils.isEmpty(control1.value)) {
                                    // A sibling control of type 46 is read as a time with the same
                                    // ":00" rule; other types are read as a date-time or a date,
                                    // as above.
                                    if (control1.getType() == 46) {
                                        String dataStr = "HH:mm";
                                        String timeStr = null;
                                        //判断是精确到到秒
                                        if (mControl.isTimeControlHourMinSecEnabled()) {
                                            timeStr = control1.value;
                                            timeStr = timeStr.length() == 5 ? timeStr + ":00" : timeStr;
                                            dataStr = "HH:mm:ss";
                                        } else {
                                            timeStr = control1.value.length() >= 5 ? control1.value.substring(0, 5) : control1.value;
                                        }
                                        try {
                                            Date date2 = DateUtil.getDate(timeStr, dataStr);
                                            minCalendar.setTime(date2);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            Date date2 = DateUtil.getDate(control1.value, "yyyy-MM-dd HH:mm");
                                            minCalendar.setTime(date2);
                                        } catch (Exception e) {
                                            Date date = DateUtil.getDate(control1.value, "yyyy-MM-dd");
                                            minCalendar.setTime(date);
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                minCalendar = null;
                            }

                        } else if (!TextUtils.isEmpty(defSource.staticValue)) {
                            // A static "2" uses the current clock. For a type-46 control that
                            // means the current HH:mm:ss, or HH:mm with ":00" appended, reparsed
                            // so that only the time of day remains; for other types it means the
                            // current date and time.
                            if (defSource.staticValue.equals("2")) {

                                if (mControl.getType() == 46) {
                                    String timestrXX = DateUtil.getStr(new Date(), "HH:mm");
                                    if (mControl.isTimeControlHourMinSecEnabled()) {
                                        timestrXX = DateUtil.getStr(new Date(), "HH:mm:ss");
                                    } else {
                                        timestrXX = timestrXX + ":00";
                                    }
                                    try {
                                        Date date2 = DateUtil.getDate(timestrXX, "HH:mm:ss");
                                        minCalendar.setTime(date2);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    minCalendar.setTime(new Date());
                                }
                            } else {
                                // Any other static value on a type-46 control gains ":00" when it
                                // has 5 characters and is then parsed as HH:mm:ss.
                                if (mControl.getType() == 46) {
                                    String timeStr = defSource.staticValue;

                                    if (timeStr.length() == 5) {
                                        timeStr = timeStr + ":00";
                                    }

                                    try {
                                        Date date = DateUtil.getDate(timeStr, "HH:mm:ss");
                                        minCalendar.setTime(date);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // For other types the static value is parsed as a date-time
                                    // first.
                                    try {
                                        Date date = DateUtil.getDate(defSource.staticValue, "yyyy-MM-dd HH:mm");
                                        minCalendar.setTime(date);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // This runs only when the value has at least 10
                                        // characters, so substring(0, 10) keeps the date
                                        // part.
                                        if (defSource.staticValue.length() >= 10) {
                                            Date date2 = DateUtil.getDate(defSource.staticValue.substring(0, 10), "yyyy-MM-dd");
                                            minCalendar.setTime(date2);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        minCalendar = null;
                    }
                } else {
                    minCalendar = null;
                }

                // maxCalendar repeats the min logic with one difference: 5-character times gain
                // ":59" instead of ":00", so the upper bound includes the whole last minute.
                maxCalendar = Calendar.getInstance();
                if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.max)) {
                    ArrayList<DefSource> defSources = gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.max,
                            new TypeToken<List<DefSource>>() {
                            }.getType());
                    if (defSources != null && defSources.size() > 0) {
                        DefSource defSource = defSources.get(0);
                        if (!TextUtils.isEmpty(defSource.rcid)) {
                            WorksheetTemplateControl reveloreControl = WorkSheetControlUtils.getControlById(allControls, defSource.rcid);
                            if (reveloreControl != null && reveloreControl.reverseRelevanceList != null && reveloreControl.reverseRelevanceList.size() > 0) {
                                JsonObject jsObj = null;
                                try {
                                    jsObj = new JsonParser().parse(reveloreControl.reverseRelevanceList.get(0).sourcevalue).getAsJsonObject();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                WorksheetTemplateControl worksheettemplatecontrol = WorkSheetControlUtils.getControlById(reveloreControl.relationControls, defSource
                                        .cid);
                                if (worksheettemplatecontrol != null) {
                                    worksheettemplatecontrol = worksheettemplatecontrol.clone();
                                    worksheettemplatecontrol.value = WorkSheetControlUtils.getJsonString(defSource.cid, jsObj);
                                    String strValue = WorkSheetControlUtils.formateNormControlValue(worksheettemplatecontrol,
                                            LorbedorApp.getInstance(), false);

                                    if (!TextUtils.isEmpty(strValue)) {
                                        if (worksheettemplatecontrol.getType() == 46) {

                                            String format = "HH:mm";
                                            if (mControl.isTimeControlHourMinSecEnabled()) {
                                                // With seconds enabled, "17:45" becomes "17:45:59".
                                                strValue = strValue.length() == 5 ? strValue + ":59" : strValue;
                                                format = "HH:mm:ss";
                                            } else {
                                                strValue = strValue.length() >= 5 ? strValue.substring(0, 5) : strValue;
                                            }
                                            try {
                                                Date date = DateUtil.getDate(strValue, format);
                                                maxCalendar.setTime(date);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            try {
                                                Date date = DateUtil.getDate(strValue, "yyyy-MM-dd HH:mm");
                                                maxCalendar.setTime(date);
                                            } catch (Exception e) {
                                                Date date = DateUtil.getDate(strValue, "yyyy-MM-dd");
                                                maxCalendar.setTime(date);
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        maxCalendar = null;
                                    }
                                } else {
                                    maxCalendar = null;
                                }
                            } else {
                                maxCalendar = null;
                            }
                        } else if (!TextUtils.isEmpty(defSource.cid)) {
                            WorksheetTemplateControl control1 = WorkSheetControlUtils.getControlById(allControls, defSource.cid);
                            if (control1 != null && !TextUtils.isEmpty(control1.value)) {
                                if (!TextUtils.isEmpty(control1.value)) {
                                    if (control1.getType() == 46) {
                                        String dataStr = "HH:mm";
                                        String timeStr = null;
                                        //判断是精确到到秒
                                        if (mControl.isTimeControlHourMinSecEnabled()) {
                                            timeStr = control1.value;
                                            timeStr = timeStr.length() == 5 ? timeStr + ":59" : timeStr;
                                            dataStr = "HH:mm:ss";
                                        } else {
                                            timeStr = control1.value.length() >= 5 ? control1.value.substring(0, 5) : control1.value;
                                        }
                                        try {
                                            Date date2 = DateUtil.getDate(timeStr, dataStr);
                                            maxCalendar.setTime(date2);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        try {
                                            Date date2 = DateUtil.getDate(control1.value, "yyyy-MM-dd HH:mm");
                                            maxCalendar.setTime(date2);
                                        } catch (Exception e) {
                                            Date date = DateUtil.getDate(control1.value, "yyyy-MM-dd");
                                            maxCalendar.setTime(date);
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                maxCalendar = null;
                            }
                        } else if (!TextUtils.isEmpty(defSource.staticValue)) {
                            // A static "2" again uses the current clock; without seconds, ":59" is
                            // appended so the current minute stays selectable.
                            if (defSource.staticValue.equals("2")) {
                                if (mControl.getType() == 46) {
                                    String timestrXX = DateUtil.getStr(new Date(), "HH:mm");
                                    if (mControl.isTimeControlHourMinSecEnabled()) {
                                        timestrXX = DateUtil.getStr(new Date(), "HH:mm:ss");
                                    } else {
                                        timestrXX = timestrXX + ":59";
                                    }
                                    try {
                                        Date date2 = DateUtil.getDate(timestrXX, "HH:mm:ss");
                                        maxCalendar.setTime(date2);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    maxCalendar.setTime(new Date());
                                }
                            } else {
                                if (mControl.getType() == 46) {
                                    String timeStr = defSource.staticValue;
                                    if (timeStr.length() == 5) {
                                        timeStr = timeStr + ":59";
                                    }
                                    try {
                                        Date date = DateUtil.getDate(timeStr, "HH:mm:ss");
                                        maxCalendar.setTime(date);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Date date = DateUtil.getDate(defSource.staticValue, "yyyy-MM-dd HH:mm");
                                        maxCalendar.setTime(date);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        if (defSource.staticValue.length() >= 10) {
                                            Date date2 = DateUtil.getDate(defSource.staticValue.substring(0, 10), "yyyy-MM-dd");
                                            maxCalendar.setTime(date2);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        maxCalendar = null;
                    }
                } else {
                    maxCalendar = null;
                }

                // Defaults of 0:00:00 and 23:59:59 stand in for a missing side. Seconds are read
                // only for type 46 with seconds enabled; otherwise they stay 0 and 59, so a min of
                // 08:30 with a max of 17:45 spans 08:30:00 to 17:45:59.
                int hourMin = 0;
                int minuteMin = 0;
                int secondMin = 0;
                if (minCalendar != null) {
                    hourMin = minCalendar.get(Calendar.HOUR_OF_DAY);
                    minuteMin = minCalendar.get(Calendar.MINUTE);
                    if (mControl.getType() == 46 && mControl.isTimeControlHourMinSecEnabled()) {
                        secondMin = minCalendar.get(Calendar.SECOND);
                    }
                }

                int hourMax = 23;
                int minuteMax = 59;
                int secondMax = 59;
                if (maxCalendar != null) {
                    hourMax = maxCalendar.get(Calendar.HOUR_OF_DAY);
                    minuteMax = maxCalendar.get(Calendar.MINUTE);
                    if (mControl.getType() == 46 && mControl.isTimeControlHourMinSecEnabled()) {
                        secondMax = maxCalendar.get(Calendar.SECOND);
                    }
                }

                if (al1imepoints.size() > 0) {
                    boolean isSetMinMaxTime = false;
                    // Type 46 is a pure time, so any bound applies. For other types the bounds
                    // carry a date and are applied only when one of them falls on the same day as
                    // now, the date the picker opened with.
                    if (mControl.getType() == 46) {
                        if (minCalendar != null || maxCalendar != null) {
                            isSetMinMaxTime = true;
                        }
                    } else {
                        // These two checks are overridden by the block below, which ends with the
                        // flag true whenever either bound is on now's day and false when neither
                        // is.
                        if (minCalendar != null) {
                            if (!DateUtil.isSameDay(now, minCalendar)) {
                                isSetMinMaxTime = false;
                            } else {
                                isSetMinMaxTime = true;
                            }
                        }

                        if (maxCalendar != null) {
                            if (!DateUtil.isSameDay(now, maxCalendar)) {
                                isSetMinMaxTime = false;
                            } else {
                                isSetMinMaxTime = true;
                            }
                        }

                        // When the minimum is on now's day and the maximum is on another day, the
                        // upper limit is widened to 23:59:59.
                        if (minCalendar != null) {
                            if (DateUtil.isSameDay(now, minCalendar)) {
                                if (maxCalendar != null) {
                                    if (DateUtil.isSameDay(now, maxCalendar)) {
                                        hourMax = maxCalendar.get(Calendar.HOUR_OF_DAY);
                                        minuteMax = maxCalendar.get(Calendar.MINUTE);
                                        isSetMinMaxTime = true;
                                    } else {
                                        // the maximum lies on a later day, so today is open until its end
                                        hourMax = 23;
                                        // Seconds are reset too, so the last minute of the day
                                        // stays fully open.
                                        minuteMax = 59;
                                        secondMax = 59;
                                        isSetMinMaxTime = true;
                                    }
                                } else {
                                    isSetMinMaxTime = true;
                                }
                            }
                        }
                        // When the maximum is on now's day and the minimum is on another day, the
                        // lower limit is reset to 0:00:00.
                        if (maxCalendar != null) {
                            if (DateUtil.isSameDay(now, maxCalendar)) {
                                if (minCalendar != null) {
                                    if (DateUtil.isSameDay(now, minCalendar)) {
                                        hourMin = minCalendar.get(Calendar.HOUR_OF_DAY);
                                        minuteMin = minCalendar.get(Calendar.MINUTE);
                                    } else {
                                        hourMin = 0;
                                        minuteMin = 0;
                                        secondMin = 0;
                                    }
                                }
                                isSetMinMaxTime = true;
                            }
                        }
                    }

                    // Enumerates all 24×60×60 = 86,400 hour, minute and second combinations and
                    // disables those before the minimum, after the maximum or off the minute step.
                    // The list already holds the allowtime entries from the first pass.
                    if (isSetMinMaxTime) {
                        for (Timepoint timepoint : al1imepoints) {
                            for (int i = 0; i < 60; i++) {
                                for (int x = 0; x < 60; x++) {
                                    // Hours wholly before hourMin or after hourMax are disabled
                                    // for every minute and second.
                                    if (timepoint.getHour() < hourMin || timepoint.getHour() > hourMax) {
                                        timepoints.add(new Timepoint(timepoint.getHour(), i, x));
                                    } else {
                                        // In the minimum's hour, minutes before minuteMin are
                                        // disabled, and at minuteMin so are the seconds before
                                        // secondMin. If min and max share an hour, times after the
                                        // maximum fail this test and go to the max-hour branch.
                                        if (timepoint.getHour() == hourMin && (hourMin != hourMax || i < minuteMax || (i == minuteMax && x <= secondMax))) {
                                            if (i < minuteMin) {
                                                timepoints.add(new Timepoint(timepoint.getHour(), i, x));
                                            } else if (i == minuteMin) {
                                                if (x < secondMin) {
                                                    timepoints.add(new Timepoint(timepoint.getHour(), i, x));
                                                } else {
                                                    if (minuteInterval != 0) {
                                                        if (i % minuteInterval != 0) {
                                                            timepoints.add(new Timepoint(timepoint.getHour(), i, x));
                                                        }
                                                    }
                                                }
                                            }
                                        } else if (timepoint.getHour() == hourMax) {
                                            // In the maximum's hour, minutes after minuteMax are
                                            // disabled, and at minuteMax so are the seconds after
                                            // secondMax. Example min 08:30:00, max 17:45:59: hours
                                            // 0–7 and 18–23 off, 08:00:00–08:29:59 off,
                                            // 17:46:00–17:59:59 off.
                                            if (i > minuteMax) {
                                                timepoints.add(new Timepoint(timepoint.getHour(), i, x));
                                            } else if (i == minuteMax) {
                                                if (x > secondMax) {
                                                    timepoints.add(new Timepoint(timepoint.getHour(), i, x));
                                                } else {
                                                    if (minuteInterval != 0) {
                                                        if (i % minuteInterval != 0) {
                                                            timepoints.add(new Timepoint(timepoint.getHour(), i, x));
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // Hours strictly between the bounds are filtered only
                                            // by the minute step, which disables every second of a
                                            // minute that is off the step.
                                            if (minuteInterval != 0) {
                                                if (i % minuteInterval != 0) {
                                                    timepoints.add(new Timepoint(timepoint.getHour(), i, x));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Replaces whatever the first pass set, using the combined list.
                        Timepoint[] timepointsTemp = new Timepoint[timepoints.size()];
                        timepoints.toArray(timepointsTemp);
                        tpd.setDisabledTimes(timepointsTemp);
                    }
                }
            }
        }
        // Shown whether or not any limits were applied.
        tpd.show(fm, "TimePickerDialog");
    }


    /**
     * Like the first overload, but the clear button is always off; onClear is still wired to the
     * listener.
     */
    public static void datePicker(FragmentManager fm, Calendar now, DateSetListener listener) {
        DatePickerDialog sreenChildByIndex = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            listener.onDateSet(year, monthOfYear, dayOfMonth);
        }, now);
        sreenChildByIndex.setFirstDayOfWeek(Calendar.MONDAY);
        sreenChildByIndex.enableClear(false);
        sreenChildByIndex.setVersion(DatePickerDialog.Version.VERSION_2);
        sreenChildByIndex.setOnClearListener(() -> listener.onClear());
        sreenChildByIndex.show(fm, "Datepickerdialog");
    }

    /**
     * The third argument becomes the dialog's maximum date, so no later day can be picked; null
     * leaves the upper end open.
     */
    public static void datePicker(FragmentManager fm, Calendar reset, Calendar startDate, boolean enableClear, DateSetListener listener) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year1, monthOfYear, dayOfMonth) -> {
            listener.onDateSet(year1, monthOfYear, dayOfMonth);
        }, reset);
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.enableClear(enableClear);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setOnClearListener(() -> listener.onClear());
        if (startDate != null) {
            datePickerDialog.setMaxDate(startDate);
        }
        datePickerDialog.show(fm, "Datepickerdialog");
    }

    /**
     * Picker for an end date. It opens on endDate and, when startDate is given, forbids any day
     * before it.
     */
    public static void endDatePicker(FragmentManager fm, Calendar startDate, Calendar endDate, boolean enableClear,
                                     DateSetListener listener) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            listener.onDateSet(year, monthOfYear, dayOfMonth);
        }, endDate);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        if (startDate != null) {
            datePickerDialog.setMinDate(startDate);
        }
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.enableClear(enableClear);
        datePickerDialog.setOnClearListener(() -> listener.onClear());
        datePickerDialog.show(fm, "Datepickerdialog");
    }

    /**
     * Same as the previous endDatePicker with the clear button always off.
     */
    public static void endDatePicker(FragmentManager fm, Calendar startDate, Calendar endDate, DateSetListener listener) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            listener.onDateSet(year, monthOfYear, dayOfMonth);
        }, endDate);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        if (startDate != null) {
            datePickerDialog.setMinDate(startDate);
        }
        datePickerDialog.setFirstDayOfWeek(Calendar.MONDAY);
        datePickerDialog.enableClear(false);
        datePickerDialog.setOnClearListener(() -> listener.onClear());
        datePickerDialog.show(fm, "Datepickerdialog");
    }

    /**
     * Plain time picker opening at now's hour and minute; no clear listener is set here.
     */
    public static void timePicker(FragmentManager fm, Calendar now, boolean is24Hour, boolean enableSeconds,
                                  OnTimeSetListener timeSetListener) {
        TimePickerDialog tpd = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> timeSetListener.onTimeSet(hourOfDay, minute, second)
                , now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), is24Hour);
        tpd.setVersion(TimePickerDialog.Version.VERSION_2);
        tpd.enableSeconds(enableSeconds);
        tpd.show(fm, "TimePickerDialog");
    }

    /**
     * Adds the enableMinutes switch to the previous overload.
     */
    public static void timePicker(FragmentManager fm, Calendar now, boolean is24Hour, boolean enableSeconds,
                                  boolean enableMinutes, OnTimeSetListener timeSetListener) {
        TimePickerDialog tpd = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> timeSetListener.onTimeSet(hourOfDay, minute, second)
                , now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), is24Hour);
        tpd.setVersion(TimePickerDialog.Version.VERSION_2);
        tpd.enableSeconds(enableSeconds);
        tpd.enableMinutes(enableMinutes);
        tpd.show(fm, "TimePickerDialog");
    }

    /**
     * Time picker capped at maxTime, but only when maxTime falls on the same calendar day as now;
     * on any other day the full day stays open.
     */
    public static void timePicker(FragmentManager fm, Calendar now, Calendar maxTime, boolean is24Hour,
                                  boolean enableSeconds,
                                  boolean enableMinutes, OnTimeSetListener timeSetListener) {
        TimePickerDialog tpd = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> timeSetListener.onTimeSet(hourOfDay, minute, second)
                , now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), is24Hour);
        tpd.setVersion(TimePickerDialog.Version.VERSION_2);
        tpd.enableSeconds(enableSeconds);
        tpd.enableMinutes(enableMinutes);
        //结束时间在同一天是要判断
        if (maxTime != null && isSameDay(maxTime, now)) {
            tpd.setMaxTime(maxTime.get(Calendar.HOUR_OF_DAY), maxTime.get(Calendar.MINUTE), maxTime.get(Calendar.SECOND));
        }
        tpd.show(fm, "TimePickerDialog");
    }

    /**
     * End-time picker opening at endTime, which must not be null because its fields seed the
     * dialog. startTime becomes the minimum only when both fall on the same day, so an end on a
     * different day can take any time.
     */
    public static void endTimePicker(FragmentManager fm, Calendar startTime, Calendar endTime, boolean is24Hour,
                                     boolean enableSeconds,
                                     OnTimeSetListener timeSetListener) {
        TimePickerDialog tpd = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> timeSetListener.onTimeSet(hourOfDay, minute, second)
                , endTime.get(Calendar.HOUR_OF_DAY), endTime.get(Calendar.MINUTE), is24Hour);
        tpd.setVersion(TimePickerDialog.Version.VERSION_2);
        //开始时间在同一天是要判断
        if (startTime != null && isSameDay(startTime, endTime)) {
            tpd.setMinTime(startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE), startTime.get(Calendar.SECOND));
        }
        tpd.enableSeconds(enableSeconds);
        tpd.show(fm, "TimePickerDialog");
    }

    /**
     * Same as the previous endTimePicker plus the enableMinutes switch.
     */
    public static void endTimePicker(FragmentManager fm, Calendar startTime, Calendar endTime, boolean is24Hour,
                                     boolean enableSeconds,
                                     boolean enableMinutes, OnTimeSetListener timeSetListener) {
        TimePickerDialog tpd = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> timeSetListener.onTimeSet(hourOfDay, minute, second)
                , endTime.get(Calendar.HOUR_OF_DAY), endTime.get(Calendar.MINUTE), is24Hour);
        tpd.setVersion(TimePickerDialog.Version.VERSION_2);
        //开始时间在同一天是要判断
        if (startTime != null && isSameDay(startTime, endTime)) {
            tpd.setMinTime(startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE), startTime.get(Calendar.SECOND));
        }
        tpd.enableSeconds(enableSeconds);
        tpd.enableMinutes(enableMinutes);
        tpd.show(fm, "TimePickerDialog");
    }

    /**
     * 是否属于同一天
     */
    public static boolean isSameDay(Calendar nowCal, Calendar assignCal) {
        // Compares the YEAR, MONTH and DATE fields read from each Calendar and ignores the time of
        // day.
        return (nowCal.get(Calendar.YEAR) == assignCal.get(Calendar.YEAR))
                && (nowCal.get(Calendar.MONTH) == assignCal.get(Calendar.MONTH))
                && (nowCal.get(Calendar.DATE) == assignCal.get(Calendar.DATE));
    }

    /**
     * Receives picked dates; the month value is passed through from the dialog unchanged.
     */
    public interface DateSetListener {
        void onDateSet(int year, int monthOfYear, int dayOfMonth);

        void onClear();
    }

    /**
     * Receives picked times; the control-aware picker may pass a time snapped to the allowtime
     * window instead of the one picked.
     */
    public interface OnTimeSetListener {
        void onTimeSet(int hourOfDay, int minute, int second);

        void onClear();
    }
}
