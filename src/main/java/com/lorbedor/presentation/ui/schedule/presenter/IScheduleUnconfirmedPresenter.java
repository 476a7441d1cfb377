package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * What the schedule unconfirmed view asks of its presenter.
 */
public interface IScheduleUnconfirmedPresenter extends IPresenter {
    void rejectInvitation(int position, ScheduleDetailVM scheduleDetailVM, String refuseReason);

    void acceptInvitation(int position, ScheduleDetailVM scheduleDetailVM);

    void checkUserPhone();

    void init(Class aClass, String id);
}
