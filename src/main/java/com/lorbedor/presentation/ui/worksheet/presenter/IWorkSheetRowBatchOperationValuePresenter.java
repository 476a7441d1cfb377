package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter contract implemented by impl.WorkSheetRowBatchOperationValuePresenter.
 */
public interface IWorkSheetRowBatchOperationValuePresenter extends IPresenter {
    void updateNewValue(String workSheetId, ArrayList<String> selectIds, String viewId, String appId, WorksheetTemplateControl control, String newValue);
}
