/*
 * Contract for the search screen's presenter. It takes keywords and a search type, runs
 * local-contact, network or combined searches, and pages further results. It also holds filter
 * state such as the company id, app id and the title-only search flag. SearchModule binds
 * SearchPresenter to this interface.
 */
package com.lorbedor.presentation.ui.search.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.search.SearchRow;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface ISearchPresenter extends IPresenter {

    void searchLocalContact();

    void searchNetData();

    void searchContactAndNetData();

    void search(String keywords);

    void setType(int type);

    String getKeywords();

    boolean hasRequestData();

    void getMoreData();

    void getSetting();

    boolean getOnlySearchTitle();

    void refreshDataByFilter();

    Company getHomeSelectedCompany();

    void getAppByProject(String projectId);

    void setFilterAppId(String appId);

    void initFilter();

    void syncAddressBook();

    void getAppByLocalRows(List<SearchRow> rowList);

    void setCompanyId(String companyId);

    String getCompanyId();

    void setUserRelateTaskApi(boolean relateTaskApi);

    void setOnlySearchRowTitle(boolean onlySearchRowTitle);
}
