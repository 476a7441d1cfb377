package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.WorkSheetFilePresenter.
 */
public interface IWorkSheetFilePresenter extends IPresenter {
    void getUserRootExist(String filePath);

    void setSourceId(String sourceId);
}
