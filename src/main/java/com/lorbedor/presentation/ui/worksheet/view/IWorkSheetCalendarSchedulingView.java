package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract implemented by WorkSheetCalendarSchedulingFragment.
 */
public interface IWorkSheetCalendarSchedulingView extends IBaseView {

    void loadData(ArrayList<WorksheetRecordListEntity> dataList, int total, boolean loadMore, boolean isBefreshed, boolean hasfront);

    void showLoadEmpty();

    void loadDataBeforeMore(ArrayList<WorksheetRecordListEntity> dataList, int total, boolean hasfront, boolean isBefrehed);
}
