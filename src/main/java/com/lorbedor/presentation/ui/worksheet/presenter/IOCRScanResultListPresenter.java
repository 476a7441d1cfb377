package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.OCRScanResultListPresenter.
 */
public interface IOCRScanResultListPresenter extends IPresenter {
    void getWorkSheetDetail(String workSheetId);

    void getWorkSheetRowEntities(String worksheetId, String keywords, int isGlobalSearch, String rowId, String viewTypes, String filterId, int pageIndex, int pageSize, int sortType, boolean autoFresh, int resultCode, String topFilters, boolean ascending, String searchControlId, String keywordsSearchValue, String clientKeyword, String lastResultRows, String viewId, WorksheetTemplateControl worksheetTemplateControl);

    void setWorkSheetDetail(WorkSheetDetail workSheetDetail);
}
