package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.ArrayList;

/**
 * The schedule search view, as its presenter sees it.
 */
public interface IScheduleSearchView extends IBaseView {
    void loadSchedule(ArrayList<ScheduleDetail> scheduleDetails);

    void showNoSearchData();

    void showAddMemberSuccess(ScheduleDetailVM mScheduleDetailVM);
}
