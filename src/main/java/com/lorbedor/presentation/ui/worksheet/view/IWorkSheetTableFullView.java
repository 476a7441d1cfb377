package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract implemented by WorkSheetTableViewFullActivity.
 */
public interface IWorkSheetTableFullView extends IBaseView {

    void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> list);

    void setWorksheetInfo(WorkSheetDetail worksheetInfo);

    void updateEntityName(String entityName);

    void loadData(ArrayList<WorksheetRecordListEntity> list, int pageIndex, boolean hasNextPage, boolean refresh);

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists);

    void showFilterDialog();

    void refreshFilterList();

    void createFilterSuccess(WorkSheetFilterList workSheetFilterList);

    String getEventBusId();

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordEntities);
}
