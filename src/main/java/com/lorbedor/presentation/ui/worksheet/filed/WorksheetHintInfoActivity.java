package com.lorbedor.presentation.ui.worksheet.filed;

import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

/**
 * Shows the explanation text of a field type, as handed over by the field editor.
 */
public class WorksheetHintInfoActivity extends BaseActivityV2 {

    TextView mTvValue;

    @Arg
    String mHitInfo;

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
        return R.layout.activity_worksheet_hint_info;
    }

    @Override
    protected void setView() {
        setTitle(R.string.description);
    }

    @Override
    protected void initData() {
        mTvValue.setText(mHitInfo);
    }
}
