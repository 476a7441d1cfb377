package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.WorkSheetReportListPresenter.
 */
public interface IWorkSheetReportListPresenter extends IPresenter {
    void getReportList(String worksheetId, boolean getSystem, boolean isLoadMore);
}
