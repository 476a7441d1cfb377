package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter contract implemented by impl.WorkSheetRelevanceSearchPresenter.
 */
public interface IWorkSheetRelevanceSearchPresenter extends IPresenter {
    void getRowRelationRows(String appId, String worksheetId, String controlId, boolean removeFailControls, WorksheetTemplateControl control, boolean isLoadMore, WorksheetTemplateEntity template, String keyWords, boolean isSingle);

    void setSpecialSubValue(WorksheetRecordListEntity recordListEntity, WorksheetTemplateControl control);

    void setThirdSpecialValue(WorksheetRecordListEntity recordListEntity, WorksheetTemplateControl control);

    void setFourSpecialValue(WorksheetRecordListEntity recordListEntity, WorksheetTemplateControl control);

    void upodateRowRelationRows(String appId, String worksheetId, String viewId, boolean isAddCell, ArrayList<WorksheetRecordListEntity> dataList, String controlId, String rowId, ArrayList<String> deleteRowIds, WorkSheetRecordHistoryEntity entity, WorksheetTemplateControl control, String relationMaxCount, String sourceControlId, boolean isSingle);
}
