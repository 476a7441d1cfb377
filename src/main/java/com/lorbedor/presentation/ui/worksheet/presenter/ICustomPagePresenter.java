package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.CustomPagePresenter.
 */
public interface ICustomPagePresenter extends IPresenter {
    void getPageList(String pageId);

    void getReportDetail(String body, int position);

    void openWorkSheetView(String worksheetId, String viewId, boolean openOrCreate, ComponentButton.ButtonListBean mBtn);

    void getPageName(String pageId);

    void getCurrentPageName(String pageId);

    void updatePage(CustomPageData homePage, String content);

    void downloadFile(String path, String url);

    void checkProjectEanbledWaterMark(String projectId);

    String getUserWaterMark();

    void getPageShareStatus(String id);

    void startProcessByPbc(ComponentButton.ButtonListBean mComponentBtnListBean, String mAppId, HomeApp apk, String mEventBusId);

    void getBtnByBtnIdAndOpenRow(ComponentButton.ButtonListBean item, WorkSheetDetail mWorkSheetDetail, String viewId);
}
