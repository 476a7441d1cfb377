package com.lorbedor.presentation.ui.schedule;

import android.widget.FrameLayout;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;

/**
 * Shows the members of the schedule mScheduleDetailVM in a ScheduleMemberFragment; the fragment
 * sets the title and handles every change.
 */
public class ScheduleMemberActivity extends BaseActivityV2 {

    ScheduleDetailVM mScheduleDetailVM;

    @BindView(R.id.common_container)
    FrameLayout mCommonContainer;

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
        setTitle(R.string.schedule_member);
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, Bundler.scheduleMemberFragment(mScheduleDetailVM).create())
                .commit();
    }
}
