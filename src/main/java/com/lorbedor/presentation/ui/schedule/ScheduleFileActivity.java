package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.data.model.net.schedule.ScheduleFile;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;

/**
 * Shows the attachments of the schedule mScheduleId in a ScheduleFilesFragment.
 */
public class ScheduleFileActivity extends BaseActivityV2 {

    ArrayList<ScheduleFile> mFiles;

    String mScheduleId;

    String mScheduleName;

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
        setTitle(R.string.schedule_files);
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.common_container, Bundler.scheduleFilesFragment(mFiles, mScheduleId, mScheduleName).create())
                .commit();
    }
}
