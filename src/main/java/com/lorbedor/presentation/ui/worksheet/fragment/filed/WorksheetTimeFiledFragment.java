/*
 * Edits a worksheet time field in two parts: whether it holds a date only or a date and time, and
 * what default value it gets. The radio group writes the type (15 or 16) into mTemplateControl. A
 * click on the default row opens a separate activity, and its result comes back in
 * onActivityResult. There the choice is stored as JSON in the advance setting's defSource.
 * setDefaultValue merges the plain default fields with that defSource to refresh
 * mCurrentEnumDefault, mCurrentDefaultValue and the label. Bundler.inject must fill
 * mTemplateControl and the views must be bound before setView or initData read them.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorksheetTimeFiledFragment extends BaseFiledFragment {

    /**
     * Request code used for the default-value activity, matched again in onActivityResult.
     */
    private static final int RESULT_DEFAULT = 0;

    DrawableBoundsRadioButton mRbPhone;
    DrawableBoundsRadioButton mRbLandline;
    RadioGroup mRadioGroup;
    TextView mTvSelected;
    RelativeLayout mLlDefault;
    LinearLayout mLlNotAllowSame;
    Class mClass;

    String mId;
    WorksheetTemplateControl mTemplateControl;

    Unbinder unbinder;
    /**
     * Last resolved default kind and custom value. They are handed to the default activity so it
     * opens on the current choice.
     */
    private int mCurrentEnumDefault;
    private String mCurrentDefaultValue;

    @Override
    protected void initInjector() {
        // Copies the fragment arguments into mClass, mId and mTemplateControl through the Bundler
        // parser's keys. Until then mTemplateControl is null.
        Bundler.inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RESULT_DEFAULT:
                    // A missing extra reads as 1, which is handled as "no default".
                    int type = data.getIntExtra("enumDefault", 1);
                    String value = data.getStringExtra("default");
                    if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                        mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                    }
                    List<DefSource> defSources = new ArrayList<>();
                    DefSource defSource = new DefSource();
                    // Kinds other than 4 are stored as their number, so 3 becomes "3". Kind 4
                    // stores the custom value string itself, and setDefaultValue tells them apart
                    // when parseInt fails on that string.
                    defSource.staticValue = type != 4 ? String.valueOf(type) : value;
                    defSources.add(defSource);
                    // Kind 1 empties the list so defSource serializes to "[]" and resets the plain
                    // fields. For other kinds mEnumDefault and mDefault stay as they were, and the
                    // defSource entry overrides them in setDefaultValue.
                    if (type == 1) {
                        defSources.clear();
                        mTemplateControl.mEnumDefault = type;
                        mTemplateControl.mDefault = "";
                    }
                    mTemplateControl.mWorkSheetRowAdvanceSetting.defSource = new Gson().toJson(defSources);
                    setDefaultValue();
                    break;
            }
        }
    }

    @Override
    protected void setView() {
        super.setView();
        mLlValue.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // 15: date only, 16: date and time
                switch (i) {
                    case R.id.rb_phone:
                        mTemplateControl.mType = 15;
                        break;
                    // Any checked id other than rb_phone, including rb_landline, maps to 16.
                    default:
                        mTemplateControl.mType = 16;
                        break;
                }
                // The prompt and the default label both depend on mType, so both are refreshed
                // after it changes.
                mTvFiledTextValue.setText(getDefaultFiledValue());
                setDefaultValue();
            }
        });

        RxViewUtil.clicks(mLlDefault).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = Bundler.worksheetTimeDefaultActivity(WorksheetTimeFiledFragment.class,
                        null,
                        mCurrentEnumDefault,
                        mCurrentDefaultValue,
                        mTemplateControl.mType)
                        .intent(getActivity());
                // The chosen default returns to onActivityResult under RESULT_DEFAULT.
                startActivityForResult(intent, RESULT_DEFAULT);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Any type other than 15 checks the landline button. If the setView listener is already
        // attached, checking a different button fires it and rewrites mType to 15 or 16.
        if (mTemplateControl.mType == 15) {
            mRbPhone.setChecked(true);
        } else {
            mRbLandline.setChecked(true);
        }
        setDefaultValue();
    }

    private void setDefaultValue() {
        // Starts from the plain fields, then lets the first defSource entry override them when one
        // exists.
        mCurrentEnumDefault = mTemplateControl.mEnumDefault;
        mCurrentDefaultValue = mTemplateControl.mDefault;
        if (mTemplateControl.mWorkSheetRowAdvanceSetting != null) {
            // parse() is called before defSourceList is read.
            mTemplateControl.mWorkSheetRowAdvanceSetting.parse();
            if (mTemplateControl.mWorkSheetRowAdvanceSetting.defSourceList != null && mTemplateControl.mWorkSheetRowAdvanceSetting.defSourceList.size() > 0) {
                DefSource defSource = mTemplateControl.mWorkSheetRowAdvanceSetting.defSourceList.get(0);
                if (!TextUtils.isEmpty(defSource.staticValue)) {
                    try {
                        // A numeric entry such as "2" becomes kind 2. Any entry that fails to
                        // parse is taken as a custom value of kind 4, with that string as the
                        // value.
                        mCurrentEnumDefault = Integer.parseInt(defSource.staticValue);
                    } catch (Exception e) {
                        mCurrentEnumDefault = 4;
                        mCurrentDefaultValue = defSource.staticValue;
                        e.printStackTrace();
                    }
                }
            }
        }
        // 0 and 1 show "not set". 2 and 3 pick a wording by type. 4 formats the stored value with
        // a date-only or date-time pattern. Other kinds, or kind 4 with an empty value, leave the
        // label unchanged.
        switch (mCurrentEnumDefault) {
            case 0:
            case 1:
                mTvSelected.setText(R.string.not_setting);
                break;
            case 2:
                mTvSelected.setText(getString(mTemplateControl.mType == 15 ? R.string.current : R.string.current_time));
                break;
            case 3:
                mTvSelected.setText(getString(mTemplateControl.mType == 15 ? R.string.next_day : R.string.hours_24_later));
                break;
            case 4:
                if (!TextUtils.isEmpty(mCurrentDefaultValue)) {
                    mTvSelected.setText(DateUtil.getDateStrFromAPI(mCurrentDefaultValue, mTemplateControl.mType == 15 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
                }
                break;
        }
    }


    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.schedule_time);
    }

    @Override
    public String getDefaultFiledValue() {
        // Only type 15 gets the date prompt; any other type gets the date-time prompt.
        if (mTemplateControl.mType == 15) {
            return getString(R.string.select_date);
        }
        return getString(R.string.select_date_time);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_time;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound into the view the base class returns. The unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base class tears the view down.
        unbinder.unbind();
    }
}
