package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by WorkSheetCustomFilterActivity.
 */
public interface IWorkSheetCustomFilterView extends IBaseView {

    void deleteFilterSuccess();

    void saveFilterSuccess();

    void createFilterSuccess(WorkSheetFilterList filterList);
}
