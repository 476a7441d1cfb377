/*
 * Contract the search screen's view fulfils for its presenter. It covers navigation to a chosen
 * knowledge node, group, post, task or contact, and rendering of combined or single-type results.
 * It also handles paged row updates, contact and app lists, filter and app-setting display,
 * keyboard and refresh control, and error and sync notices.
 */
package com.lorbedor.presentation.ui.search.view;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.model.net.search.SearchRow;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;

import java.util.ArrayList;
import java.util.List;

public interface ISearchView extends IBaseView {

    void gotoKC(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kc);

    void gotoGroup(GlobalSearch.GroupsWrapperEntity.GroupsEntity group);

    void gotoPost(GlobalSearch.PostsWrapperEntity.PostsEntity post);

    void gotoTask(GlobalSearch.TasksWrapperEntity.TasksEntity task);

    void gotoContactPage();

    void gotoContact(Contact contact);

    /**
     * Takes a raw List, so the element type is unchecked at compile time; callers and
     * implementations must agree on what the list holds.
     */
    void renderSingleData(List data);

    void addSingleData(List data);

    void renderAllData(GlobalSearch searchData);

    /**
     * pageIndex is boxed, so a caller may pass null, and implementations need to handle that case.
     */
    void updateRowsData(List<SearchRow> rowList, Integer pageIndex);

    void updateContactData(List<Contact> contactList);

    void hideKeyboard();

    void searchNewDataError();

    void syncSuccess();

    void updateAppsData(List<HomeApp> list);

    void onEventTaskSelectWorkingWithMe(EventTaskSelectWorkingWithMe event);

    boolean isRefreshing();

    void setRefreshing(boolean refreshing);

    void renderFilter(List<CompanyVM> companyList);

    void refreshFilterButton();

    void refreshCompanyFreeShow(Company company);

    void renderAppSetting(AppSetting appSetting);

    void renderFilterApps(ArrayList<HomeApp> homeAppList);
}
