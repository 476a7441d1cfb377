package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract implemented by QuickSearchFiledFragment, QuickSelectOptionRelevanceListFragment.
 */
public interface IQucikSearchFiledView extends IBaseView {

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void setList(List<WorksheetRecordListEntity> list, WorkSheetFilterItem workSheetFilterItem);

    void setLoading(boolean isLoading);

    void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists);
}
