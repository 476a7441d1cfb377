package com.lorbedor.presentation.ui.worksheet.view;

import android.view.MotionEvent;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;

/**
 * View contract implemented by WorkSheetStageViewRecordListFragment.
 */
public interface IWorkSheetStageViewRecordListView extends INewWorkSheetViewRecordListView {

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void renderAllStageData(WorkSheetRecordHistoryEntity recordHistoryEntity);

    void renderMoreData(WorkSheetRowStage workSheetRowStage, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity);

    void dragSuccess(boolean needUpdteStage);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail);

    WorkSheetRowStage getCurrentKanban();

    boolean dispatchTouchEvent(MotionEvent event);
}
