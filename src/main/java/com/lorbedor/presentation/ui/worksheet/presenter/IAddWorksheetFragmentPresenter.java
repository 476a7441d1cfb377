package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.AddWorksheetFragmentPresenter.
 */
public interface IAddWorksheetFragmentPresenter extends IPresenter {
    void getWorksheetTemplates(String id, String companyId);
}
