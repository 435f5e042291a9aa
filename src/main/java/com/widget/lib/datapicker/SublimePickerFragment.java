/*
 * Dialog fragment that shows a platform DatePickerDialog opened on today and reports through
 * Callback. A set date arrives with hour and minute 0, DOES_NOT_REPEAT and a null rule, and
 * cancelling calls onCancelled. setCallback must be called before the dialog is used.
 */
package com.widget.lib.datapicker;

import android.app.*;
import android.content.*;
import android.os.*;
import android.support.v4.app.DialogFragment;

import com.widget.lib.datapicker.recurrencepicker.*;

import java.util.*;

public class SublimePickerFragment extends DialogFragment {

    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule);
    }

    private Callback mCallback;

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar cal = Calendar.getInstance();
        // The month is passed on 0-based, as DatePickerDialog supplies it.
        return new DatePickerDialog(getActivity(), (view, year, month, day) -> mCallback.onDateTimeRecurrenceSet(year, month, day,
                0, 0, SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null),
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        mCallback.onCancelled();
    }
}
