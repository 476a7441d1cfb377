/*
 * Screen for choosing how many digits, from 2 to 6, an automatic number uses, with a tip showing a
 * sample code. The starting count arrives from the launch extras into mControlDigit. setView
 * labels the five buttons, shows the tip, installs the change listener and then checks the button
 * that matches the current count. Each selection updates mControlDigit and the tip. The chosen
 * count is posted on the event bus when the user presses back.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventAutoNumberDigitSelected;
import com.lorbedor.presentation.ui.worksheet.util.AutoNumUtils;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

public class SelectAutoNumberDigitActivity extends BaseActivityV2 {

    DrawableBoundsRadioButton mRbTwoDigit;
    DrawableBoundsRadioButton mRbThreeDigit;
    DrawableBoundsRadioButton mRbFourDigit;
    DrawableBoundsRadioButton mRbFiveDigit;
    DrawableBoundsRadioButton mRbSixDigit;
    RadioGroup mRgNumDigit;
    TextView mTvDigitTips;

    /**
     * Current digit count; 0 unless the extras supplied one, and only 2 through 6 match a button.
     */
    int mControlDigit;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.digit);
        // Each label uses the same format string with its own count, for example 3 for the
        // three-digit button.
        mRbTwoDigit.setText(getString(R.string.digit_num_format, 2));
        mRbThreeDigit.setText(getString(R.string.digit_num_format, 3));
        mRbFourDigit.setText(getString(R.string.digit_num_format, 4));
        mRbFiveDigit.setText(getString(R.string.digit_num_format, 5));
        mRbSixDigit.setText(getString(R.string.digit_num_format, 6));
        // The first tip reflects the injected count, before any button is checked.
        refreshTips();
        mRgNumDigit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking rb_four_digit sets the count to 4; an id outside the five cases leaves
                // the count unchanged but still refreshes the tip.
                switch (checkedId) {
                    case R.id.rb_two_digit:
                        mControlDigit = 2;
                        break;
                    case R.id.rb_three_digit:
                        mControlDigit = 3;
                        break;
                    case R.id.rb_four_digit:
                        mControlDigit = 4;
                        break;
                    case R.id.rb_five_digit:
                        mControlDigit = 5;
                        break;
                    case R.id.rb_six_digit:
                        mControlDigit = 6;
                        break;
                }
                refreshTips();
            }
        });
        // Runs after the listener is attached, so checking the matching button also fires the
        // listener, which sets the same count and refreshes the tip again; a count outside 2 to 6
        // leaves no button checked.
        refreshCheckedByDigit();
    }

    private void refreshTips() {
        // The sample code comes from AutoNumUtils.autoGenericCode("1", count), and the second
        // format argument is count + 1, so a count of 4 passes 5.
        mTvDigitTips.setText(getString(R.string.select_num_tips, AutoNumUtils.autoGenericCode("1", mControlDigit), mControlDigit + 1));
    }

    private void refreshCheckedByDigit() {
        switch (mControlDigit) {
            case 2:
                mRbTwoDigit.setChecked(true);
                break;
            case 3:
                mRbThreeDigit.setChecked(true);
                break;
            case 4:
                mRbFourDigit.setChecked(true);
                break;
            case 5:
                mRbFiveDigit.setChecked(true);
                break;
            case 6:
                mRbSixDigit.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // The count is posted on every back press, even when it is unchanged from the starting
        // value; leaving the screen by any other route posts nothing.
        MDEventBus.getBus().post(new EventAutoNumberDigitSelected(mControlDigit));
        super.onBackPressed();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_autonumber_digit;
    }
}
