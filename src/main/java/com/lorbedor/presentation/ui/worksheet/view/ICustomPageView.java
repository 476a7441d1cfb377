package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by CustomPageFragment.
 */
public interface ICustomPageView extends IBaseView {

    void renderAppDetail(AppDetailData data);

    void renderPageData(CustomPageData customPageData);

    void checkNeedAddWaterMark();

    void renderCompentKnowledge(CustomPageData.CustomPageComponent component, Node node);

    void renderReportDetailError(int position);

    void renderReportDetail(int position, WorkSheetReportDetail reportDetail);

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, boolean isOpenInView, String id, ComponentButton.ButtonListBean buttonListBean);

    void intoCustomPage(String workSheetId, String title);

    void setTitle(String mWorkSheetName);

    void renderCompanyWaterMartShow(Company company);

    void renderShareEntity(CustomPageShareEntity data);

    void createRow(WorkSheetDetail workSheetDetail, String viewId, WorkSheetRowBtn mWorkSheetBtn);

    void showEmptyView(boolean isShow);
}
