package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by SelectCalendarViewColorFiledActivity.
 */
public interface ISelectCalendarViewColorFiledView extends IBaseView {

    void intoEditFiledActivity(WorksheetTemplateEntity templateEntity, boolean isInto);
}
