/*
 * Shows picker dialogs and MaterialDialog prompts for screens of the app. The date and time
 * pickers fill a SublimeOptions object, pass it to a SublimePickerFragment through its arguments
 * bundle, and turn its single result callback into the platform DatePickerDialog or
 * TimePickerDialog listener call. Most methods first check AppUtil.isTopOfStack and
 * LorbedorApp.isRunningBackground, and when neither holds they show nothing, returning null where
 * a dialog is expected. The email, phone and regex dialogs skip that check and return the result
 * of build() for the caller to show. The single-choice dialog keeps a list of SingleChoiceItem
 * rows whose isChecked flags it updates and redraws through a private adapter.
 */
package com.lorbedor.app.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.ui.base.callback.Callback;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.AppUtil;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Deprecated
public class DialogUtil {

    /**
     * Opens the date picker with no lower or upper bound.
     */
    public static void showDatePickerDialog(Context context, Calendar oriCal, DatePickerDialog.OnDateSetListener onDateSetListener) {
        showDatePickerDialog(context, oriCal, null, null, onDateSetListener);
    }

    public static void showDatePickerDialog(Context context, Calendar oriCal, Calendar minCal, Calendar maxCal, DatePickerDialog.OnDateSetListener onDateSetListener) {
        // Converts each Calendar to a Date; null bounds stay null, but oriCal itself is
        // dereferenced and must be non-null.
        showDatePickerDialog(context, oriCal.getTime(), minCal == null ? null : minCal.getTime(), maxCal == null ? null : maxCal.getTime(), onDateSetListener);
    }

