package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.IndustryEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract implemented by AddWorkSheetActivity.
 */
public interface IAddWorksheetView extends IBaseView {

    void loadWorksheetTemplate(ArrayList<IndustryEntity> entityList);
}
