package com.lorbedor.presentation.ui.schedule.event;

/**
 * Posted when the picked schedule is confirmed in the schedule picker.
 */
public class ScheduleChooseEvent {
}
