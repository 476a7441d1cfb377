package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract implemented by WorksheetListFragment.
 */
public interface IWorksheetListView extends IBaseView {

    void loadCompanyWorkSheetData(ArrayList<WorkSheetsOfCompanyData> result);

    void refreshAdapter(WorkSheetsOfCompanyData resultData);

    void loadTopWorkSheets(ArrayList<WorkSheet> workSheets);

    void loadSearchDataList(ArrayList<WorkSheetsOfCompanyData> results);

    void showEmpty();

    void renderWorkSheetTopResult(WorkSheet workSheet, boolean isTop);
}
