package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.net.schedule.ScheduleCommentCount;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * The schedule detail screen, as its presenter sees it.
 */
public interface IScheduleDetailView extends IBaseView {
    void updateTitleBarColor(int color);

    void showScheduleNotExist();

    void showOtherPrivatePage();

    void updatePrivateShow(boolean hasCompany, boolean isCreator, boolean isPrivate);

    void share(String title, String text, String url);

    void showShareClosedOfCreatorDialog(String title, String content, String positiveText);

    void showShareClosedOfMemberDialog(String title, String content);

    void delete(String title);

    void exit(String title);

    void gotoScheduleFiles(ArrayList<ScheduleFile> files);

    void gotoScheduleEditPage(ScheduleDetailVM scheduleDetailVM);

    void gotoScheduleMembersPage(ScheduleDetailVM scheduleDetailVM);

    void updatePageEnabled(boolean enabled);

    void setCategoryShow(boolean show);

    void updatePageShow(ScheduleDetailVM scheduleDetailVM);

    void updateMenuShow();

    void updateParticipantPeopleCount(ScheduleDetailVM scheduleDetailVM);

    void renderCount(ScheduleCommentCount scheduleCommentCount);

    void showNoPhoneDialog();

    void updateMobileRemindShow();

    void openVoiceRemind();
}
