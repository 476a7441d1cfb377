package com.lorbedor.presentation.util.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

/**
 * A date / time picker dialog. The options come in the arguments under {@link #KEY_OPTIONS}; the
 * choice, or the cancelling, goes to the callback and closes the dialog.
 */
public class SublimePickerFragment extends DialogFragment {
    public static final String TAG = "SublimePickerFragment";

    /** Arguments key of the picker's {@link SublimeOptions}. */
    public static final String KEY_OPTIONS = "SUBLIME_OPTIONS";

    /** What the user chose, or that they cancelled. */
    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule);
    }

    private Callback mCallback;

    private final SublimeListenerAdapter mListener = new SublimeListenerAdapter() {
        @Override
        public void onCancelled() {
            if (mCallback != null) {
                mCallback.onCancelled();
            }
            dismiss();
        }

        @Override
        public void onDateTimeRecurrenceSet(SublimePicker sublimeMaterialPicker, SelectedDate selectedDate, int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
            if (mCallback != null) {
                mCallback.onDateTimeRecurrenceSet(selectedDate, hourOfDay, minute, recurrenceOption, recurrenceRule);
            }
            dismiss();
        }
    };

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SublimePicker picker = new SublimePicker(getActivity());
        SublimeOptions options = getArguments() != null ? (SublimeOptions) getArguments().getParcelable(KEY_OPTIONS) : null;
        picker.initializePicker(options, mListener);
        return picker;
    }
}
