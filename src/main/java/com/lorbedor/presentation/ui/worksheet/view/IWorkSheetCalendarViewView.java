/*
 * Declares the calendar view of worksheet records. It supplies the URL parameters and receives
 * loaded or newly added records, and it can jump to the current day or reload.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IWorkSheetCalendarViewView extends IBaseView {

    String getUrlParams();

    /**
     * Added records arrive as a list, so one call can carry several entries.
     */
    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordList);

    void moveCurrentDay();

    void loadData(ArrayList<WorksheetRecordListEntity> recordList);

    void refreshData();

}
