/*
 * Declares three void-or-String presenter calls for the tab activity. The watermark pair matches
 * ICustomPageH5Presenter's signatures exactly.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewWorksheetViewTabActivityPresenter extends IPresenter {

    void addLog(String worksheetId);

    void checkProjectEanbledWaterMark(String companyId);

    String getUserWaterMark();
}
