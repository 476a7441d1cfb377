/*
 * Sets up a department-selection field in a worksheet template. Its arguments go into mClass, mId
 * and mTemplateControl. setView hides the value, uniqueness and divider rows, shows the
 * multi-select row, and maps the radio choice onto mTemplateControl.mEnumDefault. initData then
 * sets the radios from that value. mTemplateControl is used in setView, initData and
 * getResultTemplate, so it must be injected before any of them runs. Views are bound with
 * ButterKnife in onCreateView and released in onDestroyView.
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
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

/**
 * 部门字段配置页面
 */
public class WorksheetDepartmentFiledFragment extends BaseFiledFragment {

    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;

    View mDivider;
    DrawableBoundsRadioButton mRbSingle;
    DrawableBoundsRadioButton mRbMulti;
    RadioGroup mRadioGroup;
    LinearLayout mLlMultiSelect;
    LinearLayout mLlNotAllowSame;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_stuff;
    }

    @Override
    protected void setView() {
        super.setView();
        mLlValue.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        mTvValuePreview.setBackground(null);
        // Four dp of padding above and below, none at the sides, since the background was just
        // removed.
        mTvValuePreview.setPadding(0, DisplayUtil.dp2Px(4), 0, DisplayUtil.dp2Px(4));
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rb_single maps to 1, including -1, which RadioGroup passes
                // when the check is cleared.
                if (checkedId == R.id.rb_single) {
                    mTemplateControl.mEnumDefault = 0;
                } else {
                    mTemplateControl.mEnumDefault = 1;
                }
            }
        });
        mLlMultiSelect.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        mTvFiledTextValue.setText(getString(R.string.select_department));
        // Only 0 selects single; any other stored value, such as 2, checks the multi button. If
        // the setView listener is already registered, that choice is written back as 1.
        if (mTemplateControl.mEnumDefault == 0) {
            mRbSingle.setChecked(true);
        } else {
            mRbMulti.setChecked(true);
        }
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.department_selection);
    }

    @Override
    public String getDefaultFiledValue() {
        // An empty default value leaves no placeholder text.
        return "";
    }

    @Override
    public WorksheetTemplateControl getResultTemplate() {
        // Each call overwrites the hint on the shared template object that getTemplateControl also
        // returns.
        mTemplateControl.mHint = getString(R.string.select_department);
        return mTemplateControl;
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base view exists and keeps the unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
