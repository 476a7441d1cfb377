package com.lorbedor.presentation.ui.schedule.model;

import java.util.Calendar;

/**
 * The form of the create / edit schedule screen: what the widgets write and what is sent when
 * the schedule is saved. Start and end time start at now.
 */
public class SchedulePageData {

    public enum Type {
        Create, Edit
    }

    public Type type;

    public String c_id;

    public String c_name;

    public String c_address;

    public String c_des;

    public Calendar c_stime = Calendar.getInstance();

    public Calendar c_etime = Calendar.getInstance();

    /**
     * 1 for an all-day schedule, 0 otherwise.
     */
    public int c_allday;

    public int c_remindType;

    public int c_remindTime;

    public String c_categoryID;

    public boolean c_private;

    public boolean voice_remind;

    /**
     * 1 for a repeating schedule, 0 otherwise.
     */
    public int is_recur;

    public int repeatInterval;

    public int repeatFrequency;

    public int repeatTimes;

    public String repeatEndDate;

    /**
     * Bit n stands for weekday n + 1.
     */
    public int repeatWeekDay;

    public String[] repeatWeekDays;

    public String recur_time;

    public boolean isAllCalendar;

    public boolean isShare;

    public boolean isReconfirm;

    public String zoneId;
}