    public static void showDatePickerDialog(Context context, Date oriDate, Date minDate, Date maxDate, DatePickerDialog.OnDateSetListener onDateSetListener) {
        // Returns without showing anything unless AppUtil.isTopOfStack is true for context or
        // LorbedorApp.isRunningBackground is set.
        if (!AppUtil.isTopOfStack(context) && !LorbedorApp.isRunningBackground) {
            return;
        }

        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            // Cancelling leaves the caller's listener uncalled, so the caller gets no signal that
            // the picker closed.
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                Calendar cald = selectedDate.getFirstDate();
                // Only the first selected date is reported, and the view argument is null, so
                // listeners must not use it. The month is the zero-based Calendar.MONTH value,
                // which is what DatePickerDialog listeners receive.
                onDateSetListener.onDateSet(null,
                        cald.get(Calendar.YEAR),
                        cald.get(Calendar.MONTH),
                        cald.get(Calendar.DAY_OF_MONTH));
            }
        });

        SublimeOptions sublimeOp = new SublimeOptions();
        // Options
        SublimeOptions.Picker pickerToShowOp = SublimeOptions.Picker.DATE_PICKER;
        sublimeOp.setPickerToShow(pickerToShowOp);

        // Only the date picker is activated in the display options.
        int optionsOp = SublimeOptions.ACTIVATE_DATE_PICKER;
        sublimeOp.setDisplayOptions(optionsOp);
        if (oriDate != null) {
            Calendar cal = Calendar.getInstance();
            // The start date is clamped up to minDate. With oriDate at 100 ms and minDate at 200
            // ms, the picker opens at 200 ms. A null oriDate leaves the date parameters unset.
            cal.setTime(minDate != null && minDate.getTime() > oriDate.getTime() ? minDate : oriDate);
            sublimeOp.setDateParams(cal);
        }

        sublimeOp.setDateRange(minDate == null ? Long.MIN_VALUE : minDate.getTime(), maxDate == null ? Long.MIN_VALUE : maxDate.getTime());

        Pair<Boolean, SublimeOptions> op = new Pair<Boolean, SublimeOptions>(true, sublimeOp);
        Bundle bundle = new Bundle();
        // The options reach the fragment only through its arguments, under the key
        // SUBLIME_OPTIONS; the Boolean half of the pair is not read here.
        bundle.putParcelable("SUBLIME_OPTIONS", op.second);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        // A context that is not a FragmentActivity gets no dialog, because showing the fragment
        // needs its support fragment manager.
        if (context instanceof FragmentActivity) {
            pickerFrag.show(((FragmentActivity) context).getSupportFragmentManager(), SublimePickerFragment.TAG);
        }
    }

    /**
     * oriCal supplies both the date parameters and the starting hour and minute, so it must be
     * non-null.
     */
    public static void showTimePickerDialog(Context context, Calendar oriCal, TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        if (!AppUtil.isTopOfStack(context) && !LorbedorApp.isRunningBackground) {
            return;
        }

        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                // Only hour and minute are forwarded, with a null view; the date part of the
                // selection is dropped.
                onTimeSetListener.onTimeSet(null, hourOfDay, minute);
            }

            @Override
            public void onCancelled() {

            }

        });

        SublimeOptions sublimeOp = new SublimeOptions();
        // Options
        SublimeOptions.Picker pickerToShowOp = SublimeOptions.Picker.TIME_PICKER;
        sublimeOp.setPickerToShow(pickerToShowOp);

        int optionsOp = SublimeOptions.ACTIVATE_TIME_PICKER;
        sublimeOp.setDisplayOptions(optionsOp);
        sublimeOp.setDateParams(oriCal);

        sublimeOp.setTimeParams(oriCal.get(Calendar.HOUR_OF_DAY), oriCal.get(Calendar.MINUTE), true);

        Pair<Boolean, SublimeOptions> op = new Pair<Boolean, SublimeOptions>(true, sublimeOp);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", op.second);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        if (context instanceof FragmentActivity) {
            pickerFrag.show(((FragmentActivity) context).getSupportFragmentManager(), SublimePickerFragment.TAG);
        }
    }

    /**
     * The simpler overloads fill in defaults: no content, START gravity for title and content, and
     * the confirm and cancel string resources as button labels.
     */
    public static MaterialDialog showSimpleDialog(Context context, CharSequence title, MaterialDialog.ButtonCallback buttonCallback) {
        return showSimpleDialog(context, title, null, buttonCallback);
    }

    public static MaterialDialog showSimpleDialog(Context context, CharSequence title, CharSequence content, MaterialDialog.ButtonCallback buttonCallback) {
        return showSimpleDialog(context, title, GravityEnum.START, content, GravityEnum.START, buttonCallback);
    }

    public static MaterialDialog showSimpleDialog(Context context, CharSequence title, GravityEnum titleGravity, CharSequence content, GravityEnum contentGravity, MaterialDialog.ButtonCallback buttonCallback) {
        return showSimpleDialog(context, title, titleGravity, content, contentGravity, ResUtil.getStringRes(R.string.confirm),
                ResUtil.getStringRes(R.string.cancel), buttonCallback);
    }

    public static MaterialDialog showSimpleDialog(Context context, CharSequence title, GravityEnum titleGravity, CharSequence content, GravityEnum contentGravity
            , CharSequence positiveText, CharSequence negativeText, MaterialDialog.ButtonCallback buttonCallback) {
        // Returns null when the visibility check fails, so callers must handle a null dialog.
        if (!AppUtil.isTopOfStack(context) && !LorbedorApp.isRunningBackground) {
            return null;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        // Each element is added only when its text is non-empty. For example, an empty
        // negativeText gives a dialog with just the positive button.
        if (!TextUtils.isEmpty(title)) {
            builder.title(title).titleGravity(titleGravity);
        }

        if (!TextUtils.isEmpty(content)) {
            builder.content(content).contentGravity(contentGravity);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            builder.positiveText(positiveText).positiveColor(ResUtil.getColorRes(R.color.blue_lorbedor_sky));
        }

        if (!TextUtils.isEmpty(negativeText)) {
            builder.negativeText(negativeText).negativeColor(ResUtil.getColorRes(R.color.text_gray_3));
        }

        if (buttonCallback != null) {
            builder.callback(buttonCallback);
        }

        // show() builds and displays the dialog in one step before it is returned.
        return builder.show();
    }

    public static MaterialDialog showInputDialog(final Activity context, CharSequence title, CharSequence hint
            , CharSequence prefill, final String emptyToast, final MaterialDialog.InputCallback inputCallback
            , final MaterialDialog.ButtonCallback callback) {
        // Same visibility check as the other dialogs, returning null when it fails.
        if (!AppUtil.isTopOfStack(context) && !LorbedorApp.isRunningBackground) {
            return null;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        // The wrapping InputCallback runs the empty-input check before the caller's own callback
        // ever sees the text.
        MaterialDialog dialog = builder.input(hint, prefill, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {
                // Input that is empty or only whitespace, such as "   ", is refused with a toast,
                // using emptyToast or the default message when that is empty, and inputCallback is
                // not called. Because autoDismiss is false, the dialog stays open for another try.
                if (TextUtils.isEmpty(input) || input.toString().trim().length() <= 0) {
                    Toastor.showToast(LorbedorApp.getContext(), TextUtils.isEmpty(emptyToast) ? ResUtil.getStringRes(R.string.enter_content_cant_be_null) : emptyToast);
                    return;
                }
                if (inputCallback != null) {
                    inputCallback.onInput(dialog, input);
                }
            }
        }).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onAny(MaterialDialog dialog) {
                super.onAny(dialog);
                if (callback != null) {
                    callback.onAny(dialog);
                }
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                if (callback != null) {
                    callback.onPositive(dialog);
                }
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                // With autoDismiss off, the negative button closes the dialog itself through
                // cancel, which also fires the cancel listener below. A positive press leaves the
                // dialog open, so the caller's callback must dismiss it.
                dialog.cancel();
                if (callback != null) {
                    callback.onNegative(dialog);
                }
            }

            @Override
            public void onNeutral(MaterialDialog dialog) {
                super.onNeutral(dialog);
                if (callback != null) {
                    callback.onNeutral(dialog);
                }
            }
        })
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissing or cancelling hides the soft keyboard through whichever view
                        // of the activity holds focus, if there is one.
                        if (context.getCurrentFocus() != null) {
                            KeyBoardUtils.hideKeyboard(context.getCurrentFocus());
                        }
                    }
                }).cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (context.getCurrentFocus() != null) {
                            KeyBoardUtils.hideKeyboard(context.getCurrentFocus());
                        }
                    }
                }).autoDismiss(false).show();
        return dialog;
    }

    public static MaterialDialog showEmailDialog(final Activity activity, final Callback<String> positiveCallback) {
        // Delegates to showRegexpDialog with an email-shaped pattern, the invite error text, and
        // no hint or prefill. The input callback does nothing. The positive button passes the raw
        // edit text to positiveCallback when both exist.
        MaterialDialog dialog = showRegexpDialog(activity, activity.getString(R.string.invite_by_email_title)
                , null, null, activity.getString(R.string.invite_by_email_error_text)
                , "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {

                    }
                }, new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (positiveCallback != null && dialog.getInputEditText() != null) {
                            positiveCallback.execute(dialog.getInputEditText().getText().toString());
                        }
                    }
                }, null);
        return dialog;
    }

    public static MaterialDialog showPhoneDialog(final Activity context, final Callback<String> positiveCallback) {
        DialogBuilder builder = new DialogBuilder(context);
        builder.title(context.getString(R.string.invite_by_phone_title));
        builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // No pattern is given to validate here; the phone check runs in the positive handler
        // instead.
        builder.validate(context.getString(R.string.invite_by_phone_error_text), R.color.common_error, null);
        // With autoDismiss off, the dialog closes only through the explicit dismiss calls in the
        // handlers below.
        builder.autoDismiss(false);
        if (positiveCallback != null) {
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // An invalid number puts an error on the field and keeps the dialog open. A
                    // valid one goes to positiveCallback, after which the dialog is dismissed. For
                    // example, if StringUtil.isPhoneNumber rejects "abc", the error text appears
                    // and nothing is sent.
                    if (dialog.getInputEditText() != null && !StringUtil.isPhoneNumber(dialog.getInputEditText().getText().toString()))
                        dialog.getInputEditText().setError(context.getString(R.string.invite_by_phone_error_text));
                    else {
                        positiveCallback.execute(dialog.getInputEditText().getText().toString());
                        dialog.dismiss();
                    }
                }
            });
        }
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
        // Returns build() instead of calling show(), and skips the visibility check, so the caller
        // decides when to display it.
        return builder.input(null, null, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(MaterialDialog dialog, CharSequence input) {

            }
        }).build();
    }

    public static MaterialDialog showRegexpDialog(Activity activity, final CharSequence title, final CharSequence hint
            , final CharSequence prefill, final CharSequence errorText, final CharSequence regex
            , MaterialDialog.InputCallback inputCallback, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback) {
        DialogBuilder builder = new DialogBuilder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }
        builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        // Checking the typed text against regex, and the errorText shown on failure, are handed to
        // DialogBuilder.validate.
        builder.validate(errorText, R.color.common_error, regex);
        // A null button callback is simply not registered.
        if (positiveCallback != null) {
            builder.onPositive(positiveCallback);
        }
        if (negativeCallback != null) {
            builder.onNegative(negativeCallback);
        }
        // Like the phone dialog, this returns build() and is not shown here.
        return builder.input(hint, prefill, inputCallback).build();
    }

    public static MaterialDialog showSingleChoiceDialog(Context context, CharSequence title, CharSequence content
            , List<String> titles, List<String> tips, int selectedIndex, MaterialDialog.ListCallback listCallback, MaterialDialog.ButtonCallback callback) {
        // Same visibility check, returning null when neither condition holds.
        if (!AppUtil.isTopOfStack(context) && !LorbedorApp.isRunningBackground) {
            return null;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);

        if (!TextUtils.isEmpty(title)) {
            builder.title(title);
        }

        if (!TextUtils.isEmpty(content)) {
            builder.content(content);
        }

        final List<SingleChoiceItem> items = new ArrayList<>();
        // titles and tips are read at the same index, so tips needs at least as many entries as
        // titles. A selectedIndex outside the list, such as -1, starts with nothing checked.
        for (int i = 0; i < titles.size(); i++) {
            SingleChoiceItem item = new SingleChoiceItem();
            item.isChecked = i == selectedIndex;
            item.title = titles.get(i);
            item.tip = tips.get(i);
            items.add(item);
        }
        final SingleChoiceAdapter mAdapter = new SingleChoiceAdapter(context, items);
        return builder
                .adapter(mAdapter, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Tapping an unchecked row moves the single checked flag to it and redraws
                        // the rows; tapping the checked row changes nothing. listCallback is
                        // called in both cases and must be non-null. For example, with row 0
                        // checked, tapping row 2 clears row 0, sets row 2, then calls listCallback
                        // with which = 2.
                        if (!items.get(which).isChecked) {
                            for (SingleChoiceItem item : items) {
                                if (item.isChecked) {
                                    item.isChecked = false;
                                }
                            }
                            items.get(which).isChecked = true;
                            mAdapter.notifyDataSetChanged();
                        }
                        listCallback.onSelection(dialog, view, which, text);
                    }
                })
                .callback(callback)
                .alwaysCallSingleChoiceCallback()
                .negativeText(R.string.cancel)
                .autoDismiss(true)
                .show();
    }

    /**
     * The adapter shares the items list with the selection handler and reads isChecked on each
     * bind, so flag changes appear after notifyDataSetChanged.
     */
    private static class SingleChoiceAdapter extends BaseAdapter {

        private Context mContext;
        private List<SingleChoiceItem> mItems;

        public SingleChoiceAdapter(Context context, List<SingleChoiceItem> items) {
            mContext = context;
            mItems = items;
        }

        @Override
        public int getCount() {
            // A null list is shown as empty instead of failing.
            return mItems != null ? mItems.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as row ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SingleChoiceViewHolder holder = null;
            // Rows are recycled. A row is inflated and its two text views cached in a holder tag
            // only when convertView is null; otherwise the cached holder is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_single_choice_item, parent, false);
                holder = new SingleChoiceViewHolder();
                holder.mTvTip = (TextView) convertView.findViewById(R.id.tv_single_choice_item_tip);
                holder.mTvTitle = (TextView) convertView.findViewById(R.id.tv_single_choice_item_title);
                convertView.setTag(holder);
            } else {
                holder = (SingleChoiceViewHolder) convertView.getTag();
            }
            SingleChoiceItem item = mItems.get(position);
            holder.mTvTip.setText(item.tip);
            holder.mTvTitle.setText(item.title);
            // The activated state is set from isChecked on every bind, including recycled rows, so
            // a reused view never keeps another row's mark.
            convertView.setActivated(item.isChecked);
            return convertView;
        }

        /**
         * Caches the two text views of one row so they are looked up only once per inflated view.
         */
        public static class SingleChoiceViewHolder {
            TextView mTvTitle;
            TextView mTvTip;
        }
    }

    /**
     * One row of the single-choice list: its title and tip text, and whether it is the current
     * choice. The selection handler leaves exactly one item checked after any tap.
     */
    public static class SingleChoiceItem {
        public String title;
        public String tip;
        public boolean isChecked;
    }
}
