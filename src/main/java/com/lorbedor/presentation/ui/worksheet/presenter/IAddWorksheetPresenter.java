package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.AddWorksheetPresenter.
 */
public interface IAddWorksheetPresenter extends IPresenter {
    void getWorksheetTemplate();
}
