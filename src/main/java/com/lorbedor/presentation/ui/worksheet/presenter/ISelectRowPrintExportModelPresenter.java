/*
 * Declares a presenter contract for choosing a print or export template and producing files from
 * it. Both PDF and Word paths take the row, sheet, template and project ids plus a file path.
 * Every method is void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectRowPrintExportModelPresenter extends IPresenter {

    /**
     * Takes both a worksheetId and a workSheetId String before rowId. Since all four parameters
     * are Strings, the order must be kept by the caller.
     */
    void getModelList(String worksheetId, String workSheetId, String rowId, String projectId);

    void addLog(String templateId, String worksheetId, String rowId);

    void getCodePrintAndIntoPrint(WorkSheetPrintModel printList, String targetId, String workSheetId, String templateId, String projectId);

    /**
     * isEdit is a String, not a boolean.
     */
    void getPrintPdfPath(String rowId, String workSheetId, String templateId, String projectId, String isEdit, String filePath);

    /**
     * Same parameter list as getPrintPdfPath above.
     */
    void getPrintWordPath(String rowId, String workSheetId, String templateId, String projectId, String isEdit, String filePath);

    /**
     * Takes the model first and an int type before filePath, covering both formats in one call.
     */
    void getPrintWordPdfPathByNet(WorkSheetPrintModel model, String rowId, String workSheetId, String templateId, String projectId,
                                  int type, String filePath);
}
