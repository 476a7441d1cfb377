package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;

/**
 * The schedule create or edit view, as its presenter sees it.
 */
public interface IScheduleCreateOrEditView extends IBaseView {
    void showNoPhoneDialog();

    void updateParticipantPeople();

    void updateCategory(String categoryId, String categoryName, int categoryColor);

    void updatePageShow();

    void updateCategoryShow();

    void share(String title, String text, String url);

    void gotoScheduleCategory(ScheduleCategoryVM categoryVM);

    void gotoScheduleMember(ScheduleDetailVM vm);

    void postCreateSuccessEvent(ScheduleCreateEvent event);

    void postEditSuccessEvent(ScheduleEditEvent event);

    void updateCategoryCollapsed(boolean isCategoryCollapsed);

    void updateDescCollapsed(boolean isDescCollapsed);

    void updatePageData(SchedulePageData pageData);

    void updatePageEnabled(boolean enabled);

    void updateRecurCollapsed(boolean isRecurCollapsed);

    void updateShareCollapsed(boolean isShareCollapsed);

    void showDayDstCalendatDialog(boolean isDayTime);
}
