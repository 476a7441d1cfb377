package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract for a worksheet record's detail: the row, its worksheet, the current user's role
 * and permissions, and the results of deleting, restoring and removing the row.
 */
public interface IWorkSheetRecordDetailView extends IBaseView {

    void renderWorkSheetDetail(WorkSheetDetail workSheetDetail);

    void renderDetail(RowDetailData rowDetailData);

    void intoErrorActivity(int resultCode);

    void previewNode(Node node);

    void loadSummaryRole(SummaryRole summaryRole);

    void loadRolePermissions(ArrayList<Integer> permissionIds);

    void deletesSuccess(String rowId);

    void restoreRowSuccess(String rowId);

    void removeRowCompletelySucess(String rowId);

    void renderRowsIdsValue(String[] rowIds, ArrayList<WorksheetTemplateControl> controls, String controlId);
}
