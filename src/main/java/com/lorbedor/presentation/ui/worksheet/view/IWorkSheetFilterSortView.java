package com.lorbedor.presentation.ui.worksheet.view;

/**
 * View contract implemented by WorkSheetFilterSortFragment: the container that the sort pages
 * open the next page in and go back through.
 */
public interface IWorkSheetFilterSortView {

    void enterSortFragment2(String itemId, String[] items, String selectControlId, int defaultSelectPosition);

    void goBack();
}
