package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.SelectWorkSheetOptionPresenter.
 */
public interface ISelectWorkSheetOptionPresenter extends IPresenter {
    void saveCollection(String appId, String controlId, WorksheetTemplateControl item, String saveData);

    void getWorkSheetControlsAndSaveOption(String appId, String workSheetId, WorksheetTemplateControl control, String optionName, String projectId);
}
