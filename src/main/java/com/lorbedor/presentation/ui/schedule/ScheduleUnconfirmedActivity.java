package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

/**
 * Lists the schedule invitations still to be confirmed, in a ScheduleUnconfirmedFragment; clazz and id tag the accept and refuse events, and mScheduleId is the invitation to show first.
 */
public class ScheduleUnconfirmedActivity extends BaseActivityV2 {

    Class clazz;

    String id;

    String mScheduleId;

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
        setTitle(R.string.schedule_unconfirmed);
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, Bundler.scheduleUnconfirmedFragment().clazz(clazz).id(id).mScheduleId(mScheduleId).create())
                .commit();
    }
}
