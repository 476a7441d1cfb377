/*
 * Declares the view that lists print and export templates and opens a Word, PDF or Excel preview
 * for one control of one row, or starts printing.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface ISelectRowPrintExportModelView extends IBaseView {

    void renderModelList(ArrayList<WorkSheetPrintModel> printModels);

    void intoWordPreview(String controlId, String rowId);

    void intoPdfPreview(String controlId, String rowId);

    void intoExcelPreview(String controlId, String rowId);

    /**
     * Printing takes the whole chosen model, while the preview methods take only a control id and
     * a row id.
     */
    void intoPrint(WorkSheetPrintModel printModel);

}
