/*
 * A view contract on IBaseView for a list of worksheet rows. Void members take row entities,
 * worksheet definitions, relevance row data and share ids, or report deletes, adds and load-more
 * outcomes. getEventBusId is the only getter. Several results carry a list position or an
 * isLoadMore flag, so the caller can report where in the list a change applies.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetRowListFragmentView extends IBaseView {

    /**
     * The isAdd and isBatch flags travel with the history entity.
     */
    void renderRowEntity(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, boolean isAdd, boolean isBatch);

    void renderWorkSheetDetail(WorkSheetDetail detail);

    void showLoadMoreError(boolean needClear);

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> workSheetRowItems, WorkSheetRecordHistoryEntity history);

    /**
     * Takes only a position, whereas deletesSuccess below takes a row id, a position and the
     * control concerned.
     */
    void deleteRowSuccess(int position);

    /**
     * Has the same parameters as the record-detail version plus a trailing String id.
     */
    void renderRelevanceWorkSheetDetail(WorkSheetDetail worksheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, boolean isEdit, RowDetailData rowDetailData, String id);

    void refreshButtonShow();

    void deletesSuccess(String rowId, int position, WorksheetTemplateControl control);

    void refreshEmpty();

    /**
     * Takes the new entities with a parallel list of row ids and an isLoadMore flag.
     */
    void newAddRowSuccess(ArrayList<WorksheetRecordListEntity> workSheetRowItems, ArrayList<String> rowIds, boolean isLoadMore);

    /**
     * Takes two lists of the same type: the added row data and the updated row data.
     */
    void addSuccess(ArrayList<WorkSheetRelevanceRowData> rowDatas, ArrayList<WorkSheetRelevanceRowData> updateRowDatas);

    void clearRemarkString();

    void clearList();

    void startProcessResult(Boolean processResult, WorkSheetRowBtn workSheetRowBtn);

    void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData relevanceRowData);

    void addRelevanceRowData(WorkSheetRelevanceRowData relevanceRowData);

    /**
     * Like newAddRowSuccess, carries an isLoadMore flag next to the entity list.
     */
    void deleteNewRowSuccess(ArrayList<WorksheetRecordListEntity> worksheetRecordListEntities, boolean isLoadMore);

    void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceRowData, WorkSheetRowBtn btn);

    void renderShareInfo(WorkSheetShareIds workSheetShareIds);

    void renderLongClickRelevanceDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl worksheetControl, String rowForm, String worksheetId);

    String getEventBusId();
}
