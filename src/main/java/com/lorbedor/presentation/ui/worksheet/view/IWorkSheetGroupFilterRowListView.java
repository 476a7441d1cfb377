package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by WorkSheetGroupFilterRowListActivity.
 */
public interface IWorkSheetGroupFilterRowListView extends IBaseView {

    void renderNewViewPermissionIntoBatch(WorkSheetViewPermissionData data);
}
