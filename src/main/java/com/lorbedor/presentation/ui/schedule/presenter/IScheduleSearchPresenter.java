package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.ArrayList;

/**
 * What the schedule search view asks of its presenter.
 */
public interface IScheduleSearchPresenter extends IPresenter {
    void searchSchedule(String keyword);

    void addMembers(ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> contacts);
}
