/*
 * A plain message holding a worksheet id and an app id; the one-argument constructor leaves appId
 * null.
 */
package com.lorbedor.presentation.ui.worksheet.event;

public class EventDeleteWorksheet {
    public String mWorksheetId;
    public String appId;

    public EventDeleteWorksheet(String worksheetId,String appId){
        this.mWorksheetId = worksheetId;
        this.appId = appId;
    }

    public EventDeleteWorksheet(String worksheetId){
        this.mWorksheetId = worksheetId;
    }
}
