package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter contract implemented by impl.WorkSheetRecordDetailPresenter.
 */
public interface IWorkSheetRecordDetailPresenter extends IPresenter {
    void getWorkSheetInfo(String worksheetId);

    void createWorkSheetRow(String worksheetId, ArrayList<WorksheetTemplateControl> templates, String draftId);

    void getRowById(String worksheetId, String rowId, int queryType);

    void getNodeDetail(String nodeId);

    void updateRow(String worksheetId, String rowId, ArrayList<WorksheetTemplateControl> templates, ArrayList<Integer> indexes);

    void updateRowTitle(String worksheetId, String rowId, WorksheetTemplateControl t, String title);

    void getMemberPermission(String worksheetId);

    void deleteRow(String worksheetId, String rowId);

    void restoreRow(String worksheetId, String rowId);

    void removeRowCompletely(String worksheetId, String rowId);

    void getRowsByIds(String worksheetId, String rowIds, String controlId);
}
