package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.WorksheetErrorPresenter.
 */
public interface IWorksheetErrorPresenter extends IPresenter {
    void applyJoinWorksheet(String worksheetId);
}
