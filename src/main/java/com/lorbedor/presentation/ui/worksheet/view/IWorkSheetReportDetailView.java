package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by WorkSheetReportDetailActivity, WorkSheetReportDetailFragment.
 */
public interface IWorkSheetReportDetailView extends IBaseView {

    void renderReportDetail(WorkSheetReportDetail workSheetReportDetail);

    void renderTemplate(WorksheetTemplateEntity worksheetTemplateEntity);

    void renderShareEntity(CustomPageShareEntity customPageShareEntity);
}
