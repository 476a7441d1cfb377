package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.WorkSheetReportDetailViewPagerPresenter.
 */
public interface IWorkSheetReportDetailViewPagerPresenter extends IPresenter {
    void getReportList(String worksheetId, boolean getSystem, int maxNum);
}
