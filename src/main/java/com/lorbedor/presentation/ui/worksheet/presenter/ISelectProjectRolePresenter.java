/*
 * Declares a presenter contract for choosing project roles. searchProjectRole takes no arguments.
 * The setters for company and user ids, role-id filters and keywords are the only methods here
 * that accept those values.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface ISelectProjectRolePresenter extends IPresenter {

    void getCurrentCompanyName();

    void getOrganizes(String organizeId, int currentTab);

    void searchProjectRole();

    /**
     * isRefresh is the only argument this search variant takes.
     */
    void searchProjectRoles(boolean isRefresh);

    void setLoadParams(String companyId, String userId);

    void setFilterRolesIds(List<String> filterRolesIds);

    void setKeyWords(String keyWords);

}
