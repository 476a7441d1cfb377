/*
 * Declares opinion dialog operations: listing by account while passing previously chosen contacts,
 * and checking a selected account for a node.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * 意见对话框
 */

public interface IOpinionBottomDialogPresenter extends IPresenter {
    void getListByPrincipals(String accountId, ArrayList<Contact> oldItems);
    void checkAccount(String workId, String nodeId, String selectAccountId, String name);
}
