/*
 * Declares the presenter contract for the delegation form: creating a delegation, editing one, and
 * fetching companies to pick from.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.data.model.net.workflow.DelegationListEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * 新建待办委托
 */

public interface IAddDelegatePresenter extends IPresenter {
    void addDelegation(String startDate, String endDate, String accountId, String companyId);
    /**
     * Dates come last here, unlike addDelegation.
     */
    void editDelegation(DelegationListEntity delegation, String accountId, String companyId, String startDate, String endDate);
    void getCompanys();
}
