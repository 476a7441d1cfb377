/*
 * View contract for a custom page shown in a web view. It receives app info, company watermark
 * data, app detail, page data and share data to render. It is also asked to set the title, load or
 * reload the page, start row creation from a button, and navigate to a row's detail or to a
 * worksheet list.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.AppSimpleInfo;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICustomPageH5View extends IBaseView {

    void renderSimpleInfo(AppSimpleInfo appSimpleInfo);

    void renderCompanyWaterMartShow(Company company);

    void checkNeedAddWaterMark();

    void renderAppDetail(AppDetailData appDetailData);

    void renderPageData(CustomPageData customPageData);

    void renderShareEntity(CustomPageShareEntity data);

    /**
     * Row detail navigation takes a single WorkSheetShareIds object, while list navigation below
     * takes three separate id strings.
     */
    void jumpToRowDetailActivity(WorkSheetShareIds sheetShareIds);

    void jumpToWorkSheetListActivity(String appId, String appGroupId, String workSheetId);

    void setTitle(String title);

    void intoWebView(AppSimpleInfo appSimpleInfo);

    void refreshLoadUrl();

    /**
     * A row is created from loose ids plus the button that triggered it. The worksheet detail
     * later arrives with that same button and a view id in renderWorkSheetDetail.
     */
    void createRowByAppSimpleInfo(String extend, String appId, String pageId, WorkSheetRowBtn row);

    void renderWorkSheetDetail(WorkSheetDetail data, WorkSheetRowBtn btn, String viewId);

    void initFragment();
}
