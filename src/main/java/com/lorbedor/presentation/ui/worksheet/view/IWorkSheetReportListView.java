package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by WorkSheetReportListFragment.
 */
public interface IWorkSheetReportListView extends IBaseView {

    void showEmptyView();

    void hideEmptyView();

    void renderData(WorkSheetReportListData mWorkSheetReportListData, boolean isLoadMore, boolean isCanLoad);

    void renderReportDetailError(WorkSheetReport mWorkSheetReport);

    void renderReportDetail(WorkSheetReport mWorkSheetReport, WorkSheetReportDetail mWorkSheetReportDetail);
}
