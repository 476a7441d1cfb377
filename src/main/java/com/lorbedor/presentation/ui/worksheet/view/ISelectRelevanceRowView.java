/*
 * Declares the view for choosing related rows of a worksheet, built on the load-more view
 * contract. Setter and render methods push in the worksheet template, the relation controls,
 * record lists, worksheet, app and share details, and the outcome of adding a record. Getter
 * methods hand back the view's current sort, filters, relevance search, fast filter and selected
 * records, so a request can be built from what the user has set on screen.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public interface ISelectRelevanceRowView extends IBaseLoadMoreView {

    void setTemplate(WorksheetTemplateEntity data);

    void setRelationControls(ArrayList<WorksheetTemplateControl> items);

    void setOrginDatalist(List<WorksheetRecordListEntityVM> datalist);

    void setWorkSheetDetail(WorkSheetDetail detail);

    /**
     * The array comes with a separate int max, so the count limit travels beside the data.
     */
    void setDatas(String[] datas, int max);

    void addRelevanceRowData(WorkSheetRelevanceRowData data, ArrayList<WorksheetTemplateControl> relationList);

    /**
     * The list size is passed on its own next to the list.
     */
    void setList(List<WorksheetRecordListEntityVM> list, int listSize);

    /**
     * isSuccess gives the outcome of the add, and opeationType and isPartial describe how it was
     * done.
     */
    void renderAddSuccess(WorkSheetRecordHistoryEntity record, boolean isSuccess, int opeationType, boolean isPartial);

    void renderWorkSheetDetail(WorkSheetDetail sheetDetail);

    void renderAppDetail(AppDetailData data);

    void renderShareInfo(WorkSheetShareIds workSheetShareIds);

    /**
     * Sort, filter and search state all come back as JSON strings rather than as objects.
     */
    String getSortJsonString();

    ArrayList<WorksheetRecordListEntity> getSelectedList();

    void refreshEmptyShow();

    String getFilterControlItemsJson();

    String getRelevanceSearchJson();

    /**
     * The fast filter, unlike the others, is returned as a WorkSheetFilterItem object.
     */
    WorkSheetFilterItem getFastFilterItem();

    void showNoPermission();

}
