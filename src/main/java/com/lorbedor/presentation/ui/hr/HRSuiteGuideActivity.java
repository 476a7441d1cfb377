package com.lorbedor.presentation.ui.hr;

import android.os.Bundle;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.hr.component.DaggerHRSuiteComponent;
import com.lorbedor.presentation.ui.hr.module.HRSuiteModule;

import in.workarounds.bundler.Bundler;

/**
 * Introduces the HR suite (attendance and approval) before it is first used.
 */
public class HRSuiteGuideActivity extends BaseActivityV2 {

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_suite_guide;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        DaggerHRSuiteComponent.builder()
                .applicationComponent(getApplicationComponent())
                .hRSuiteModule(new HRSuiteModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.hr_suite_guide_title);
        findViewById(R.id.btn_hr_suite_guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
