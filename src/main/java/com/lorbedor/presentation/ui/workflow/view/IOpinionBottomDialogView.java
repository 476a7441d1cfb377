/*
 * View contract for the opinion dialog: it gets selectable transfer users and the Boolean outcome
 * of an account check.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.local.worksheet.WorkflowTransUser;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IOpinionBottomDialogView extends IBaseView {
    void renderSelectContact(List<WorkflowTransUser> transUsers);

    void checkAccountResult(Boolean result);
}
