/*
 * Screen that hosts one result fragment in a shared container layout and passes along the control,
 * class and event bus id it received as launch extras. initInjector fills those three fields
 * through Bundler. setView then titles the screen from the control's name and puts a fragment
 * built from the same three values into the container.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectApiDropDownResultFragment;

import in.workarounds.bundler.Bundler;

public class SelectApiDropDownActivity extends BaseActivityV2 {

    FrameLayout mCommonContainer;

    WorksheetTemplateControl mControl;

    Class mClass;

    String mEventBusId;

    private SelectApiDropDownResultFragment mSelectApiDropdownFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Without a control the title is the empty string, not a null title.
        setTitle(mControl != null ? mControl.mControlName : "");
        // The fragment is created from the injected fields, so initInjector must have run before
        // setView for it to receive them.
        mSelectApiDropdownFragment = Bundler.selectApiDropDownResultFragment(mControl, mClass, mEventBusId).create();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, mSelectApiDropdownFragment)
                .commitAllowingStateLoss();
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
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }
}
