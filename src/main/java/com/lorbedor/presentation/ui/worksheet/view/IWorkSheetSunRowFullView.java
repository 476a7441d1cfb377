/*
 * A small view contract on IBaseView for a full-view sub-row editor. It reads state back through
 * the project id, worksheet id, dynamic row detail and controls getters, and receives worksheet
 * detail, formula values and add results through void methods.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetSunRowFullView extends IBaseView {
    /**
     * Takes a WorkSheetDetail only, with no row data.
     */
    void renderNewAddDetail(WorkSheetDetail workSheetDetail);

    RowDetailData getRowDetailDataDymanic();

    ArrayList<WorksheetTemplateControl> getControls();

    void formaluteCurrentControlValue(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls, boolean needFormulate, boolean jumpOtherControl);

    /**
     * A narrower form of the record-detail allowAddSunRelevance, without the login flag or sub-row
     * data.
     */
    void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail, int position, String id);

    void addRowDetailSystemFileds(RowDetailData rowData);

    String getProjectId();

    void addQuerySunRowsSuccess(ArrayList<WorksheetRecordListEntity> recordListEntities, WorkSheetRecordHistoryEntity history, WorksheetTemplateControl control);

    String getWorkSheetId();

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> workSheetRowItems, WorkSheetRecordHistoryEntity history, int position, String rowId);
}
