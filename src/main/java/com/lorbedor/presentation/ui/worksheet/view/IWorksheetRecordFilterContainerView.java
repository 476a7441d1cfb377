package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract implemented by WorksheetRecordFilterContainerFragment: the container that the
 * record filter and sort pages open the next page in, go back through and reset.
 */
public interface IWorksheetRecordFilterContainerView extends IBaseView {

    void enterSortFragment(WorksheetRecordFilter filter);

    void enterSortFragment2(String title, String[] items, int sortType, int defaultSelectPosition);

    void enterFilterFragment2(ArrayList<TaskProjectOption> list, String title, int matchType, int filterType);

    void goBack();

    void reset();

    void gotoFirstPage();

    WorksheetRecordFilter getFilter();
}
