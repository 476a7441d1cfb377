/*
 * Carries an eventBusId and a list of TextDetection results, with check matching a given id.
 */
package com.lorbedor.presentation.ui.worksheet.event;

import com.tencentcloudapi.ocr.v20181119.models.TextDetection;

import java.util.ArrayList;

public class EventOcrResult {

    public String mEventBusId;
    public ArrayList<TextDetection> mOCRTextDetections;

    public EventOcrResult(String eventBusId, ArrayList<TextDetection> OCRTextDetections) {
        mEventBusId = eventBusId;
        mOCRTextDetections = OCRTextDetections;
    }

    /**
     * Returns false when either id is null, so two nulls never match.
     */
    public boolean check(String eventBusId) {
        return eventBusId != null && mEventBusId != null && mEventBusId.equals(eventBusId);
    }
}
