/*
 * Declares the view for the actions on one worksheet row. It receives the company, the worksheet
 * and app details, the row's data and its buttons. It then gets the results of those actions:
 * starting a process, marking a favourite, deleting, copying and re-creating the row. Refresh
 * hooks redraw the bottom area and end the refresh indicator.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetBtnListView extends IBaseView {

    void renderCompany(Company netData);

    void renderWorkSheetDetail(WorkSheetDetail worksheetDetail, AppDetailData appDetailData);

    void renderRowDetailData(RowDetailData rowDetailData);

    void renderRowBtns(ArrayList<WorkSheetRowBtn> btns);

    /**
     * The Boolean result may be null. The button is passed back so the view knows which action the
     * result belongs to.
     */
    void startProcessResult(Boolean data, WorkSheetRowBtn btn);

    void refreshBottomShow();

    void refreshFavouriteShow(Boolean data);

    void hideRefresh();

    void deletesSuccess(String entityId);

    /**
     * Gets both the copied records and the history entity that describes the copy.
     */
    void copyRowSuccess(ArrayList<WorksheetRecordListEntity> data, WorkSheetRecordHistoryEntity history);

    void reCreateRowTrue(RowDetailData data);

}
