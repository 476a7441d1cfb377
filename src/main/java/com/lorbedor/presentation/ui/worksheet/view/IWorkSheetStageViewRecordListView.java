package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract implemented by WorkSheetStageViewRecordListFragment.
 */
public interface IWorkSheetStageViewRecordListView extends IBaseView {

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> permissionArrayList);

    void intoErrorActivity(int type, String tips);

    void renderAllStageData(WorkSheetRecordHistoryEntity recordHistoryEntity);

    void renderMoreData(WorkSheetRowStage workSheetRowStage, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity);

    void dragSuccess(boolean needUpdteStage);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail detail, WorksheetTemplateControl control, WorkSheetRowBtn clickData, boolean isAddAndHaveRoleToaddRel, RowDetailData editRowDetail);

    WorkSheetRowStage getCurrentKanban();
}
