package com.lorbedor.presentation.ui.camera2.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.PhotoExifInfo;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import java.util.ArrayList;

public interface ICamera2RecordPresenter extends IPresenter {
    void createWorkSheetRow(String workSheetId, ArrayList<WorksheetTemplateControl> items, String viewId, String parentRelatedViewId, String parentRelatedRowId, WorkSheetRowBtn btn, String parentRelatedBtnId);
    void getAddressByLatLong(PhotoExifInfo photoExifInfo);
    void getCanRelevanceRowList(String worksheetId, String viewId, String controlName, String otherControlName, String worksheetName, String fieldName, String searchText);
    void getCompanySetting(Company company);
    void getEntityRowId(WorksheetRecordListEntity t, String scanKey);
    void getQrCodeEntity(String text);
    void getRelevanceRowByIdCheck(String workSheetId, String rowId, int scanType, String scanControlId, String dataSourceViewId);
    void getShareInfoByShareId(String shareId);
    void startOcr(String projectId, String workSheetId, ArrayList<String> imageUrls, ArrayList<AttachmentUploadInfo> attachmentUploadInfos, WorksheetTemplateControl currentOcrControl);
}
