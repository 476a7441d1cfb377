package com.lorbedor.presentation.ui.camera2.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import java.util.ArrayList;

public interface ICamera2PicListPreviewView extends IBaseView {
    void sendOcrApiEvent(AttachmentUploadInfo info);
    void getOcrControlBack(WorkSheetOcrOutData outData, ArrayList<AttachmentUploadInfo> uploadInfos, WorksheetTemplateControl control);
}
