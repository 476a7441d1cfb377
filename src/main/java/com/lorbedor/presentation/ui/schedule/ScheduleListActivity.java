package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;

/**
 * Lists schedules in a ScheduleListFragment, e.g. those that conflict with an invitation.
 */
public class ScheduleListActivity extends BaseActivityV2 {

    String startDate;

    String endDate;

    /**
     * Passed on to ScheduleListFragment; 1 lists the schedules that overlap startDate - endDate.
     */
    int type;

    Class clazz;

    String id;

    ArrayList<Contact> members;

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
        setTitle(type == 1 ? getString(R.string.schedule_time_conflict) : getString(R.string.schedule));
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, Bundler.scheduleListFragment(clazz, id, type).startDate(startDate).endDate(endDate).members(members).create())
                .commit();
    }
}
