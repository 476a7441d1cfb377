package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.Calendar;
import java.util.List;

/**
 * What the schedule calendar view asks of its presenter.
 */
public interface IScheduleCalendarPresenter extends IPresenter {
    void init(int type, List<Contact> list, Class clazz, String id);

    void loadMonthSchedules(Calendar calendar, boolean isClearData, int year, int month);
}
