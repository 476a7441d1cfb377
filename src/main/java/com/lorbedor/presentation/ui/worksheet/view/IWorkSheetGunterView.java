/*
 * Declares a web-page based worksheet view built on the new record list view. It can jump to a
 * worksheet list or a row detail, create a row from app info with a button, and render share,
 * page, app and company data. It also handles the title, watermark checks and reloading the page
 * URL.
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

public interface IWorkSheetGunterView extends INewWorkSheetViewRecordListView {

    void jumpToWorkSheetListActivity(String worksheetId, String viewId, String rowId);

    void jumpToRowDetailActivity(WorkSheetShareIds data);

    /**
     * displayRow and the button come with the id and name of the target worksheet.
     */
    void createRowByAppSimpleInfo(String id, String name, String displayRow, WorkSheetRowBtn btn);

    void renderShareEntity(CustomPageShareEntity data);

    /**
     * The button and originWorkId come with the details, so the view can continue the action that
     * led to the fetch.
     */
    void renderWorkSheetDetail(WorkSheetDetail data, WorkSheetRowBtn workSheetRowBtn, String originWorkId);

    void refreshLoadUrl();

    void checkNeedAddWaterMark();

    void renderCompanyWaterMartShow(Company data);

    void setTitle(String content);

    void renderAppDetail(AppDetailData data);

    void renderSimpleInfo(AppSimpleInfo data);
    void renderPageData(CustomPageData customPageData);
}
