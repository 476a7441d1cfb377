package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.WorkSheetGroupFilterRowListPresenter.
 */
public interface IWorkSheetGroupFilterRowListPresenter extends IPresenter {
    void getNewViewPermission(String appId, String worksheetId, String viewId);
}
