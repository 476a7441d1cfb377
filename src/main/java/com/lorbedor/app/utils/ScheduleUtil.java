/*
 * Builds two modal schedule dialogs and hands the user's choice to a caller callback on confirm:
 * one edits a reminder (type and amount), the other a repeat rule. Each dialog inflates a layout
 * and wires listeners that write into static fields of the class. It then seeds its controls from
 * the caller's original values so those listeners run, and shows a MaterialDialog whose confirm
 * button validates the static fields before calling back. Because the fields are static, every
 * open dialog shares one set of in-progress state, and each dialog overwrites its own fields while
 * its controls are seeded. The nested Recur holds a repeat rule: frequency, interval, weekdays,
 * count and end date.
 */
package com.lorbedor.app.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.adapters.ScheduleRepeatWeeksAdapter;
import com.lorbedor.app.adapters.SpinnerToolBarAdapter;
import com.lorbedor.app.common.LorbedorApp;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class ScheduleUtil {
    public static final String TAG = "ScheduleUtil";

    /**
     * Reminder state edited by the remind dialog: the type as a string code "0" to "3", written
     * only by the radio listener, and the amount as text of at most two digits, or empty.
     */
    private static String dialogRemindType;
    private static String dialogRemindTime;
    /**
     * Repeat state edited by the repeat dialog: a working copy of the rule, and the recurring
     * flag, 1 for on and 0 for off.
     */
    private static Recur dialogRecur;
    private static int dialogIs_recur;

    /**
     * Receives the confirmed reminder as string codes; the dialog is still open when onCall runs
     * and is dismissed right after it returns.
     */
    public interface OnScheduleRemindDialogCallback {
        void onCall(MaterialDialog dialog, String remind_type, String remind_time);
    }

    /**
     * Receives the confirmed recurring flag and the dialog's working Recur, a new object built for
     * that call rather than the caller's original.
     */
    public interface OnScheduleRepeatDialogCallback {
        void onCall(MaterialDialog dialog, int isRecur, Recur recur);
    }


    /**
     * Shows the reminder dialog. originalRemindType 0 to 3 checks the none, minute, hour or day
     * button, and originalRemindTime fills the amount field, except for type 0, where the field is
     * cleared. Confirming with any type but none needs a nonempty, nonzero amount; otherwise a
     * toast is shown and the dialog stays open.
     */
    public static void showScheduleRemindDialog(final Context context, int originalRemindType, int originalRemindTime, final OnScheduleRemindDialogCallback callback) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.dialog_schedule_remind, null);
        final EditText etScheduleRemindTime = (EditText) view.findViewById(R.id.et_dialog_schedule_remind_time);
        final RadioGroup rgScheduleRemindType = (RadioGroup) view.findViewById(R.id.rg_frag_schedule_remind_type);

        // Attached before the field is seeded below, so seeding already fills dialogRemindTime.
        etScheduleRemindTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text stores an empty amount, which confirm rejects unless the type is
                // none.
                if (editable == null || editable.toString().length() == 0) {
                    dialogRemindTime = "";
                } else if (editable.toString().length() > 2 || Integer.valueOf(editable.toString()) > 99) {
                    Toast.makeText(context, R.string.schedule_remind_time_must_less_than_100, Toast.LENGTH_SHORT).show();
                    etScheduleRemindTime.setText("99");
                    // Puts the cursor back at the end after the text is replaced.
                    etScheduleRemindTime.setSelection(etScheduleRemindTime.length());
                } else {
                    dialogRemindTime = editable.toString();
                }
            }
        });

        rgScheduleRemindType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Maps the checked button to the type code later passed to the callback; an id
                // outside these four cases leaves the code as it was.
                switch (checkId) {
                    case R.id.rb_frag_schedule_remind_type_none:
                        dialogRemindType = "0";
                        break;
                    case R.id.rb_frag_schedule_remind_type_minute:
                        dialogRemindType = "1";
                        break;
                    case R.id.rb_frag_schedule_remind_type_hour:
                        dialogRemindType = "2";
                        break;
                    case R.id.rb_frag_schedule_remind_type_day:
                        dialogRemindType = "3";
                        break;
                }
            }
        });
        // append rather than setText leaves the cursor after the digits, and the watcher stores
        // the amount right away.
        etScheduleRemindTime.append(String.valueOf(originalRemindTime));

        // Checking a button fires the radio listener, which is what sets dialogRemindType for this
        // call; a type outside 0 to 3 checks nothing and leaves the code from any earlier call.
        // For type 0 the field is also cleared, so the stored amount becomes empty.
        switch (originalRemindType) {
            case 0:
                etScheduleRemindTime.setText("");
                rgScheduleRemindType.check(R.id.rb_frag_schedule_remind_type_none);
                break;
            case 1:
                rgScheduleRemindType.check(R.id.rb_frag_schedule_remind_type_minute);
                break;
            case 2:
                rgScheduleRemindType.check(R.id.rb_frag_schedule_remind_type_hour);
                break;
            case 3:
                rgScheduleRemindType.check(R.id.rb_frag_schedule_remind_type_day);
                break;
        }

        // autoDismiss(false) stops the buttons from closing the dialog on their own, so an early
        // return in onPositive keeps it open for correction.
        new MaterialDialog.Builder(context)
                .title(R.string.schedule_remind_setting)
                .customView(view, false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        // Code "0" means no reminder, so the amount is not checked and may be
                        // empty.
                        if (!dialogRemindType.equals("0")) {
                            //提醒类型不为无，并且提醒时间为空
                            if (TextUtils.isEmpty(dialogRemindTime)) {
                                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_remind_time_cant_be_none);
                                return;
                            } else if (dialogRemindTime.equals("0")) {
                                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_remind_time_cant_be_zero);
                                return;
                            }
                        }
                        // Reached only after the checks above pass.
                        callback.onCall(dialog, dialogRemindType, dialogRemindTime);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        // Closes without calling back, so the caller keeps its old values.
                        dialog.cancel();
                    }
                }).autoDismiss(false)
                .show();
    }

    /**
     * Shows the repeat dialog. original_is_recur 1 means the schedule already repeats: the on/off
     * switch is hidden and the controls start enabled. The rule being edited is a copy of
     * original_recur. When that is null, the defaults are daily, every 1, count 1, no end date and
     * no weekdays. startTime anchors the default end date, the date handed to the picker and the
     * weekday time-zone shift.
     */
    public static void showScheduleRepeatDialog(final Context context, int original_is_recur, Recur original_recur, final Calendar startTime, final OnScheduleRepeatDialogCallback callback) {
        dialogIs_recur = original_is_recur;
        // A new object on each call, so edits made here never reach original_recur; the caller
        // receives this copy through the callback.
        dialogRecur = new Recur();
        if (original_recur == null) {
            dialogRecur.setUntil_date("");
            dialogRecur.setInterval(1);
            dialogRecur.setRecur_count(1);
            dialogRecur.setFrequency(1);
            dialogRecur.setWeek_day("");
        } else {
            dialogRecur.setUntil_date(original_recur.getUntil_date());
            dialogRecur.setInterval(original_recur.getInterval());
            dialogRecur.setRecur_count(original_recur.getRecur_count());
            dialogRecur.setFrequency(original_recur.getFrequency());
            dialogRecur.setWeek_day(original_recur.getWeek_day());
        }

        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_schedule_repeat, null);
        final Spinner spnMode = (Spinner) view.findViewById(R.id.spn_dialog_schedule_repeat_mode);
        final SwitchButton swRepeat = (SwitchButton) view.findViewById(R.id.sw_dialog_schedule_repeat);
        final TextView tvRepeatEvery = (TextView) view.findViewById(R.id.et_dialog_schedule_repeat_every);
        final EditText etRepeatInterval = (EditText) view.findViewById(R.id.et_dialog_schedule_repeat_interval);
        final TextView tvRepeatFrequency = (TextView) view.findViewById(R.id.tv_dialog_schedule_repeat_frequency);
        final GridView gvWeeks = (GridView) view.findViewById(R.id.gv_dialog_schedule_repeat_weeks);
        final Spinner spnEndCondition = (Spinner) view.findViewById(R.id.spn_dialog_schedule_repeat_end_condition);
        final EditText etEndCondition = (EditText) view.findViewById(R.id.et_dialog_schedule_repeat_end_condition);
        final TextView tvEndCondition = (TextView) view.findViewById(R.id.tv_dialog_schedule_repeat_end_condition);

        // Controls that the repeat switch enables or disables together.
        final List<View> viewList = new ArrayList<>();
        viewList.add(spnMode);
        viewList.add(tvRepeatEvery);
        viewList.add(etRepeatInterval);
        viewList.add(tvRepeatFrequency);
        viewList.add(gvWeeks);
        viewList.add(spnEndCondition);
        viewList.add(etEndCondition);
        viewList.add(tvEndCondition);

        final Calendar originalCalendar = Calendar.getInstance();

        // Places the start instant in the fixed Asia/Shanghai zone to find how far its calendar
        // day differs from the day in startTime's own zone.
        Calendar defaultCalendar = Calendar.getInstance();
        final TimeZone defaultTimeZone = TimeZone.getTimeZone("Asia/Shanghai");
        defaultCalendar.setTimeZone(defaultTimeZone);
        defaultCalendar.set(Calendar.ZONE_OFFSET, defaultTimeZone.getRawOffset());
        defaultCalendar.setTime(startTime.getTime());
        // offsetDays is startTime's day of year minus the Shanghai day of year, or the year
        // difference when the two fall in different years. Example: day 100 in startTime's zone
        // and day 101 in Shanghai gives -1. The last day of one year against the first day of the
        // next also gives -1.
        final int offsetDays = startTime.get(Calendar.YEAR) != defaultCalendar.get(Calendar.YEAR)
                ? startTime.get(Calendar.YEAR) - defaultCalendar.get(Calendar.YEAR)
                : startTime.get(Calendar.DAY_OF_YEAR) - defaultCalendar.get(Calendar.DAY_OF_YEAR);

        // Position i in this list stands for frequency i + 1: day 1, week 2, month 3, year 4,
        // matching the codes in Recur.getFrequency.
        final String[] modes = new String[]{
                ResUtil.getStringRes(R.string.every) + ResUtil.getStringRes(R.string.day) + ResUtil.getStringRes(R.string.repeat),
                ResUtil.getStringRes(R.string.every) + ResUtil.getStringRes(R.string.week) + ResUtil.getStringRes(R.string.repeat),
                ResUtil.getStringRes(R.string.every) + ResUtil.getStringRes(R.string.month) + ResUtil.getStringRes(R.string.repeat),
                ResUtil.getStringRes(R.string.every) + ResUtil.getStringRes(R.string.year) + ResUtil.getStringRes(R.string.repeat)};
        // End condition positions: 0 never ends, 1 ends on a date, 2 ends after a count.
        final String[] endConditions = new String[]{
                ResUtil.getStringRes(R.string.schedule_repeat_end_condition_mode_never),
                ResUtil.getStringRes(R.string.schedule_repeat_end_condition_util_date),
                ResUtil.getStringRes(R.string.schedule_repeat_end_condition_repeat_times)};

        // Selection flags for the seven grid cells, indices 0 to 6, shared with the adapter that
        // draws them and read on confirm.
        final SparseBooleanArray arrWeeksSelect = new SparseBooleanArray(7);
        for (int i = 0; i < 7; i++) {
            arrWeeksSelect.put(i, false);
        }

        final ScheduleRepeatWeeksAdapter scheduleRepeatWeeksAdapter = new ScheduleRepeatWeeksAdapter(context, arrWeeksSelect);
        spnMode.setAdapter(new SpinnerToolBarAdapter(context, modes));
        spnEndCondition.setAdapter(new SpinnerToolBarAdapter(context, endConditions));
        gvWeeks.setAdapter(scheduleRepeatWeeksAdapter);
        // Writes the recurring flag, then enables or disables every control in viewList and the
        // weekday grid to match.
        swRepeat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    dialogIs_recur = 1;
                    for (View view : viewList) {
                        view.setEnabled(true);
                    }
                    scheduleRepeatWeeksAdapter.setEnable(true);
                } else {
                    dialogIs_recur = 0;
                    for (View view : viewList) {
                        view.setEnabled(false);
                    }
                    scheduleRepeatWeeksAdapter.setEnable(false);
                }
            }
        });
        // A schedule that already repeats cannot be switched off here, so the switch is hidden.
        if (dialogIs_recur == 1) {
            swRepeat.setVisibility(View.GONE);
        }

        spnMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores frequency i + 1, sets the unit label, and shows the weekday grid only for
                // weekly repeat.
                dialogRecur.setFrequency(i + 1);
                switch (i) {
                    case 0:
                        tvRepeatFrequency.setText(R.string.day);
                        gvWeeks.setVisibility(View.GONE);
                        break;
                    case 1:
                        tvRepeatFrequency.setText(R.string.week);
                        gvWeeks.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvRepeatFrequency.setText(R.string.month);
                        gvWeeks.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvRepeatFrequency.setText(R.string.year);
                        gvWeeks.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spnEndCondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        etEndCondition.setVisibility(View.GONE);
                        tvEndCondition.setVisibility(View.GONE);
                        break;
                    // Date end: when no end date is set, it defaults to one day after the start,
                    // formatted yyyy-MM-dd. The label then opens a date picker when tapped.
                    case 1:
                        etEndCondition.setVisibility(View.GONE);
                        tvEndCondition.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(dialogRecur.getUntil_date())) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(startTime.getTime());
                            calendar.add(Calendar.DAY_OF_YEAR, 1);
                            dialogRecur.setUntil_date(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd"));
                        }
                        tvEndCondition.setText(dialogRecur.getUntil_date());
                        tvEndCondition.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The picker is handed the current time and a calendar one day
                                // after the start.
                                Calendar minDate = Calendar.getInstance();
                                minDate.setTime(startTime.getTime());
                                minDate.add(Calendar.DAY_OF_YEAR, 1);
                                DialogUtil.showDatePickerDialog(context, Calendar.getInstance(), minDate, null, new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                                        // Cloning startTime keeps its zone and time of day and
                                        // replaces only the date before formatting.
                                        Calendar temp = (Calendar) startTime.clone();
                                        temp.set(Calendar.YEAR, year);
                                        temp.set(Calendar.MONTH, month);
                                        temp.set(Calendar.DAY_OF_MONTH, day);
                                        dialogRecur.setUntil_date(DateUtil.getStr(temp.getTime(), "yyyy-MM-dd"));
                                        tvEndCondition.setText(dialogRecur.getUntil_date());
                                    }
                                });
                            }
                        });
                        break;
                    // Count end: a stored count of 0 is raised to 1. Clearing and then appending
                    // puts the cursor after the digits and lets the watcher store the count. The
                    // label becomes plain text with no picker.
                    case 2:
                        etEndCondition.setVisibility(View.VISIBLE);
                        tvEndCondition.setVisibility(View.VISIBLE);
                        if (dialogRecur.getRecur_count() == 0) {
                            dialogRecur.setRecur_count(1);
                        }
                        etEndCondition.setText("");
                        etEndCondition.append(String.valueOf(dialogRecur.getRecur_count()));
                        tvEndCondition.setText(R.string.times);
                        tvEndCondition.setOnClickListener(null);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        gvWeeks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Toggles the tapped cell and redraws the grid; the flags are turned into days
                // only on confirm.
                arrWeeksSelect.put(i, !arrWeeksSelect.get(i));
                scheduleRepeatWeeksAdapter.notifyDataSetChanged();
            }
        });

        etRepeatInterval.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text keeps the last interval, which is why confirm checks the field text
                // itself for emptiness.
                if (editable.length() > 0) {
                    dialogRecur.setInterval(Integer.parseInt(editable.toString()));
                }
            }
        });

        etEndCondition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The same rule holds for the repeat count: an empty field leaves the stored count
                // as it was.
                if (editable.length() > 0) {
                    dialogRecur.setRecur_count(Integer.parseInt(editable.toString()));
                }
            }
        });

        // autoDismiss(false) lets a failed check return early with the dialog still open.
        new MaterialDialog.Builder(context)
                .customView(view, false)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // When repeat is off, nothing is checked and the callback gets 0 with the
                        // working rule as it stands.
                        if (dialogIs_recur == 1) {
                            if (TextUtils.isEmpty(etRepeatInterval.getText())) {
                                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_repeat_interval_cant_be_null);
                                return;
                            } else if (dialogRecur.getInterval() == 0) {
                                Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_repeat_interval_cant_be_zero);
                                return;
                            } else if (dialogRecur.getFrequency() == 2) {
                                StringBuilder weeksStringBuilder = new StringBuilder();
                                for (int i = 0; i < arrWeeksSelect.size(); i++) {
                                    // Each selected index i becomes i + 1 - offsetDays, with 0
                                    // turned into 7 and values above 7 taken mod 7. Example:
                                    // offsetDays 0 turns indices 0 and 2 into "1|3". offsetDays -1
                                    // turns index 6 into 8 and then 1, while offsetDays 1 turns
                                    // index 0 into 0 and then 7.
                                    if (arrWeeksSelect.get(i)) {
                                        // 去除由于时区原因增加或缺少的数字
                                        weeksStringBuilder.append((i + 1 - offsetDays == 0 ? 7 : (i + 1 - offsetDays > 7 ? (i + 1 - offsetDays) % 7 : i + 1 - offsetDays)));
                                        weeksStringBuilder.append("|");
                                    }
                                }
                                // With no day selected, confirm is blocked; otherwise the trailing
                                // | is dropped before storing.
                                if (weeksStringBuilder.length() <= 0) {
                                    Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_repeat_weeks_at_least_one);
                                    return;
                                } else {
                                    weeksStringBuilder.deleteCharAt(weeksStringBuilder.length() - 1);
                                    dialogRecur.setWeek_day(weeksStringBuilder.toString());
                                }
                            }

                            // Clears whichever end field the chosen condition does not use, so an
                            // empty date together with count 0 means no end, as Recur's getter
                            // notes describe.
                            switch (spnEndCondition.getSelectedItemPosition()) {
                                case 0:
                                    dialogRecur.setRecur_count(0);
                                    dialogRecur.setUntil_date("");
                                    break;
                                case 1:
                                    dialogRecur.setRecur_count(0);
                                    break;
                                case 2:
                                    // Count end needs a nonempty field and a nonzero stored count,
                                    // and the end date is then cleared.
                                    if (TextUtils.isEmpty(etEndCondition.getText())) {
                                        Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_repeat_end_condition_count_cant_be_null);
                                        return;
                                    } else if (dialogRecur.getRecur_count() == 0) {
                                        Toastor.showSingletonToast(LorbedorApp.getContext(), R.string.schedule_repeat_end_condition_count_cant_be_zero);
                                        return;
                                    } else {
                                        dialogRecur.setUntil_date("");
                                    }
                                    break;
                            }
                        }
                        // A later call of this method assigns a new object to dialogRecur, so the
                        // reference handed over here is not edited by that call.
                        callback.onCall(dialog, dialogIs_recur, dialogRecur);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                })
                .autoDismiss(false)
                .show();

        // Setting the opposite state first and then the wanted one makes the switch change at
        // least once. The change listener therefore applies the flag and the enabled state of the
        // controls even when the switch already held the wanted state.
        swRepeat.setCheckedImmediately(!(dialogIs_recur == 1));
        swRepeat.setCheckedImmediately(dialogIs_recur == 1);

        // Fills the controls from the caller's rule when it repeats; the spinner listeners then
        // store the frequency and set up the end fields.
        if (dialogIs_recur == 1 && original_recur != null) {
            spnMode.setSelection(original_recur.getFrequency() - 1);
            etRepeatInterval.setText("");
            etRepeatInterval.append(String.valueOf(original_recur.getInterval()));
            // A stored weekday list may be separated by commas or by |.
            if (original_recur.getFrequency() == 2 && !TextUtils.isEmpty(original_recur.getWeek_day())) {
                String[] arrOriginWeeks;
                if (original_recur.getWeek_day().contains(",")) {
                    arrOriginWeeks = original_recur.getWeek_day().split(",");
                } else {
                    arrOriginWeeks = original_recur.getWeek_day().split("\\|");
                }
                // Each stored day d marks cell (d - 1 + offsetDays) mod 7, with negative values
                // sent to cell 6. Example: offsetDays 1 maps day 7 to cell 0, and offsetDays -1
                // maps day 1 to cell 6. This reverses the conversion done on confirm.
                for (String originWeek : arrOriginWeeks) {
                    // 处理因时区不同造成的星期偏移
                    arrWeeksSelect.put(((Integer.parseInt(originWeek) - 1 + offsetDays) < 0 ? 6 : (Integer.parseInt(originWeek) - 1 + offsetDays)) % 7, true);
                }
                scheduleRepeatWeeksAdapter.notifyDataSetChanged();
            }
            // A stored date selects the date end; otherwise a nonzero count selects the count end,
            // and a count of 0 selects never.
            if (TextUtils.isEmpty(original_recur.getUntil_date())) {
                if (original_recur.getRecur_count() == 0) {
                    spnEndCondition.setSelection(0);
                } else {
                    spnEndCondition.setSelection(2);
                }
            } else {
                spnEndCondition.setSelection(1);
            }
        } else {
            // Otherwise the controls are filled from the working copy, which holds either the
            // defaults or the copied rule.
            spnMode.setSelection(dialogRecur.getFrequency() - 1);
            etRepeatInterval.setText("");
            etRepeatInterval.append(String.valueOf(dialogRecur.getInterval()));
            if (TextUtils.isEmpty(dialogRecur.getUntil_date())) {
                if (dialogRecur.getRecur_count() == 0) {
                    spnEndCondition.setSelection(0);
                } else {
                    spnEndCondition.setSelection(2);
                }
            } else {
                spnEndCondition.setSelection(1);
            }
        }
    }

    /**
     * Holder for one repeat rule, with no checks of its own. The dialog keeps until_date as
     * yyyy-MM-dd text and week_day as |-separated day numbers.
     */
    public static class Recur {
        private int frequency;
        private int interval;
        private String week_day;
        private int recur_count;
        private String until_date;

        public Recur() {
        }

        /**
         * Stores the values exactly as given.
         */
        public Recur(int frequency, int interval, String week_day, int recur_count, String until_date) {
            this.frequency = frequency;
            this.interval = interval;
            this.week_day = week_day;
            this.recur_count = recur_count;
            this.until_date = until_date;
        }

        @Override
        public String toString() {
            // Only until_date is quoted in the output; week_day is printed bare.
            return "Recur{" +
                    "frequency=" + frequency +
                    ", interval=" + interval +
                    ", week_day=" + week_day +
                    ", recur_count=" + recur_count +
                    ", until_date='" + until_date + '\'' +
                    '}';
        }

        /**
         * 获取重复规则的排定日期(重复规则)：1：表示按日；2：表示按周；3：表示按月；4：表示按年
         */
        public int getFrequency() {
            return frequency;
        }

        /**
         * 获取重复的周期
         */
        public int getInterval() {
            return interval;
        }

        /**
         * 获取重复次数：值为0时，不按次数结束
         */
        public int getRecur_count() {
            return recur_count;
        }

        /**
         * 获取重复结束日期(结束日期)：值为空时，无重复结束日期
         */
        public String getUntil_date() {
            return until_date;
        }

        /**
         * 获取一周的哪几天：多个值以|分割，仅在重复规则为按周时有效
         */
        public String getWeek_day() {
            return week_day;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public void setRecur_count(int recur_count) {
            this.recur_count = recur_count;
        }

        public void setUntil_date(String until_date) {
            this.until_date = until_date;
        }

        public void setWeek_day(String week_day) {
            this.week_day = week_day;
        }
    }
}
