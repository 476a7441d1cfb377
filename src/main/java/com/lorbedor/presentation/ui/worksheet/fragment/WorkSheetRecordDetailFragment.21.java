/*
 * Decides whether one worksheet record's date control value satisfies a single date filter item,
 * returning true for a match. The raw value is first cut down to a "yyyy-MM-dd HH:mm" string
 * according to the control's mType, parsed once into a Calendar, and then tested by an outer
 * switch on the filter's filterType. For most filter types an inner switch on dateRange picks a
 * comparison against a fresh Calendar for the current moment, or against a day count or custom
 * date held in the filter's value. All date arithmetic is delegated to DateUtil. Any exception
 * inside a branch is printed and leaves the default false result, except in filter type 18, where
 * it yields true.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.dalteza.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Of this fragment only the date-filter check is shown; it reads nothing but its two arguments and
 * the current clock, so it can be reasoned about in isolation.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Checks a worksheet control's date value against a filter item's date rules.
     */
    private boolean checkDateTypeFilterMatch(WorkSheetFilterItem workSheetFilterItem, WorksheetTemplateControl control) {
        // An empty or null value never reaches the date parsing below; it matches only filter type
        // 18, so for every other filter type a record with no date fails the filter.
        if (TextUtils.isEmpty(control.value)) {
            return workSheetFilterItem.filterType == 18;
        }
        // From here on value is non-empty, and the later cases 7 and 8 test this local copy rather
        // than control.value.
        String value = control.value;
        // Normalize the value to the "yyyy-MM-dd HH:mm" format
        if (control.mType == 15) {
            // For mType 15 only the first ten characters are kept and a midnight time is appended,
            // so a 10-character or longer value ends up exactly 16 characters long. A shorter
            // value is passed on unchanged.
            if (value.length() >= 10) {
                value = value.substring(0, 10) + " 00:00";
            }
        } else if (control.mType == 16) {
            // For mType 16 anything past the sixteenth character is dropped; a 19-character value
            // loses its last three characters, so seconds are ignored. Values of any other mType
            // are parsed exactly as stored.
            if (value.length() >= 16) {
                value = value.substring(0, 16);
            }
        }
        // valueCalendar is created once and shared by every branch below; several branches shift
        // it by days before comparing, which is harmless only because exactly one branch runs per
        // call.
        Calendar valueCalendar = Calendar.getInstance();
        valueCalendar.setTime(DateUtil.getDate(value, "yyyy-MM-dd HH:mm"));
        // Starts false, so an unknown filterType, an unknown dateRange or a caught exception all
        // report no match, except in filter type 18, which inverts its own flag.
        boolean result = false;
        // Each outer case picks a comparison family; the inner dateRange numbers 1 to 18 appear in
        // every family with the same ordering, but each family applies its own operator.
        switch (workSheetFilterItem.filterType) {
            case 15:
                // In filter type 15 every DateUtil day check passes mode 1 as the third argument,
                // and the month, quarter and year ranges use a strict less-than comparison against
                // the current period.
                switch (workSheetFilterItem.dateRange) {
                    case 1:
                        result = DateUtil.isToday(valueCalendar, Calendar.getInstance(), 1);
                        break;
                    case 2:
                        result = DateUtil.isYesterday(valueCalendar, Calendar.getInstance(), 1);
                        break;
                    case 3:
                        result = DateUtil.isTomorrow(valueCalendar, Calendar.getInstance(), 1);
                        break;
                    case 4:
                        Calendar currentWeekFirst = Calendar.getInstance();
                        // True only when the value is outside the current week and the mode 1
                        // isToday check against now also holds; both conditions use the same now
                        // instance.
                        if (!DateUtil.isSameWeek(valueCalendar, currentWeekFirst) && DateUtil.isToday(valueCalendar, currentWeekFirst, 1)) {
                            result = true;
                        } else {
                            result = false;
                        }
                        break;
                    case 5:
                        Calendar lastWeekFirst = Calendar.getInstance();
                        // The value is moved seven days forward before the same week test as case
                        // 4, so it is checked as if it were one week later.
                        valueCalendar.add(Calendar.DAY_OF_MONTH, 7);
                        if (!DateUtil.isSameWeek(valueCalendar, lastWeekFirst) && DateUtil.isToday(valueCalendar, lastWeekFirst, 1)) {
                            result = true;
                        } else {
                            result = false;
                        }
                        break;
                    case 6:
                        Calendar nextWeekFirst = Calendar.getInstance();
                        // Here the value is moved seven days back instead, mirroring case 5 in the
                        // other direction.
                        valueCalendar.add(Calendar.DAY_OF_MONTH, -7);
                        if (!DateUtil.isSameWeek(valueCalendar, nextWeekFirst) && DateUtil.isToday(valueCalendar, nextWeekFirst, 1)) {
                            result = true;
                        } else {
                            result = false;
                        }
                        break;
                    case 7:
                        Calendar currentMonth = Calendar.getInstance();
                        // Within the same year the month indexes decide: value month 2 against
                        // current month 4 gives 2 < 4, true. Across years the answer comes from
                        // isLtYear alone.
                        if (DateUtil.isSameYear(valueCalendar, currentMonth)) {
                            result = valueCalendar.get(Calendar.MONTH) < currentMonth.get(Calendar.MONTH);
                        } else {
                            result = DateUtil.isLtYear(valueCalendar, currentMonth);
                        }
                        break;
                    case 8:
                        Calendar lastMonth = Calendar.getInstance();
                        // The value is shifted by a fixed 30 days, not one calendar month, before
                        // the same month comparison as case 7, so a value 30 days away lands on a
                        // different month index depending on month length.
                        valueCalendar.add(Calendar.DAY_OF_MONTH, 30);
                        if (DateUtil.isSameYear(valueCalendar, lastMonth)) {
                            result = valueCalendar.get(Calendar.MONTH) < lastMonth.get(Calendar.MONTH);
                        } else {
                            result = DateUtil.isLtYear(valueCalendar, lastMonth);
                        }
                        break;
                    case 9:
                        Calendar nextMonth = Calendar.getInstance();
                        if (DateUtil.isSameYear(valueCalendar, nextMonth)) {
                            // The + 1 makes this month index <= current month: with current index
                            // 5, value indexes 0 to 5 match and 6 does not.
                            result = valueCalendar.get(Calendar.MONTH) < nextMonth.get(Calendar.MONTH) + 1;
                        } else {
                            result = DateUtil.isLtYear(valueCalendar, nextMonth);
                        }
                        break;
                    case 10:
                        try {
                            Calendar sinceDaysAgo = Calendar.getInstance();
                            // The filter value must parse as an integer number of days; a null or
                            // non-numeric string throws NumberFormatException, which is caught and
                            // leaves result false. With value "3" the reference day is three days
                            // before now.
                            sinceDaysAgo.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(workSheetFilterItem.value));
                            result = DateUtil.isToday(valueCalendar, sinceDaysAgo, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 11:
                        try {
                            Calendar nextDays = Calendar.getInstance();
                            // Same as case 10 but the offset is added, so the reference day lies
                            // the given number of days ahead of now.
                            nextDays.add(Calendar.DAY_OF_MONTH, Integer.parseInt(workSheetFilterItem.value));
                            result = DateUtil.isToday(valueCalendar, nextDays, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 12:
                        Calendar thisQuarter = Calendar.getInstance();
                        // Quarter numbers come from DateUtil.getQuarter on both calendars; in the
                        // same year the value's quarter must be strictly lower than the current
                        // one.
                        if (DateUtil.isSameYear(valueCalendar, thisQuarter)) {
                            result = DateUtil.getQuarter(valueCalendar) < DateUtil.getQuarter(thisQuarter);
                        } else {
                            result = DateUtil.isLtYear(valueCalendar, thisQuarter);
                        }
                        break;
                    case 13:
                        Calendar lastQuarter = Calendar.getInstance();
                        if (DateUtil.isSameYear(valueCalendar, lastQuarter)) {
                            // In the same year the value's quarter must be more than one below the
                            // current quarter: current quarter 3 accepts only quarter 1.
                            result = DateUtil.getQuarter(valueCalendar) < DateUtil.getQuarter(lastQuarter) - 1;
                        } else {
                            // Across years the value must be in an earlier year, but a value in
                            // quarter 4 of exactly the previous year is rejected when now is in
                            // quarter 1, since that pair counts as adjacent quarters.
                            result = DateUtil.isLtYear(valueCalendar, lastQuarter)
                                    && (valueCalendar.get(Calendar.YEAR) - lastQuarter.get(Calendar.YEAR) != -1
                                    || DateUtil.getQuarter(valueCalendar) != 4
                                    || DateUtil.getQuarter(lastQuarter) != 1);
                        }
                        break;
                    case 14:
                        Calendar nextQuarter = Calendar.getInstance();
                        if (DateUtil.isSameYear(valueCalendar, nextQuarter)) {
                            // The + 1 turns this into value quarter <= current quarter within the
                            // same year.
                            result = DateUtil.getQuarter(valueCalendar) < DateUtil.getQuarter(nextQuarter) + 1;
                        } else {
                            // Because && binds tighter than ||, this reads isLtYear || (isGtYear
                            // && not-adjacent); a later-year value is accepted unless it is
                            // quarter 1 of the very next year while now is in quarter 4.
                            result = DateUtil.isLtYear(valueCalendar, nextQuarter)
                                    || DateUtil.isGtYear(valueCalendar, nextQuarter)
                                    && (valueCalendar.get(Calendar.YEAR) - nextQuarter.get(Calendar.YEAR) != 1
                                    || DateUtil.getQuarter(valueCalendar) != 1
                                    || DateUtil.getQuarter(nextQuarter) != 4);
                        }
                        break;
                    case 15:
                        Calendar thisYear = Calendar.getInstance();
                        // Year cases compare plain year numbers: case 15 needs an earlier year,
                        // case 16 a year at least two back, and case 17 any year up to and
                        // including the current one.
                        result = valueCalendar.get(java.util.Calendar.YEAR) < thisYear.get(java.util.Calendar.YEAR);
                        break;
                    case 16:
                        Calendar lastYear = Calendar.getInstance();
                        result = valueCalendar.get(java.util.Calendar.YEAR) < lastYear.get(java.util.Calendar.YEAR) - 1;
                        break;
                    case 17:
                        Calendar nextYear = Calendar.getInstance();
                        result = valueCalendar.get(java.util.Calendar.YEAR) < nextYear.get(java.util.Calendar.YEAR) + 1;
                        break;
                    case 18:
                        try {
                            // The custom date is parsed from the filter's value by
                            // DateUtil.getDateFromAPI; any exception thrown while parsing or while
                            // setting the Calendar is caught here and result stays false.
                            Date date = DateUtil.getDateFromAPI(workSheetFilterItem.value);
                            Calendar customDate = Calendar.getInstance();
                            customDate.setTime(date);
                            result = DateUtil.isToday(valueCalendar, customDate, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            // Filter type 11 tests the value against a min and max pair taken from the filter
            // item; the ten-character substring calls throw on a null or shorter bound, which is
            // caught and leaves false.
            case 11:
                try {
                    Date minDate = new Date();
                    Date maxDate = new Date();
                    Calendar minCalendar = Calendar.getInstance();
                    Calendar maxCalendar = Calendar.getInstance();
                    Calendar valCalendar = Calendar.getInstance();
                    // Only the first ten characters of each bound are handed to DateUtil.getDate
                    // with the minute-level pattern, so the bounds carry no time text of their
                    // own.
                    minDate = DateUtil.getDate(workSheetFilterItem.minValue.substring(0, 10), "yyyy-MM-dd HH:mm");
                    maxDate = DateUtil.getDate(workSheetFilterItem.maxValue.substring(0, 10), "yyyy-MM-dd HH:mm");
                    minCalendar.setTime(minDate);
                    maxCalendar.setTime(maxDate);
                    // Both ends must pass: against the lower bound either mode 2 isToday or the
                    // two-argument isToday, and against the upper bound either mode 1 isToday or
                    // the two-argument isToday.
                    if ((DateUtil.isToday(valueCalendar, minCalendar, 2) || DateUtil.isToday(valueCalendar, minCalendar)) && (DateUtil.isToday(valueCalendar, maxCalendar, 1) || DateUtil.isToday(valueCalendar, maxCalendar))) {
                        result = true;
                    } else {
                        result = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Filter type 12 parses the same two bounds as type 11 but accepts the value when
            // either single-sided check holds, mode 1 against the lower bound or mode 2 against
            // the upper bound.
            case 12:
                try {
                    Date minDate = new Date();
                    Date maxDate = new Date();
                    Calendar minCalendar = Calendar.getInstance();
                    Calendar maxCalendar = Calendar.getInstance();
                    Calendar valCalendar = Calendar.getInstance();
                    minDate = DateUtil.getDate(workSheetFilterItem.minValue.substring(0, 10), "yyyy-MM-dd HH:mm");
                    maxDate = DateUtil.getDate(workSheetFilterItem.maxValue.substring(0, 10), "yyyy-MM-dd HH:mm");
                    minCalendar.setTime(minDate);
                    maxCalendar.setTime(maxDate);
                    // Unlike type 11, one passing side is enough here, and the two-argument
                    // isToday is not consulted.
                    result = DateUtil.isToday(valueCalendar, minCalendar, 1) || DateUtil.isToday(valueCalendar, maxCalendar, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // value is always non-empty at this point because of the early return at the top, so
            // this case yields false and case 8 yields true for any value that reaches the switch.
            case 7:
                result = TextUtils.isEmpty(value);
                break;
            case 8:
                result = !TextUtils.isEmpty(value);
                break;
            case 13:
                // Filter type 13 follows the same dateRange layout as type 15 but passes mode 2 to
                // the DateUtil day checks and uses greater-than comparisons for months, quarters
                // and years.
                switch (workSheetFilterItem.dateRange) {
                    case 1:
                        result = DateUtil.isToday(valueCalendar, Calendar.getInstance(), 2);
                        break;
                    case 2:
                        result = DateUtil.isYesterday(valueCalendar, Calendar.getInstance(), 2);
                        break;
                    case 3:
                        result = DateUtil.isTomorrow(valueCalendar, Calendar.getInstance(), 2);
                        break;
                    case 4: {
                        Calendar now = Calendar.getInstance();
                        result = !DateUtil.isSameWeek(valueCalendar, now) && DateUtil.isToday(valueCalendar, now, 2);
                        break;
                    }
                    case 5: {
                        Calendar now = Calendar.getInstance();
                        // Unlike the other week cases, no shift is applied and either condition
                        // alone is enough, so any value in the current week matches.
                        result = DateUtil.isSameWeek(valueCalendar, now) || DateUtil.isToday(valueCalendar, now, 2);
                        break;
                    }
                    case 6: {
                        Calendar now = Calendar.getInstance();
                        // The value is moved seven days back before the week test, then both flags
                        // must hold; the two intermediate booleans are evaluated in this order
                        // against the shifted value.
                        valueCalendar.add(Calendar.DAY_OF_MONTH, -7);
                        boolean notSameWeek = !DateUtil.isSameWeek(valueCalendar, now);
                        boolean today = DateUtil.isToday(valueCalendar, now, 2);
                        result = notSameWeek && today;
                        break;
                    }
                    case 7: {
                        Calendar now = Calendar.getInstance();
                        if (DateUtil.isSameYear(valueCalendar, now)) {
                            // Same year needs a strictly later month index; a different year
                            // defers to isGtYear.
                            result = valueCalendar.get(Calendar.MONTH) > now.get(Calendar.MONTH);
                        } else {
                            result = DateUtil.isGtYear(valueCalendar, now);
                        }
                        break;
                    }
                    case 8: {
                        Calendar now = Calendar.getInstance();
                        if (DateUtil.isSameYear(valueCalendar, now)) {
                            // The - 1 makes this month index >= current month: with current index
                            // 5, indexes 5 to 11 match.
                            result = valueCalendar.get(Calendar.MONTH) > now.get(Calendar.MONTH) - 1;
                        } else {
                            result = DateUtil.isGtYear(valueCalendar, now);
                        }
                        break;
                    }
                    case 9: {
                        Calendar now = Calendar.getInstance();
                        if (DateUtil.isSameYear(valueCalendar, now)) {
                            // In the same year the value must be at least two months past now:
                            // current index 3 accepts only indexes 5 and up.
                            result = valueCalendar.get(Calendar.MONTH) > now.get(Calendar.MONTH) + 1;
                        } else {
                            // Across years an earlier year is rejected, as is value month index 0
                            // of the very next year while now is at index 11, since those months
                            // are adjacent; other different-year values match.
                            result = !(DateUtil.isLtYear(valueCalendar, now)
                                    || valueCalendar.get(Calendar.YEAR) - now.get(Calendar.YEAR) == 1
                                    && now.get(Calendar.MONTH) == 11 && valueCalendar.get(Calendar.MONTH) == 0);
                        }
                        break;
                    }
                    case 10:
                        try {
                            Calendar sinceDaysAgo = Calendar.getInstance();
                            // A null or non-numeric day count throws NumberFormatException here
                            // and leaves result false, exactly as in the type 15 day cases.
                            sinceDaysAgo.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(workSheetFilterItem.value));
                            result = DateUtil.isToday(valueCalendar, sinceDaysAgo, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 11:
                        try {
                            Calendar nextDays = Calendar.getInstance();
                            nextDays.add(Calendar.DAY_OF_MONTH, Integer.parseInt(workSheetFilterItem.value));
                            result = DateUtil.isToday(valueCalendar, nextDays, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 12: {
                        Calendar now = Calendar.getInstance();
                        if (DateUtil.isSameYear(valueCalendar, now)) {
                            // Same year needs a strictly later quarter number; otherwise isGtYear
                            // decides.
                            result = DateUtil.getQuarter(valueCalendar) > DateUtil.getQuarter(now);
                        } else {
                            result = DateUtil.isGtYear(valueCalendar, now);
                        }
                        break;
                    }
                    case 13: {
                        Calendar now = Calendar.getInstance();
                        if (DateUtil.isSameYear(valueCalendar, now)) {
                            // The - 1 makes this quarter >= current quarter within the same year.
                            result = DateUtil.getQuarter(valueCalendar) > DateUtil.getQuarter(now) - 1;
                        } else {
                            result = DateUtil.isGtYear(valueCalendar, now);
                        }
                        break;
                    }
                    case 14: {
                        Calendar now = Calendar.getInstance();
                        if (DateUtil.isSameYear(valueCalendar, now)) {
                            // Within the same year the value must be at least two quarters ahead:
                            // current quarter 2 accepts only quarter 4.
                            result = DateUtil.getQuarter(valueCalendar) > DateUtil.getQuarter(now) + 1;
                        } else {
                            // Negated as a whole: true only when the value is not in an earlier
                            // year, is in a later year per isGtYear, and is not the quarter 4 to
                            // quarter 1 pair across a year gap of one or less.
                            result = !(DateUtil.isLtYear(valueCalendar, now)
                                    || !DateUtil.isGtYear(valueCalendar, now)
                                    || valueCalendar.get(Calendar.YEAR) - now.get(Calendar.YEAR) <= 1
                                    && DateUtil.getQuarter(now) == 4 && DateUtil.getQuarter(valueCalendar) == 1);
                        }
                        break;
                    }
                    case 15: {
                        Calendar now = Calendar.getInstance();
                        // Year cases mirror type 15 with greater-than: case 15 needs a later year,
                        // case 16 the current year or later, and case 17 a year at least two
                        // ahead.
                        result = valueCalendar.get(Calendar.YEAR) > now.get(Calendar.YEAR);
                        break;
                    }
                    case 16: {
                        Calendar now = Calendar.getInstance();
                        result = valueCalendar.get(Calendar.YEAR) > now.get(Calendar.YEAR) - 1;
                        break;
                    }
                    case 17: {
                        Calendar now = Calendar.getInstance();
                        result = valueCalendar.get(Calendar.YEAR) > now.get(Calendar.YEAR) + 1;
                        break;
                    }
                    case 18:
                        try {
                            // The custom date again comes from getDateFromAPI; any failure is
                            // caught and result stays false.
                            Date date = DateUtil.getDateFromAPI(workSheetFilterItem.value);
                            Calendar customDate = Calendar.getInstance();
                            customDate.setTime(date);
                            result = DateUtil.isToday(valueCalendar, customDate, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case 17:
                // Filter type 17 uses the two-argument DateUtil checks and its dedicated month,
                // quarter and year helpers, so each dateRange asks whether the value falls inside
                // that period.
                switch (workSheetFilterItem.dateRange) {
                    case 1:
                        result = DateUtil.isToday(valueCalendar, Calendar.getInstance());
                        break;
                    case 2:
                        result = DateUtil.isYesterday(valueCalendar, Calendar.getInstance());
                        break;
                    case 3:
                        result = DateUtil.isTomorrow(valueCalendar, Calendar.getInstance());
                        break;
                    case 4:
                        result = DateUtil.isSameWeek(valueCalendar, Calendar.getInstance());
                        break;
                    case 5: {
                        Calendar now = Calendar.getInstance();
                        // Moving the value seven days forward and testing for the current week
                        // accepts values from the week before this one.
                        valueCalendar.add(Calendar.DAY_OF_MONTH, 7);
                        result = DateUtil.isSameWeek(valueCalendar, now);
                        break;
                    }
                    case 6: {
                        Calendar now = Calendar.getInstance();
                        // Moving seven days back accepts values from the week after this one.
                        valueCalendar.add(Calendar.DAY_OF_MONTH, -7);
                        result = DateUtil.isSameWeek(valueCalendar, now);
                        break;
                    }
                    case 7:
                        result = DateUtil.isSameMonth(valueCalendar, Calendar.getInstance());
                        break;
                    case 8:
                        result = DateUtil.isLastMonth(valueCalendar, Calendar.getInstance());
                        break;
                    case 9:
                        result = DateUtil.isNextMonth(valueCalendar, Calendar.getInstance());
                        break;
                    case 10:
                        try {
                            Calendar sinceDaysAgo = Calendar.getInstance();
                            sinceDaysAgo.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(workSheetFilterItem.value));
                            // The day cases match one exact calendar day: same year and same
                            // DAY_OF_YEAR, so the time of day is ignored. With value "2" only
                            // dates exactly two days ago match.
                            result = DateUtil.isSameYear(valueCalendar, sinceDaysAgo)
                                    && valueCalendar.get(Calendar.DAY_OF_YEAR) == sinceDaysAgo.get(Calendar.DAY_OF_YEAR);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 11:
                        try {
                            Calendar nextDays = Calendar.getInstance();
                            nextDays.add(Calendar.DAY_OF_MONTH, Integer.parseInt(workSheetFilterItem.value));
                            result = DateUtil.isSameYear(valueCalendar, nextDays)
                                    && valueCalendar.get(Calendar.DAY_OF_YEAR) == nextDays.get(Calendar.DAY_OF_YEAR);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 12:
                        result = DateUtil.isQuarter(valueCalendar, Calendar.getInstance());
                        break;
                    case 13:
                        result = DateUtil.isLastQuarter(valueCalendar, Calendar.getInstance());
                        break;
                    case 14:
                        result = DateUtil.isNextQuarter(valueCalendar, Calendar.getInstance());
                        break;
                    case 15:
                        result = DateUtil.isSameYear(valueCalendar, Calendar.getInstance());
                        break;
                    case 16:
                        result = DateUtil.isLastYear(valueCalendar, Calendar.getInstance());
                        break;
                    case 17:
                        result = DateUtil.isNextYear(valueCalendar, Calendar.getInstance());
                        break;
                    case 18:
                        try {
                            Date date = DateUtil.getDateFromAPI(workSheetFilterItem.value);
                            Calendar customDate = Calendar.getInstance();
                            customDate.setTime(date);
                            // The custom date must fall on the same calendar day as the value,
                            // judged by year and DAY_OF_YEAR only.
                            result = DateUtil.isSameYear(valueCalendar, customDate)
                                    && valueCalendar.get(Calendar.DAY_OF_YEAR) == customDate.get(Calendar.DAY_OF_YEAR);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;
            case 18: {
                // Negation of the same date check; also true when the check cannot be evaluated
                boolean matched = false;
                // Each dateRange here repeats the type 17 check line for line, so a change to one
                // family must be copied into the other or the two filters stop being exact
                // opposites.
                switch (workSheetFilterItem.dateRange) {
                    case 1:
                        matched = DateUtil.isToday(valueCalendar, Calendar.getInstance());
                        break;
                    case 2:
                        matched = DateUtil.isYesterday(valueCalendar, Calendar.getInstance());
                        break;
                    case 3:
                        matched = DateUtil.isTomorrow(valueCalendar, Calendar.getInstance());
                        break;
                    case 4:
                        matched = DateUtil.isSameWeek(valueCalendar, Calendar.getInstance());
                        break;
                    case 5: {
                        Calendar now = Calendar.getInstance();
                        // Same forward seven-day shift as type 17 case 5, applied to the shared
                        // valueCalendar before the week test.
                        valueCalendar.add(Calendar.DAY_OF_MONTH, 7);
                        matched = DateUtil.isSameWeek(valueCalendar, now);
                        break;
                    }
                    case 6: {
                        Calendar now = Calendar.getInstance();
                        valueCalendar.add(Calendar.DAY_OF_MONTH, -7);
                        matched = DateUtil.isSameWeek(valueCalendar, now);
                        break;
                    }
                    case 7:
                        matched = DateUtil.isSameMonth(valueCalendar, Calendar.getInstance());
                        break;
                    case 8:
                        matched = DateUtil.isLastMonth(valueCalendar, Calendar.getInstance());
                        break;
                    case 9:
                        matched = DateUtil.isNextMonth(valueCalendar, Calendar.getInstance());
                        break;
                    case 10:
                        try {
                            Calendar sinceDaysAgo = Calendar.getInstance();
                            // A failed parse here leaves matched false, which the inversion below
                            // turns into a match.
                            sinceDaysAgo.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(workSheetFilterItem.value));
                            if (DateUtil.isSameYear(valueCalendar, sinceDaysAgo)
                                    && valueCalendar.get(Calendar.DAY_OF_YEAR) == sinceDaysAgo.get(Calendar.DAY_OF_YEAR)) {
                                matched = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 11:
                        try {
                            Calendar nextDays = Calendar.getInstance();
                            nextDays.add(Calendar.DAY_OF_MONTH, Integer.parseInt(workSheetFilterItem.value));
                            if (DateUtil.isSameYear(valueCalendar, nextDays)
                                    && valueCalendar.get(Calendar.DAY_OF_YEAR) == nextDays.get(Calendar.DAY_OF_YEAR)) {
                                matched = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 12:
                        matched = DateUtil.isQuarter(valueCalendar, Calendar.getInstance());
                        break;
                    case 13:
                        matched = DateUtil.isLastQuarter(valueCalendar, Calendar.getInstance());
                        break;
                    case 14:
                        matched = DateUtil.isNextQuarter(valueCalendar, Calendar.getInstance());
                        break;
                    case 15:
                        matched = DateUtil.isSameYear(valueCalendar, Calendar.getInstance());
                        break;
                    case 16:
                        matched = DateUtil.isLastYear(valueCalendar, Calendar.getInstance());
                        break;
                    case 17:
                        matched = DateUtil.isNextYear(valueCalendar, Calendar.getInstance());
                        break;
                    case 18:
                        try {
                            Date date = DateUtil.getDateFromAPI(workSheetFilterItem.value);
                            Calendar customDate = Calendar.getInstance();
                            customDate.setTime(date);
                            if (DateUtil.isSameYear(valueCalendar, customDate)
                                    && valueCalendar.get(Calendar.DAY_OF_YEAR) == customDate.get(Calendar.DAY_OF_YEAR)) {
                                matched = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Unknown dateRange values also leave matched false and so end as a match
                    // after inversion.
                    default:
                        break;
                }
                // Inverting once after the switch keeps every branch above identical to type 17;
                // only this line makes the difference between the two filter types.
                result = !matched;
                break;
            }
        }
        // Reached by every path that does not return early; filterType values not listed in the
        // outer switch return the initial false.
        return result;
    }
}
