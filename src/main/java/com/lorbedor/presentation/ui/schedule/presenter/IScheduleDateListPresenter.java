package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the schedule date list view asks of its presenter.
 */
public interface IScheduleDateListPresenter extends IPresenter {
    void init(int listType, int roleType, List<Contact> contacts);

    void loadAllSchedules(Date date);

    void loadMoreSchedules();

    void loadBeforeSchedules();

    void addMembers(ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> contactList);
}
