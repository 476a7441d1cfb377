/*
 * View contract for the data of a multi-level select dialog. The view gets one page of rows with a
 * total count and flags for scroll-append and grouping, gets search results, is linked to its
 * hosting dialog fragment, and supplies its top filters as a string.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IMultipleLevelSelectDatasView extends IBaseView {
    void loadData(List<WorksheetRecordListEntity> rows, int totalCount, boolean isScrollLoadMore, boolean isGroup);

    void loadSearchData(ArrayList<WorksheetRecordListEntity> rows);

    void setContainerView(MultipleLevelControlSelectDialogFragment fragment);

    String getTopFilters();
}
