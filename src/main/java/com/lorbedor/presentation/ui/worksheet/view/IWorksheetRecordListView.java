/*
 * Declares the callbacks a worksheet record list screen implements, on top of IBaseView, so that
 * other code can hand it results without knowing its widgets. The arguments carry record pages and
 * single rows, worksheet details and templates, saved filter lists and filter items, and
 * relevance-row details with the control and row button they belong to. Since only signatures are
 * declared, each implementer decides how it shows these values and in what order it expects the
 * calls.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IWorksheetRecordListView extends IBaseView {

    /**
     * The id is a boxed Integer, so a caller can pass null here, and the implementer has to allow
     * for that.
     */
    void showTransferDialog(Integer id, String filterModel);

    void clearRemarkString();

    void showDeleteWorksheetSuccess();

    void updateValue(int parentPos, int pos, WorksheetRecordListEntity entity);

    /**
     * One call delivers a page of records together with its page index, a flag for whether more
     * pages can follow, and a flag for whether the page belongs to a new query.
     */
    void loadData(List<WorksheetRecordListEntity> data, int pageIndex, boolean canLoadMore, boolean newQuery);

    void updateRow(int position, WorksheetRecordListEntity entity);

    void setWorksheetInfo(WorkSheetDetail workSheetInfo);

    void updateEntityName(String reason);

    void setMoreItemVisible(int position, boolean visible);

    void setTemplate(WorksheetTemplateEntity data);

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> data);

    void refreshFilterData(WorksheetRecordFilter filter);

    void renderFilterItems(WorkSheetFilterItemData data);

    void showFilterDialog();

    void refreshFilterList();

    void createFilterSuccess(WorkSheetFilterList data);

    /**
     * The result is a boxed Boolean, so null is a value an implementer can receive alongside true
     * and false.
     */
    void startProcessResult(Boolean result, WorkSheetRowBtn rowBtn);

    void intoErrorActivity(int errorCode, String message);

    void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail worksheet, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData rowData);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail data, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRowBtn workSheetRowBtn, boolean canCreateRow, RowDetailData rowDetail);

    void renderRelevanceRow(RowDetailData data, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData rowData);

    void renderRelevanceRowAndEdit(RowDetailData data, WorksheetTemplateControl worksheetTemplateControl, WorkSheetRelevanceRowData rowData, WorkSheetRowBtn rowBtn);

    /**
     * Two overloads share this name, and callers pick one by arity: this one takes only the added
     * rows, and the next one also takes a position.
     */
    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> data);

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> rows, int position);

    void showLoadMoreError(boolean refresh);
}
