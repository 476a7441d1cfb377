package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.WorkSheetReportDetailPresenter.
 */
public interface IWorkSheetReportDetailPresenter extends IPresenter {
    void loadReportDetail(WorkSheetReport report);

    void getFilterDetail(WorkSheetReport report);

    void getWorkSheetDetail(String appId);

    void getShareEntity(String shareId);
}
