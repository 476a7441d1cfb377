package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by BaseFiledFragment: the field detail screen reads the edited control
 * and the default title from it.
 */
public interface IEditFiledView extends IBaseView {

    WorksheetTemplateControl getResultTemplate();

    String getDefaultFiledTitle();
}
