/*
 * Declares a presenter contract for a row's button list. It covers detail loading, deleting or
 * copying the row, favorites, fetching buttons and company info, and starting a workflow for
 * chosen record ids. All methods return void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface IWorkSheetBtnListPresenter extends IPresenter {
    //获取详情
    void checkHasSunRowNeedLoaded(RowDetailData workSheetDetail, String rowId);

    //删除的回调
    void deleteRow(String appId, String worksheetId, String viewId, String rowId);

    //复制loading显示
    void copyRow(String workSheetId, String viewId);


    /**
     * isDoFavorite is a boxed Boolean, so null can be passed.
     */
    void addOrCancelFavorite(Boolean isDoFavorite, String appId, String worksheetId, String viewId, String rowId);

    //按钮 获取所有工作流
    void getButtonInfo(String appId, String workSheetId, String viewId, String rowId, boolean isDeveloper);

    /**
     * Takes only a company id.
     */
    void getCurrentCompany(String companyId);

    /**
     * Takes the same four ids as addOrCancelFavorite minus the flag, with the sheet id named
     * sheetId.
     */
    void checkShowFavourite(String appId, String sheetId, String viewId, String rowId);

    //编辑 启动工作流按钮回调
    void startProcess(String workSheetId, ArrayList<String> recordId, WorkSheetRowBtn entity);
}
