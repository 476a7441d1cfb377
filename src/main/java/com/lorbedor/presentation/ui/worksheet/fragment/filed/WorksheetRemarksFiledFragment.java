/*
 * Shows a single worksheet remark entry. Its three package-private fields are filled from the
 * fragment arguments by Bundler.inject during initInjector. The title row is hidden, the default
 * title and value come from string resources, and no presenter is bound.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

public class WorksheetRemarksFiledFragment extends BaseFiledFragment {

    /**
     * Package-private so that Parser.into in this package can assign them. Each one stays null
     * when its argument key is absent.
     */
    WorksheetTemplateControl mTemplateControl;
    String mId;
    Class mClass;


    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        if (mRlTitleFiled != null) {
            mRlTitleFiled.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.remark);
    }

    @Override
    public String getDefaultFiledValue() {
        return getString(R.string.input_text_value);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remark_filed_detail;
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
