package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract implemented by WorkSheetDraftActivity.
 */
public interface IWorkSheetDraftView extends IBaseView {

    void renderSheetInfo(WorkSheetDetail entity);

    void loadData(List<WorksheetRecordListEntity> list, int index, boolean hasMore, boolean isRefresh);

    void removeWorksheetRowCompleteSuccess();

    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> worksheetRecordListEntity, int index);
}
