package com.lorbedor.presentation.ui.schedule.event;

/**
 * Asks the schedule search list to clear its results.
 */
public class ClearScheduleSearchEvent {
}
