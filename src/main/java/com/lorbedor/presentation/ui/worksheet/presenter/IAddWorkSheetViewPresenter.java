package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.AddWorkSheetViewPresenter.
 */
public interface IAddWorkSheetViewPresenter extends IPresenter {
    void saveWorksheetView(String viewId, String appId, int viewType, String viewName, String viewIcon, String iconColor, String projectId, String entityId, boolean isPrivate, String coverCid, boolean isDefault, String fields, int showControlName, String sortCid, int sortType, boolean fastFilter, String advancedSetting, String updateFieldKey);

    void getTemplateIntoEdit(String appId);

    void copyWorksheetView(String appId, String viewId);

    void deleteWorksheetView(WorkSheetView workSheetView, String appId);
}
