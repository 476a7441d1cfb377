package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.SelectDepartment;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyColleaguePresenter extends IPresenter {

    void initAllColleague(String projectId);

    void refreshAllColleague(String projectId);

    void refreshDepartment(String projectId);

    void refreshSubordinate(String contactId);

    void refreshGroup(String projectId);

    void getDepartmentsByParentId(String projectId, SelectDepartment parentNode);

    void startDepartmentSearch(String projectId, String s);

    void refreshDepartmentName(String projectId);

    void refreshAllRole(String projectId);
}
