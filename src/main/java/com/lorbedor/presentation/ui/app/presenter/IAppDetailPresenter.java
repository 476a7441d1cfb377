/*
 * Declares the app detail presenter's operations: applying to an app, company lookup, worksheet
 * status, copying, detail loading, watermark checks, logging and leaving debug mode.
 * getUserWaterMark is the only member that returns a value.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAppDetailPresenter extends IPresenter {
    void addAppApply(String appId);

    void getCompanyByIdAndShowDialog(String id);

    void updateWorkSheetStatus(String appId, AppWorkSheet appWorkSheet);

    void copyApp(AppDetailData appDetailData);

    void getAppInfo(String appId);

    void checkProjectEanbledWaterMark(String id);

    String getUserWaterMark();

    void addLog(String content);

    void quitDebugModel(String appId);
}
