/*
 * Lets the user pick a default for a time field: none, current, next day (or 24 hours later), or a
 * designated date or date-time. Bundler injection fills mTaskType, mEnumDefault and mDefault from
 * the launch extras. setView relabels the options by task type and wires the radio group and the
 * designated-time row, and initData shows the choice that was passed in. Choosing a radio option
 * or a picked date updates mEnumDefault and mDefault, and onBackPressed hands both back as the
 * activity result.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.Calendar;
import java.util.Locale;

import rx.functions.Action1;

public class WorksheetTimeDefaultActivity extends BaseActivityV2 {

    DrawableBoundsRadioButton mRbNone;
    DrawableBoundsRadioButton mRbCurrent;
    DrawableBoundsRadioButton mRbNextDay;
    RadioGroup mRadioGroup;
    DrawableBoundsTextView mTvValue;
    RelativeLayout mRlDesignatedTime;
    TextView mTvTitle;

    Class mClass;
    String mId;
    // 1: none, 2: current, 3: next day / 24 hours later, 4: designated time
    int mEnumDefault = 1;
    /**
     * Holds the designated value as the string DateUtil produces. It is set to empty when none is
     * chosen and left unchanged when current or next day is chosen.
     */
    String mDefault;
    // 15: date only, 16: date and time
    int mTaskType;
    /**
     * The working date that both pickers write into, and the source of the designated value.
     */
    private Calendar mCalendar;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_time_default;
    }

    @Override
    protected void setView() {
        // Any other task type keeps the labels from the layout.
        if (mTaskType == 15) {
            mRbCurrent.setText(R.string.current);
            mRbNextDay.setText(R.string.next_day);
            mTvTitle.setText(R.string.designated_time);
        } else if (mTaskType == 16) {
            mRbCurrent.setText(R.string.current_time);
            mRbNextDay.setText(R.string.hours_24_later);
            mTvTitle.setText(R.string.assign_time);
        }

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every radio change first blanks the designated-time row and resets the title
                // color, so a radio choice and a designated value are not shown together.
                mTvValue.setCompoundDrawables(null, null, null, null);
                mTvValue.setText("");
                mTvTitle.setTextColor(getResources().getColor(R.color.sel_text_common_filter));

                // The -1 id that clearCheck reports matches no case, so mEnumDefault is left as it
                // was.
                switch (checkedId) {

                    case R.id.rb_none:
                        mEnumDefault = 1;
                        mDefault = "";
                        break;
                    case R.id.rb_current:
                        mEnumDefault = 2;
                        break;
                    case R.id.rb_next_day:
                        mEnumDefault = 3;
                        break;
                }
            }
        });

        RxViewUtil.clicks(mRlDesignatedTime)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showChooseDateDialog();
                    }
                });
    }

    private void showChooseDateDialog() {
        // Opens the picker on the saved designated value when one exists. Otherwise mCalendar
        // keeps its current time or the last pick.
        if (!TextUtils.isEmpty(mDefault)) {
            mCalendar.setTime(DateUtil.getDateFromAPI(mDefault));
        }

        DatePickerUtil.datePicker(getSupportFragmentManager(), mCalendar, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The time parts are zeroed so a date-only value sits at midnight. For type 16 the
                // time picker then overwrites the hour and minute.
                mCalendar.set(Calendar.HOUR_OF_DAY, 0);
                mCalendar.set(Calendar.MINUTE, 0);
                mCalendar.set(Calendar.SECOND, 0);
                if (mTaskType == 16) {
                    showChooseTimeDialog();
                } else {
                    showDesignatedTime();
                }
            }

            @Override
            public void onClear() {

            }
        });
    }

    private void showChooseTimeDialog() {
        DatePickerUtil.timePicker(getSupportFragmentManager(), mCalendar, true, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hour, int minute, int second) {
                mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                mCalendar.set(Calendar.MINUTE, minute);
                // Seconds are forced to 0, matching the minute-precision "yyyy-MM-dd HH:mm"
                // display.
                mCalendar.set(Calendar.SECOND, 0);

                showDesignatedTime();
            }

            @Override
            public void onClear() {

            }
        });
    }

    private void showDesignatedTime() {
        // This must come first. If an option was checked, clearCheck fires the listener above,
        // which blanks mTvValue, so the text, icon and color below must be set after it.
        mRadioGroup.clearCheck();
        mEnumDefault = 4;
        // mDefault keeps the full date in DateUtil's string form. mTvValue shows only the date for
        // type 15, and the date plus hours and minutes otherwise.
        mDefault = DateUtil.getChinaDateStr(mCalendar.getTime());
        mTvValue.setText(DateUtil.getStr(mCalendar.getTime(), mTaskType == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
        mTvValue.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.ic_choose_svg), null);
        mTvTitle.setTextColor(getResources().getColor(R.color.blue_lorbedor));
    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.default_time));
        // Restores the incoming choice. Case 4 shows the saved value without loading it into
        // mCalendar, and codes outside 0–4 leave every option unchecked.
        switch (mEnumDefault) {
            case 4:
                mTvValue.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.ic_choose_svg), null);
                if (!TextUtils.isEmpty(mDefault)) {
                    mTvValue.setText(DateUtil.getDateStrFromAPI(mDefault, mTaskType == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                }
                mTvTitle.setTextColor(getResources().getColor(R.color.blue_lorbedor));
                break;
            case 2:
                mRbCurrent.setChecked(true);
                break;
            case 3:
                mRbNextDay.setChecked(true);
                break;
            case 1:
            // 0 is treated the same as 1 and selects none.
            case 0:
                mRbNone.setChecked(true);
                break;
        }
        // Starts at the current time in the China locale. Later picks overwrite this instance.
        mCalendar = Calendar.getInstance(Locale.CHINA);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result keys "enumDefault" and "default" differ from the launch extra keys. The
        // result must be set before super.onBackPressed, which finishes the activity.
        intent.putExtra("enumDefault", mEnumDefault);
        intent.putExtra("default", mDefault);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCalendar = null;
    }
}
