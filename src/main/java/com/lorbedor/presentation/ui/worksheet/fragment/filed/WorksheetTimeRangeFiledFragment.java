/*
 * Edits a worksheet time-range field: the user picks date-only or date-and-time mode, sees a
 * preview of the start and end labels, and opens a separate activity to choose the default range.
 * All edits go into the shared mTemplateControl, which Bundler.inject fills from the fragment
 * arguments. The radio listener writes mType, the switch writes mEnumDefault2, and
 * onActivityResult writes mEnumDefault and mDefault. Both setPreviewValue and onActivityResult end
 * in setDefaultValue, which turns mEnumDefault (and, for code 5, the JSON pair in mDefault) into
 * the summary text.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Type;
import java.util.Calendar;

public class WorksheetTimeRangeFiledFragment extends BaseFiledFragment {

    /**
     * Field model edited in place; every listener below writes into this object, and
     * getTemplateControl hands the same instance back.
     */
    WorksheetTemplateControl mTemplateControl;
    String mId;
    Class mClass;

    DrawableBoundsTextView mTvTime1;
    DrawableBoundsTextView mTvTime2;
    DrawableBoundsRadioButton mRbDate;
    DrawableBoundsRadioButton mRbDatetime;
    RadioGroup mRadioGroup;
    TextView mTvSelected;
    RelativeLayout mLlDefault;
    SwitchButton mSbShowDuration;

    /**
     * Rebuilt on each preview so the dates shown come from the current clock, not from when the
     * fragment was created.
     */
    private Calendar mCalendar;
    /**
     * Request code for the default-range activity; onActivityResult only acts when it matches.
     */
    private final int RESULT_DEFAULT = 0;

    /**
     * Bounds of the chosen range as strings; refilled from mDefault in code 5 and passed back when
     * the activity is reopened, so it starts from the last choice.
     */
    private String mStartTime;
    private String mEndTime;

    private Gson mGson = new Gson();

    @Override
    protected void initInjector() {
        // Fills mTemplateControl, mId and mClass from the arguments; the methods below dereference
        // mTemplateControl without a null check, so the arguments must carry it.
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_time_range;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result changes nothing, so the previous default stays.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case RESULT_DEFAULT:
                    mStartTime = data.getStringExtra("startTime");
                    mEndTime = data.getStringExtra("endTime");
                    // A missing extra falls back to 1, which setDefaultValue shows as the
                    // not_setting label.
                    mTemplateControl.mEnumDefault = data.getIntExtra("enumDefault", 1);
                    // Example: start "s" and end "e" make mDefault the JSON array ["s","e"], which
                    // code 5 in setDefaultValue parses back into result[0] and result[1].
                    String[] appendTime = new String[]{mStartTime,mEndTime};
                    mTemplateControl.mDefault = mGson.toJson(appendTime);

                    setDefaultValue();
                    break;
            }
        }
    }

    @Override
    protected void setView() {
        super.setView();
        // mLlValue comes from the base class and may be absent; the range uses its own default row
        // instead.
        if (mLlValue != null){
            mLlValue.setVisibility(View.GONE);
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only rb_date gives 17; any other id, including rb_datetime or -1 after clearing
                // the group, gives 18.
                switch (i){
                    case R.id.rb_date:
                        mTemplateControl.mType = 17;
                        break;
                    default:
                        mTemplateControl.mType = 18;
                        break;
                }
                // Redraws the labels and summary so they match the new mode.
                setPreviewValue();
            }
        });
        RxViewUtil.clicks(mLlDefault).subscribe(aVoid -> {
            // Sends the current default code, type and bounds so the activity opens on the present
            // selection; its answer comes back through RESULT_DEFAULT.
            Intent intent = Bundler.worksheetTimeRangeDefaultActivity(WorksheetTimeRangeFiledFragment.class, null,
                    mTemplateControl.mEnumDefault, mTemplateControl.mType, mStartTime,mEndTime).intent(getContext());
            startActivityForResult(intent, RESULT_DEFAULT);
        });
    }

    private void setPreviewValue() {
        mCalendar = Calendar.getInstance();

        // Type 18 shows prompts for start and end time; any other type shows today's and
        // tomorrow's dates.
        if (mTemplateControl.mType == 18){
            mTvTime1.setText(getString(R.string.select_start_time));
            mTvTime2.setText(getString(R.string.select_end_time));
        }
        else {
            mTvTime1.setText(getString(R.string.schedule_today) + "\n" + DateUtil.getStr(mCalendar.getTime(), "MM月dd日"));
            // Adding one day rolls over month ends, so on the last day of a month the second label
            // shows the 1st of the next month.
            mCalendar.add(Calendar.DAY_OF_MONTH, 1);
            mTvTime2.setText(getString(R.string.schedule_tomorrow) + "\n" + DateUtil.getStr(mCalendar.getTime(), "MM月dd日"));
        }
        // Re-renders the summary so the code 5 date format follows the new type.
        setDefaultValue();
    }

    @Override
    protected void initData() {
        super.initData();
        if(mTemplateControl.mType == 17){//日期
            mRbDate.setChecked(true);
        }
        else{//日期加时间戳
            mRbDatetime.setChecked(true);
        }
        // Only 1 turns the switch on; any other stored value leaves it off.
        mSbShowDuration.setChecked(mTemplateControl.mEnumDefault2 == 1);
        // Registered after setChecked, so setting the initial state does not write back into the
        // model.
        mSbShowDuration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mTemplateControl.mEnumDefault2 = (isChecked)?1:0;
            }
        });

    }

    private void setDefaultValue() {
            // Codes outside 1 to 6 leave the previous text unchanged.
            switch (mTemplateControl.mEnumDefault){
                case 1:
                    mTvSelected.setText(getString(R.string.not_setting));
                    break;
                case 2:
                    mTvSelected.setText(getString(R.string.this_week));
                    break;
                case 3:
                    mTvSelected.setText(getString(R.string.last_seven_week_2));
                    break;
                case 4:
                    mTvSelected.setText(getString(R.string.this_month));
                    break;
                case 5:
                    mTvSelected.setText(getString(R.string.designated_time));
                    // With no stored pair the label stays designated_time.
                    if(!TextUtils.isEmpty(mTemplateControl.mDefault)){
                        try {
                            Type listType = new TypeToken<String[]>(){}.getType();
                            String[] result = mGson.fromJson(mTemplateControl.mDefault, listType);
                            mStartTime = result[0];
                            mEndTime = result[1];

                            // Type 17 formats both bounds as yyyy-MM-dd, otherwise yyyy-MM-dd
                            // HH:mm, joined by " ~ ".
                            mTvSelected.setText(DateUtil.getDateStrFromAPI(mStartTime, mTemplateControl.mType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm")
                                    + " ~ " + DateUtil.getDateStrFromAPI(mEndTime, mTemplateControl.mType == 17 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
                case 6:
                    mTvSelected.setText(getString(R.string.current));
                    break;
            }
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.time_range);
    }

    @Override
    public String getDefaultFiledValue() {
        // Empty because the value row is hidden in setView.
        return "";
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; all logic stays in the fragment.
        return null;
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mGson = null;
    }
}
