/*
 * Declares the presenter contract, built on IPresenter, that a worksheet row list screen calls for
 * relation rows, linked record details, adding and deleting rows, templates and starting
 * processes. Every method returns void, so none hands a result back to its caller directly, and
 * whatever an implementation produces has to travel some other way. Several methods take long runs
 * of adjacent parameters of the same type, so argument order is the main thing a caller can get
 * wrong without the compiler noticing.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetRowListFragmentPresenter extends IPresenter {

    /**
     * Takes a single RowDetailData plus a rowId String; the same-named method in
     * IWorksheetRecordListPresenter ends with a WorksheetRecordListEntity instead, so the two are
     * not interchangeable.
     */
    void getRelevanceWorkSheetDetailInfo(String worksheetId, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, boolean isOrginDetail, RowDetailData rowDetail,String rowId);

    void getRelevanceMultipleWorkSheetDetailInfo(String worksheetId, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData relevanceRowData);

    void getShareInfoByShareId(String id);

    void getRowByInnerUrl(String url);

    void setFourSpecialValue(WorksheetRecordListEntity data, WorksheetTemplateControl item);

    void setThirdSpecialValue(WorksheetRecordListEntity data, WorksheetTemplateControl worksheetTemplateControl);

    void setSpecialSubValue(WorksheetRecordListEntity data, WorksheetTemplateControl item);

    void getRowRelationRows(String worksheetId, String viewId, String rowId, boolean isSubList,
                            WorksheetTemplateControl control, boolean isEdit, WorksheetTemplateEntity templateEntity, boolean isEditChooseRowData);

    /**
     * Shares its first eight parameters, in the same order, with getRowRelationRows and appends
     * the row detail and the worksheet detail.
     */
    void getRelationSearchRelationRows(String worksheetId, String viewId, String rowId, boolean isSubList,
                                       WorksheetTemplateControl control, boolean isEdit, WorksheetTemplateEntity templateEntity, boolean isEditChooseRowData,
                                       RowDetailData rowDetail, WorkSheetDetail workSheetDetail);

    /**
     * Fourteen parameters; controllerId and from, then sortControlId and sortType, are adjacent
     * Strings, so swapping either pair still compiles.
     */
    void upodateRowRelationRows(String worksheetId, String viewId, String rowId, boolean isSubList, ArrayList<WorksheetRecordListEntity> rows, String controllerId, String from, ArrayList<String> rowIds, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateControl control, String sortControlId, String sortType, boolean isRefresh, boolean isShowResultDialog);

    void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity);

    /**
     * The order here is from, then controllerId, the reverse of controllerId, then from in
     * upodateRowRelationRows.
     */
    void addRow(String worksheetId, String viewId, WorksheetTemplateControl control, ArrayList<String> rowIds,
                ArrayList<WorksheetRecordListEntity> rowData, String from, String controllerId);

    /**
     * Receives both the list position and the rowId of the row.
     */
    void deleteRow(String worksheetId, String viewId, WorksheetTemplateControl control, int rowPosition, String rowId, String controllerId);

    void getRelevanceRowAndEdit(WorksheetTemplateControl worksheetTemplateControl,WorkSheetRelevanceRowData workSheetRelevanceRowData,WorkSheetRowBtn weexWorkSheetRowBtn, int rowPosition);

    void getRelevanceRowByIdCheck(String appId, String rowId, int rowPosition, String srcRecord, String srcControlId);

    void getWrokSheetTemplate(String templateAppId, String templateWorksheetId);

    void startProcess(String id, ArrayList<String> removeIds, WorkSheetRowBtn rowBtn);

    void startProcessWithRemark(String workId, String btnId, WorkSheetRowBtn weexWorkSheetRowBtn, String reason, String approved);

    void getRelevanceWorkSheetDetailInfoLongClick(String appId, WorksheetTemplateControl item, String worksheetId, String rowId);
}
