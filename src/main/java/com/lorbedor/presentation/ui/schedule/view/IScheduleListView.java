package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import java.util.List;

/**
 * The schedule list view, as its presenter sees it.
 */
public interface IScheduleListView extends IBaseView {
    void refreshPage();

    void showSchedules(List<ScheduleDetailVM> scheduleList);

    void showLoadingFail();

    void onScheduleCreateEvent(ScheduleCreateEvent event);

    void selectSchedule(ScheduleDetailVM schedule);
}
