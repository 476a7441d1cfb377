/*
 * Declares three void calls for choosing a department: by company, by worksheet row and control,
 * and by keyword search.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

public interface ISelectDepartmentPresenter extends IPresenter {
    void getInCompany(String companyId);

    void getDepartments(String worksheetId, String rowId, WorksheetTemplateControl relevanceControl);

    /**
     * Also takes the current record list and a selected SelectDepartment beside the company id,
     * keywords and control.
     */
    void searchDepartments(String companyId, String keywords, ArrayList<SelectDepartment> recordList, WorksheetTemplateControl relevanceControl, SelectDepartment listEntity);
}
