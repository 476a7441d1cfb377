/*
 * A reduced view contract on IBaseView for a tabbed record detail. It repeats several
 * record-detail members with the same signatures, such as renderWorkSheetDetail, renderDetail,
 * renderSubUsers, renderAppDetail and isAddRecord, and adds a field-permission renderer and a
 * row-id getter.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IWorkSheetRecordeDetailTabView extends IBaseView {

    void renderBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns);

    void renderWorkSheetDetail(WorkSheetDetail detail, boolean isEdit);

    void renderDetail(RowDetailData rowDetailData, boolean isEdit);

    /**
     * Takes the permission list for the worksheet's fields in a single call.
     */
    void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> permissionListData);

    AppDetailData getAppDetailData();

    void renderSubUsers(List<Contact> users);

    void renderCommentCount(int commentCount);

    void needLoadUrl();

    void renderAppDetail(AppDetailData appDetailData);

    void loadCurrentCompany(Company company);

    /**
     * Returns the row id as a String.
     */
    String getRowId();

    void initAddData();

    void intoErrorActivity(int errorCode);

    boolean isAddRecord();
}
