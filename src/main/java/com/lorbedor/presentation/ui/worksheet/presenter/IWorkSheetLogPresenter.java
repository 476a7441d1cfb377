package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.WorkSheetLogPresenter.
 */
public interface IWorkSheetLogPresenter extends IPresenter {
    void setRowId(String rowId);

    void setWorkSheetId(String worksheetId);
}
