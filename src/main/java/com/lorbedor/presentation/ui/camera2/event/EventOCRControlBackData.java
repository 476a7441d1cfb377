/*
 * Bundles an OCR result with the uploaded images and template control it was produced for, tagged
 * with a receiver id and class. A subscriber calls check with its own pair to skip events meant
 * for another receiver.
 */
package com.lorbedor.presentation.ui.camera2.event;

import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;

public class EventOCRControlBackData {
    public WorkSheetOcrOutData mWorkSheetOcrOutData;
    public String mEventbusId;
    public Class mClass;
    /**
     * May hold several uploads, unlike the single upload carried by the API-based OCR event.
     */
    public ArrayList<AttachmentUploadInfo> mQiniuInfo;
    public WorksheetTemplateControl mOcrControl;
    public EventOCRControlBackData(WorkSheetOcrOutData workSheetOcrOutData, String eventbusId, Class aClass, ArrayList<AttachmentUploadInfo> qiniuInfo, WorksheetTemplateControl ocrControl) {
        mWorkSheetOcrOutData = workSheetOcrOutData;
        mEventbusId = eventbusId;
        mClass = aClass;
        mQiniuInfo = qiniuInfo;
        mOcrControl = ocrControl;
    }

    /**
     * Matches only when both id and class equal the stored ones; a null id argument throws a
     * NullPointerException.
     */
    public boolean check(String id, Class pClass) {
        return id.equals(mEventbusId) && pClass.equals(mClass);
    }
}
