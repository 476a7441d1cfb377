package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.MultipleLevelControlSelectDialogPresenter.
 */
public interface IMultipleLevelControlSelectDialogPresenter extends IPresenter {
    void getWorkSheetDetail(String projectId, String worksheetId);
}
