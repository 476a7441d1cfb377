package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by CustomPageReportListViewPagerActivity, WorkSheetReportDetailViewPagerActivity.
 */
public interface IWorkSheetReportDetailViewPagerView extends IBaseView {

    void renderData(WorkSheetReportListData data);

    void goToPrevious();

    void goToNext();
}
