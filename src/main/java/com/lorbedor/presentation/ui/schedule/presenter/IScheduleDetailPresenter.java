package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.ArrayList;

/**
 * What the schedule detail view asks of its presenter.
 */
public interface IScheduleDetailPresenter extends IPresenter {
    void init(ScheduleDetailVM scheduleDetailVM, String subId, String scheduleRecurTime, Class clazz, String id);

    void loadData();

    ScheduleCategoryVM getScheduleCategory();

    int getJoinedMembersCount();

    int getAttachmentCount();

    boolean isShare();

    int getRemindTime();

    void setRemindTime(int mRemindTime);

    int getReminderType();

    void setReminderType(int reminderType);

    void updatePrivate(boolean isPrivate);

    void startShare();

    void confirmDeleteSchedule();

    void deleteScheduleRemote();

    void exitScheduleRemote();

    void confirmExitSchedule();

    boolean isRecurSchedule();

    boolean isChildCalendar();

    boolean isOwnerOfTheSchedule();

    boolean isNoneOfTheSchedule();

    boolean isMemberOfTheSchedule();

    String getRemindText();

    void selectRepeatMode(int which);

    void gotoScheduleFilesPage();

    void gotoScheduleEditPage();

    void gotoScheduleMembersPage();

    boolean isNeedShowRepeatDialog();

    void rejectInvitation(String reason);

    void acceptInvitation();

    void updateShareSwitch();

    void updateScheduleCategoryRemote(String categoryId);

    void updateScheduleRemindRemote(int remindTime, int type);

    void getCommentsCount(String id);

    void addMembers(ArrayList<Contact> contacts, ArrayList<ScheduleUser> scheduleUsers);

    void checkUserPhone();

    void updateMobileRemind(boolean isVoiceRemind);

    void searchAddress(String address);

    ScheduleDetailVM getScheduleDetailVM();

    boolean hasCompanies();
}
