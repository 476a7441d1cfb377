/*
 * Dagger module with one provider method. It builds the search screen's presenter from six
 * injected collaborators and exposes it only as the ISearchPresenter interface, so consumers never
 * depend on SearchPresenter directly.
 */
package com.lorbedor.presentation.ui.search.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;
import com.lorbedor.presentation.ui.search.presenter.SearchPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {

    @PerActivity
    @Provides
    ISearchPresenter provideGlobalSearchPresenter(SearchViewData searchViewData,
                                                  CompanyViewData companyViewData,
                                                  ContactViewData contactViewData,
                                                  ContactPatch contactPatch,
                                                  APKViewData apkViewData,
                                                  TaskViewData taskViewData) {
        return new SearchPresenter<>(searchViewData, companyViewData, contactViewData, contactPatch, apkViewData, taskViewData);
    }
}
