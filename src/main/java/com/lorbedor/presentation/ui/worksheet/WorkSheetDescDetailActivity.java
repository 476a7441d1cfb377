/*
 * Screen that shows one worksheet template control: its name as the title and its description in a
 * TextView. mControl has to be set before setView runs, and the companion bundler's Parser.into
 * sets it from the m_control extra. The TextView is bound right after the base onCreate.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

public class WorkSheetDescDetailActivity extends BaseActivityV2 {

    TextView mTvDesc;

    WorksheetTemplateControl mControl;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_desc_detail;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        // This needs mControl to be non-null, because Parser.into assigns it only when the
        // m_control extra is present.
        setTitle(mControl.mControlName);
        mTvDesc.setText(mControl.mDesc);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }
}
