/*
 * Lets the user pick how detailed an area field is, as province, province with city, or province
 * with city and county, by writing type code 19, 23 or 24 into the template control it was given.
 * initInjector fills mClass, mId and mTemplateControl from the arguments that
 * WorksheetAreaFiledFragmentBundler builds. initData checks the radio button that matches the
 * stored code, and each later radio change writes the matching code back and refreshes the shown
 * value text. getValueString turns the code into a label for both that refresh and
 * getDefaultFiledValue. Views are bound in onCreateView and released in onDestroyView through the
 * saved unbinder.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

public class WorksheetAreaFiledFragment extends BaseFiledFragment {

    Class mClass;

    String mId;

    WorksheetTemplateControl mTemplateControl;

    DrawableBoundsRadioButton mRbProvince;

    DrawableBoundsRadioButton mRbProvinceCity;

    DrawableBoundsRadioButton mRbProvinceCityCounty;

    RadioGroup mRadioGroup;

    LinearLayout mLlNotAllowSame;

    Unbinder unbinder;// 记录绑定状态

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        // mTemplateControl must be filled here, because the radio listener, initData and
        // getValueString all dereference it without a null check.
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_area;
    }


    @Override
    protected void setView() {
        super.setView();
        // The free-value row and the not-allow-same row are hidden, and the chosen option is shown
        // through mTvFiledTextValue instead.
        mLlValue.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);

        // The listener changes the shared template control in place, so getTemplateControl returns
        // the latest choice. An id outside the three cases leaves mType unchanged but still
        // refreshes the text.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_province:
                        mTemplateControl.mType = 19;
                        break;
                    case R.id.rb_province_city:
                        mTemplateControl.mType = 23;
                        break;
                    case R.id.rb_province_city_county:
                        mTemplateControl.mType = 24;
                        break;
                }
                mTvFiledTextValue.setText(getValueString());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A code other than 19, 23 or 24 checks no button, yet getValueString still shows the
        // province label for it.
        switch (mTemplateControl.mType) {
            case 19:
                mRbProvince.setChecked(true);
                break;
            case 23:
                mRbProvinceCity.setChecked(true);
                break;
            case 24:
                mRbProvinceCityCounty.setChecked(true);
                break;
        }
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.area);
    }

    @Override
    public String getDefaultFiledValue() {
        return getValueString();
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    private String getValueString() {
        // For example, mType 23 yields the province_city string, and any unlisted code falls back
        // to the province label below.
        switch (mTemplateControl.mType) {
            case 19:
                return getString(R.string.province);
            case 23:
                return getString(R.string.province_city);
            case 24:
                return getString(R.string.province_city_county);
        }
        return getString(R.string.province);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can null the view fields bound on the view that
        // the base class inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super drops the fragment's references to the destroyed view hierarchy.
        unbinder.unbind();
    }
}
