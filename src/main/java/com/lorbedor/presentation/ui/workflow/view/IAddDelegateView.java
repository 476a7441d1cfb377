/*
 * View contract for adding a delegate: it gets companies to choose from and can be told to close.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IAddDelegateView extends IBaseView {

    void showCompaniesSelect(List<Company> companies);

    void closeActivity();
}
