package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract implemented by OCRScanResultListActivity.
 */
public interface IOCRScanResultListView extends IBaseView {

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void renderControlRelevanceEntities(WorksheetTemplateControl control, ArrayList<WorksheetRecordListEntity> relevanceEntities, String[] datas);
}
