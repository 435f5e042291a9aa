/*
 * Holds the recurrence option enum; its only value is DOES_NOT_REPEAT.
 */
package com.widget.lib.datapicker.recurrencepicker;

public class SublimeRecurrencePicker {

    public enum RecurrenceOption {
        DOES_NOT_REPEAT
    }
}
