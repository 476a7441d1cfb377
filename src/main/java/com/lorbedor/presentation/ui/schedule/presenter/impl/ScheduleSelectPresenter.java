package com.lorbedor.presentation.ui.schedule.presenter.impl;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSelectPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleSelectView;

/**
 * Presenter of the schedule picker; its fragments load the schedules, so this adds nothing to the
 * base lifecycle.
 */
public class ScheduleSelectPresenter<T extends IScheduleSelectView> extends BasePresenter<T> implements IScheduleSelectPresenter {
}
