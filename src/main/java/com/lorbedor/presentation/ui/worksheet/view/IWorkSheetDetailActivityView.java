package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract implemented by WorkSheetRecordDetailFragmentActivity.
 */
public interface IWorkSheetDetailActivityView extends IBaseView {

    void renderMoreRowIds(ArrayList<String> ids);
}
