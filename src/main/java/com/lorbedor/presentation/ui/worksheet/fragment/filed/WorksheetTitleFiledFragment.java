/*
 * Supplies the title field editor's layout and default title, and returns the mTemplateControl
 * that Bundler.inject fills from the fragment arguments. It adds no behaviour to setView or
 * initData beyond the base class.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.view.View;
import android.widget.RelativeLayout;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

public class WorksheetTitleFiledFragment extends BaseFiledFragment {

    RelativeLayout mRlInputMust;
    View mFengexian;

    WorksheetTemplateControl mTemplateControl;
    String mId;
    Class mClass;

    @Override
    protected void initInjector() {
        // Copies mTemplateControl, mId and mClass out of the fragment arguments.
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_title;
    }

    @Override
    protected void setView() {
        super.setView();
    }

    @Override
    protected void initData() {
        super.initData();

    }
    
    @Override
    public String getDefaultFiledTitle() {

        // Shown as the field title when the base class needs a default.
        return getString(R.string.title);

    }

    @Override
    public String getDefaultFiledValue() {
        // A title field has no default value, so an empty string is returned.
        return "";
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used.
        return null;
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }
}
