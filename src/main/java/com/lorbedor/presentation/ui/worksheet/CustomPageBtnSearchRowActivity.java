/*
 * Hosts the frame_container layout and has no presenter, injection or data loading of its own.
 * onCreate binds mFrameContainer through ButterKnife, so the field is assigned only after
 * super.onCreate returns.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

public class CustomPageBtnSearchRowActivity extends BaseActivityV2 {

    FrameLayout mFrameContainer;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frame_container;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
