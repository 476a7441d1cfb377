package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * Explains how to subscribe to the schedule calendar from another calendar app.
 */
public class ScheduleSubscribeActivity extends BaseActivityV2 {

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
        return R.layout.activity_common_container;
    }

    @Override
    protected void setView() {
        setTitle(R.string.schedule_subscribe);
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, Bundler.scheduleSubscribeFragment().create())
                .commit();
    }
}
