// Stand-in for SublimePicker's SublimeRecurrencePicker (not served): only its recurrence choices.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {

    public enum RecurrenceOption {
        DOES_NOT_REPEAT, DAILY, WEEKLY, MONTHLY, YEARLY, CUSTOM
    }
}
