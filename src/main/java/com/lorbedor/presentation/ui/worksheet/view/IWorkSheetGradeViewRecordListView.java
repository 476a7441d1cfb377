/*
 * Extends the new worksheet record list view with what a grade view needs: worksheet details,
 * filter lists and their creation, deleting and copying views, more records, batch permissions and
 * row button handling.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;

import java.util.ArrayList;

public interface IWorkSheetGradeViewRecordListView extends INewWorkSheetViewRecordListView {

    void renderWorkSheetDetail(WorkSheetDetail worksheetDetail);

    void clearRemarkString();

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> list);

    void refreshFilterList(); //选择筛选视图回调

    void createFilterSuccess(WorkSheetFilterList filterList);

    void showFilterDialog();

    void deleteViewSuccess(WorkSheetView workSheetView);

    void copyViewSuccess(WorkSheetView workSheetView);

    /**
     * Takes the loaded data, the entity it is matched against, and a page size given as a String
     * rather than a number.
     */
    void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> data, WorksheetRecordListEntity matchEntity,String pageSize);

    /**
     * Overload that keeps the current list and the list just fetched from the network as two
     * separate arguments.
     */
    void loadEntityMoreData(ArrayList<WorksheetRecordListEntity> dataList,ArrayList<WorksheetRecordListEntity> netDataList);

    /**
     * true shows the load-more control and false hides it.
     */
    void showOrHideLoadMore(boolean flag);

    void renderViewPermissionIntoBatch(WorkSheetViewPermissionData worksheetViewPermission);
    /**
     * Gets the record, its detail data and the button that was pressed, so the view can act on
     * that row.
     */
    void handleRowButtonClick(WorksheetRecordListEntity matchEntity,RowDetailData rowDetailData,WorkSheetRowBtn workSheetRowBtn);

}
