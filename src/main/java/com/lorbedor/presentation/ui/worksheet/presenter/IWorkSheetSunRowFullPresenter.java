package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;

import java.util.ArrayList;

/**
 * Presenter contract implemented by impl.WorkSheetSunRowFullPresenter.
 */
public interface IWorkSheetSunRowFullPresenter extends IPresenter {
    void getSunRelevanceControlCanAdd(WorksheetTemplateControl worksheetTemplateControl);

    void addRecord(WorkSheetRecordHistoryEntity histroy, int mSunRowInListIndex, String cControlID, String updateSunRowCtrlIds);

    void getControlSunRowWorksheetDetailIntoSelect(WorksheetTemplateControl worksheetTemplateControl);

    void addSunRowBySelectParentRow(WorksheetTemplateControl mSunRowParentControl, EventSelectRelevanceRow event);

    void addQuerySunRows(ArrayList<WorkSheetRecordHistoryEntity> list, WorksheetTemplateControl worksheetTemplateControl, WorkSheetQuery query);

    String getFormaluteCurrentControlValue(WorksheetTemplateControl originControl, ArrayList<WorksheetTemplateControl> ctrs, boolean needToFilterEmpty);
}
