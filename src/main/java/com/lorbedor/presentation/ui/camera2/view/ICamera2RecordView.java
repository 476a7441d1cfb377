package com.lorbedor.presentation.ui.camera2.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

import me.alnerix.imaging.core.IMGLatlongTime;

public interface ICamera2RecordView extends IBaseView {
    void handleScanResult(String text, InvitationQrcodeEntity entity);

    void renderShareInfo(WorkSheetShareIds workSheetShareIds);

    void continueScan();

    void addRelevanceRowData(WorkSheetRelevanceRowData rowData, ArrayList<WorksheetTemplateControl> receiveControls);

    void renderCreateSuccess(WorkSheetRecordHistoryEntity entity);

    void renderCanRelevanceList(String[] datas, String searchText);

    void updateEntityRelevanceRow(WorksheetRecordListEntity entity, RowDetailData rowDetailData, String scanKey);

    void renderCompanySetting(CompanySetting companySetting, Company company);

    void renderIMGLatlongTime(IMGLatlongTime imgLatlongTime, boolean refresh);

    void sendOcrApiEvent(AttachmentUploadInfo attachmentUploadInfo);

    void getOcrControlBack(WorkSheetOcrOutData workSheetOcrOutData, ArrayList<AttachmentUploadInfo> attachmentUploadInfos,
                           WorksheetTemplateControl currentOcrControl);
}
