package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * What the schedule create or edit view asks of its presenter.
 */
public interface IScheduleCreateOrEditPresenter extends IPresenter {
    void setScheduleDescription(String description);

    void init(ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> contacts, String defaultDate, int viewType, String description, Class clazz, String id);

    void setScheduleName(String name);

    boolean isOwnerOfSchedule();

    boolean isMemberOfSchedule();

    int getJoinedMembersCount();

    void launchMemberPage();

    void launchCategoryPage();

    void createSchedule(SchedulePageData schedulePageData);

    void editSchedule(SchedulePageData schedulePageData);

    void updateMemberReconfirm();

    boolean isChildCalendar();

    boolean isCreating();

    boolean isRecur();

    boolean isSelectRecur();

    boolean isAllCalendar();

    boolean isShowScheduleUserCount();

    int getCategoryColor();

    void updatePrivate(boolean isPrivate);

    void setLastValidEndTime(Calendar calendar);

    boolean isScheduleEdited(SchedulePageData schedulePageData);

    void saveDataRemote(SchedulePageData schedulePageData);

    void updateShareSwitch();

    void selectScheduleCategory(ScheduleSelectCategoryEvent event);

    void updateScheduleRemindRemote(int remindTime, int remindType);

    void checkUserPhone();

    Calendar getLastValidEndTime();

    boolean hasCompanies();
}
