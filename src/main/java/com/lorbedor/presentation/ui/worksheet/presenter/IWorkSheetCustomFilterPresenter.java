package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * Presenter contract implemented by impl.WorkSheetCustomFilterPresenter.
 */
public interface IWorkSheetCustomFilterPresenter extends IPresenter {
    void deleteFilter(String filterId);

    void saveFilterData(WorkSheetFilterList selectCustomFilter, ArrayList<WorkSheetFilterItem> filterItems, int filterType, String filterName, String newTitle, String customFilter, WorksheetTemplateEntity templates);

    void createFilter(String workSheetId, ArrayList<WorkSheetFilterItem> mWorkSheetFilterItems, int filterType, String mNewName, String titleName, WorksheetTemplateEntity templates);
}
