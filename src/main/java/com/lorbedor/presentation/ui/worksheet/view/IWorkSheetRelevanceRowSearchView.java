package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract implemented by WorkSheetRelevanceRowSearchActivity.
 */
public interface IWorkSheetRelevanceRowSearchView extends IBaseView {

    void showLoadMoreError(boolean loadMoreError);

    void renderRowEntity(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, boolean fromPullToRefresh, boolean loadMoreSuccess);

    void deleteNewRowSuccess(ArrayList<WorksheetRecordListEntity> result);
}
