package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;
import java.util.Map;

/**
 * The schedule calendar view, as its presenter sees it.
 */
public interface IScheduleCalendarView extends IBaseView {
    void showSchedules(Map<String, List<ScheduleDetailVM>> schedules , int year, int month);

    void showLoadingFail(boolean isClearData);

    Class getHostClass();

    void updateTitle(int month, int year);
}
