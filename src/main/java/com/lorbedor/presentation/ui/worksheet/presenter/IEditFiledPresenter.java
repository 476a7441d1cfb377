package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter contract implemented by impl.EditFiledPresenter.
 */
public interface IEditFiledPresenter extends IPresenter {
    void getTemplateFiled(String worksheetId, String projectId);

    void saveTemplate(String sourceId,String appId, String worksheetId,int openAppId, String description, ArrayList<WorksheetTemplateControl> list, ArrayList<String> row2IdCaches);
}
