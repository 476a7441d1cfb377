package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.Date;
import java.util.List;

/**
 * The schedule date list view, as its presenter sees it.
 */
public interface IScheduleDateListView extends IBaseView {
    void showData(List<IScheduleListItem> list);

    void showMoreData(List<IScheduleListItem> list);

    void showBeforeDta(List<IScheduleListItem> list);

    void selectSchedule(ScheduleDetailVM itemVM);

    void showLoadMoreDate(Date endDate, boolean hasMore);

    void showBeforeDate(Date startDate, boolean hasMore);

    void setTodayScheduleItemPosition(int position);

    Class getHostClass();

    void updateTitle();

    void showLoadState(boolean state);

    void showAddMemberSuccess(ScheduleDetailVM mScheduleDetailVM);

    int getCurMonth();

    void setCurMonth(int curMonth);
}
