package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * The member list of a schedule: removing, re-inviting and adding members.
 */
public interface IScheduleMemberPresenter extends IPresenter {
    void init(ScheduleDetailVM scheduleDetailVM);

    boolean isCreator(String contactId);

    boolean isCreatingSchedule();

    boolean isOwnerOfSchedule();

    boolean isMemberOfTheSchedule();

    boolean isNeedShowRepeatDialog();

    void setIsAllCalendar(boolean isAllCalendar);

    void gotoAddContactsPage();

    void deleteMember(String userId, String emailUserId, String thirdUserId);

    void reInviteMember(String userId);
}
