package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * View contract implemented by WorkSheetDetailActivity.
 */
public interface IWorkSheetDetailView extends IBaseView {

    void renderWorkSheetDetail(WorkSheetDetail detail);

    void editBtnResult(Boolean result, String newName);

    void updateRowNameResult(Boolean result, String newRowName);

    void renderDescResult(Boolean success, String newDesc);

    void renderChargerResult(Boolean success);

    void renderSummaryRole(ArrayList<SummaryRole> datalist);

    void renderMembers(SummaryRole role, WorkSheetMember members);

    void updateNameSuccess(String newName);
}
