package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.Date;
import java.util.List;

/**
 * What the schedule list view asks of its presenter.
 */
public interface IScheduleListPresenter extends IPresenter {
    void init(int mRoleType, List<Contact> mContactList);

    void loadAllSchedules(Date beginDate);

    void loadOnlySchedules(Date beginDate);

    void loadConflictSchedules(Date beginDate, Date endDate);

    void search(String key);
}
