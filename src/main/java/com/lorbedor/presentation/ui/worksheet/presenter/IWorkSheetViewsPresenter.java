package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by WorkSheetViewsPresenter.
 */
public interface IWorkSheetViewsPresenter extends IPresenter {
    void sortWorksheetView(String appId, String workSheetId, String viewIds);

    void deleteWorksheetView(WorkSheetView workSheetView, String templateAppId);

    void getWrokSheetDetail(String appId, String workSheetId);
}
