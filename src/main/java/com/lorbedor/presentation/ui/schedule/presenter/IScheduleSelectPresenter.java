package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter of the schedule picker.
 */
public interface IScheduleSelectPresenter extends IPresenter {
}
