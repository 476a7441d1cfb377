/*
 * Lets the user pick a default time range, stored as an int code in mEnumDefault, with code 5
 * meaning a user-designated start and end. Launch arguments supply the starting code, the task
 * type and any designated times. The radio group listener maps each checked button to its code,
 * shows the start and end rows only for the designated choice, and clears the designated times for
 * every other choice. Tapping a row opens a date picker, and for task type 18 a time picker after
 * it. The picked values are written into a Calendar, an API-format string and a label. On back,
 * the code and both time strings are returned as the activity result.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.dalteza.utils.DateUtil;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.Calendar;

@RequireBundler
public class WorksheetTimeRangeDefaultActivity extends BaseActivityV2 {

    @BindView(R.id.rb_none)
    DrawableBoundsRadioButton mRbNone;
    @BindView(R.id.rb_current)
    DrawableBoundsRadioButton mRbCurrent;
    @BindView(R.id.rb_this_week)
    DrawableBoundsRadioButton mRbThisWeek;
    @BindView(R.id.rb_last_seven_week)
    DrawableBoundsRadioButton mRbLastSevenWeek;
    @BindView(R.id.rb_this_month)
    DrawableBoundsRadioButton mRbThisMonth;
    @BindView(R.id.rb_designated)
    DrawableBoundsRadioButton mRbDesignated;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout mRlStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout mRlEndTime;

    @Arg
    Class mClass;
    @Arg
    String mId;
    /**
     * The codes are 1 none, 2 this week, 3 last seven week, 4 this month, 5 designated and 6
     * current. The value stays 1 unless the launching bundle holds the key.
     */
    @Arg
    int mEnumDefault = 1;
    @Arg
    int mTaskType;
    /**
     * Confirmed times are held in the string form that DateUtil.getDateFromAPI reads and
     * getChinaDateStr writes. A null or empty value means not chosen, and TextUtils.isEmpty treats
     * both the same.
     */
    @Arg
    String mStartTime;
    @Arg
    String mEndTime;

    /**
     * These are working values that the pickers change in place. They are created in initData and
     * set to null in onDestroy.
     */
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_time_range_default;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        // Copies the launch intent's extras into the @Arg fields, so the Bundler class's keys must
        // match these fields.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Both rows are visible only while the designated button is checked. Every other
            // choice hides them, which also makes their click handlers unreachable.
            mRlEndTime.setVisibility(checkedId == R.id.rb_designated ? View.VISIBLE : View.GONE);
            mRlStartTime.setVisibility(checkedId == R.id.rb_designated ? View.VISIBLE : View.GONE);
            // Every branch except designated calls resetDesignatedTime, so a range chosen earlier
            // is not returned together with a preset code.
            switch (checkedId) {
                case R.id.rb_none:
                    mEnumDefault = 1;
                    resetDesignatedTime();
                    break;
                case R.id.rb_current:
                    mEnumDefault = 6;
                    resetDesignatedTime();
                    break;
                case R.id.rb_designated:
                    mEnumDefault = 5;
                    // The labels are rebuilt from the calendars only when a confirmed string
                    // exists. Task type 17 shows the date alone, for example yyyy-MM-dd. Any other
                    // type adds hours and minutes.
                    if (!TextUtils.isEmpty(mStartTime)) {
                        mTvStartTime.setText(DateUtil.getStr(
                                mStartCalendar.getTime(),
                                mTaskType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                    }
                    if (!TextUtils.isEmpty(mEndTime)) {
                        mTvEndTime.setText(DateUtil.getStr(
                                mEndCalendar.getTime(),
                                mTaskType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                    }
                    break;
                case R.id.rb_last_seven_week:
                    mEnumDefault = 3;
                    resetDesignatedTime();
                    break;
                case R.id.rb_this_month:
                    mEnumDefault = 4;
                    resetDesignatedTime();
                    break;
                case R.id.rb_this_week:
                    mEnumDefault = 2;
                    resetDesignatedTime();
                    break;
            }
        });
        RxViewUtil.clicks(mRlStartTime).subscribe(aVoid -> {
            showStartDatePickerDialog();
        });
        RxViewUtil.clicks(mRlEndTime).subscribe(aVoid -> {
            showEndDatePickerDialog();
        });
    }

    /**
     * Clears the confirmed strings and both labels but leaves the calendars as they are. The next
     * picker then reloads a calendar only if its string is set again.
     */
    private void resetDesignatedTime() {
        mStartTime = "";
        mEndTime = "";
        mTvStartTime.setText("");
        mTvEndTime.setText("");
    }

    private void showStartDatePickerDialog() {
        // Reloads the calendar from the confirmed start so the picker opens on that value rather
        // than on an unconfirmed earlier pick.
        if (!TextUtils.isEmpty(mStartTime)) {
            mStartCalendar.setTime(DateUtil.getDateFromAPI(mStartTime));
        }
        DatePickerUtil.datePicker(getSupportFragmentManager(), mStartCalendar, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mStartCalendar.set(Calendar.YEAR, year);
                mStartCalendar.set(Calendar.MONTH, monthOfYear);
                mStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The start is set to midnight. For task type 18, the following time picker then
                // replaces the hour and minute.
                mStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
                mStartCalendar.set(Calendar.MINUTE, 0);
                mStartCalendar.set(Calendar.SECOND, 0);
                // A new start may fall after the old end, so the end label and string are cleared.
                mEndTime = "";
                mTvEndTime.setText("");
                // For type 18, mStartTime and its label change only once onTimeSet runs. Until
                // then only the calendar date has moved and the end has already been cleared.
                if (mTaskType == 18) {
                    showStartTimePickerDialog();
                } else {
                    setStartTimeText();
                }
            }

            @Override
            public void onClear() {
            }
        });
    }

    private void showEndDatePickerDialog() {
        // The end cannot be picked before a start exists. The picker gets both calendars, so it
        // has the start to work from.
        if (TextUtils.isEmpty(mStartTime)) {
            showMsg(R.string.please_select_start_time);
            return;
        }
        if (!TextUtils.isEmpty(mEndTime)) {
            mEndCalendar.setTime(DateUtil.getDateFromAPI(mEndTime));
        }
        DatePickerUtil.endDatePicker(getSupportFragmentManager(), mStartCalendar, mEndCalendar, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mEndCalendar.set(Calendar.YEAR, year);
                mEndCalendar.set(Calendar.MONTH, monthOfYear);
                mEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Setting 23:59:59 makes a date-only end cover the whole chosen day. For example,
                // choosing the 10th gives 23:59:59 on the 10th.
                mEndCalendar.set(Calendar.HOUR_OF_DAY, 23);
                mEndCalendar.set(Calendar.MINUTE, 59);
                mEndCalendar.set(Calendar.SECOND, 59);
                if (mTaskType == 18) {
                    showEndTimePickerDialog();
                } else {
                    setEndTimeText();
                }
            }

            @Override
            public void onClear() {
            }
        });
    }

    private void setEndTimeText() {
        // The stored string always carries the full calendar time. For type 17 it keeps 23:59:59
        // even though the label shows only the date.
        mEndTime = DateUtil.getChinaDateStr(mEndCalendar.getTime());
        mTvEndTime.setText(DateUtil.getStr(mEndCalendar.getTime(),
                mTaskType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
    }

    private void showEndTimePickerDialog() {
        DatePickerUtil.endTimePicker(getSupportFragmentManager(), mStartCalendar, mEndCalendar,
                true, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int seconds) {
                        mEndCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mEndCalendar.set(Calendar.MINUTE, minute);
                        // Seconds are forced to 59 so the chosen minute is fully included, in the
                        // same way the start forces 0.
                        mEndCalendar.set(Calendar.SECOND, 59);
                        setEndTimeText();
                    }

                    @Override
                    public void onClear() {
                    }
                });
    }

    private void showStartTimePickerDialog() {
        DatePickerUtil.timePicker(getSupportFragmentManager(), mStartCalendar, true, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hourOfDay, int minute, int seconds) {
                mStartCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mStartCalendar.set(Calendar.MINUTE, minute);
                mStartCalendar.set(Calendar.SECOND, 0);
                setStartTimeText();
            }

            @Override
            public void onClear() {
            }
        });
    }

    private void setStartTimeText() {
        // Only this step and setEndTimeText set a non-empty time string, and a non-empty string is
        // what onBackPressed and showEndDatePickerDialog check for.
        mStartTime = DateUtil.getChinaDateStr(mStartCalendar.getTime());
        mTvStartTime.setText(DateUtil.getStr(mStartCalendar.getTime(),
                mTaskType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.default_time));
        // Both calendars begin at the current moment. Only code 5 moves them to the passed
        // strings, so its labels and pickers start from those times.
        mStartCalendar = Calendar.getInstance();
        mEndCalendar = Calendar.getInstance();
        // A code outside 1 to 6 checks no button, leaving the code unchanged and both rows in
        // their layout state.
        switch (mEnumDefault) {
            case 1:
                mRbNone.setChecked(true);
                break;
            case 2:
                mRbThisWeek.setChecked(true);
                break;
            case 3:
                mRbLastSevenWeek.setChecked(true);
                break;
            case 4:
                mRbThisMonth.setChecked(true);
                break;
            case 5:
                if (!TextUtils.isEmpty(mStartTime)) {
                    mStartCalendar.setTime(DateUtil.getDateFromAPI(mStartTime));
                }
                if (!TextUtils.isEmpty(mEndTime)) {
                    mEndCalendar.setTime(DateUtil.getDateFromAPI(mEndTime));
                }
                mRbDesignated.setChecked(true);
                break;
            case 6:
                mRbCurrent.setChecked(true);
                break;
        }

    }

    @Override
    public void onBackPressed() {
       // With the designated choice, a missing start or end blocks leaving: a message is shown and
       // the activity stays open.
       if (mEnumDefault == 5) {
           if (TextUtils.isEmpty(mStartTime)) {
               showMsg(getString(R.string.start_time_cannot_be_empty));
               return;
           }
           if (TextUtils.isEmpty(mEndTime)) {
               showMsg(getString(R.string.end_time_cannot_be_empty));
               return;
           }
       }
        Intent intent = new Intent();
        // The caller reads the result under these three keys. The time strings may be null or
        // empty when no designated time was set.
        intent.putExtra("enumDefault", mEnumDefault);
        intent.putExtra("startTime", mStartTime);
        intent.putExtra("endTime", mEndTime);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The calendars are dropped after the base teardown.
        mStartCalendar = null;
        mEndCalendar = null;
    }

}
