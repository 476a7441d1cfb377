/*
 * Holds one upload info together with the id and class that name the receiver it is meant for; a
 * receiver calls check with its own id and class to decide whether to act on it.
 */
package com.lorbedor.presentation.ui.camera2.event;

import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

public class EventOCRControlApiBackData {
    public String mEventbusId;
    public Class mClass;
    public AttachmentUploadInfo mQiniuInfo;
    public EventOCRControlApiBackData(String eventbusId, Class aClass, AttachmentUploadInfo qiniuInfo) {
        mEventbusId = eventbusId;
        mClass = aClass;
        mQiniuInfo = qiniuInfo;
    }

    /**
     * The id is compared first, so a null id argument throws instead of returning false.
     */
    public boolean check(String id, Class pClass) {
        return id.equals(mEventbusId) && pClass.equals(mClass);
    }
}
