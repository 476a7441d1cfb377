/*
 * Dagger factory that produces an ISearchPresenter by delegating to SearchModule's provider
 * method. It holds the module and one Provider per dependency. Each get() asks every provider for
 * its value in constructor order and hands them to the static provideGlobalSearchPresenter, which
 * calls the module method and rejects a null result. The static create is the entry point a
 * component uses to build the factory. This class stores no presenter, so any reuse of one
 * instance comes from scoping outside it.
 */
package com.lorbedor.presentation.ui.search.module;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideGlobalSearchPresenterFactory
    implements Factory<ISearchPresenter> {
  /**
   * Module instance whose provider method actually builds the presenter; it is fixed at
   * construction and never replaced.
   */
  private final SearchModule module;

  private final Provider<SearchViewData> searchViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<ContactPatch> contactPatchProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public SearchModule_ProvideGlobalSearchPresenterFactory(
      SearchModule module,
      Provider<SearchViewData> searchViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<ContactPatch> contactPatchProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.searchViewDataProvider = searchViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
    this.contactPatchProvider = contactPatchProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ISearchPresenter get() {  
    // Dependencies are resolved only when a presenter is requested, in the module method's
    // parameter order; a provider that throws stops creation before the module method runs.
    return provideGlobalSearchPresenter(module, searchViewDataProvider.get(), companyViewDataProvider.get(), contactViewDataProvider.get(), contactPatchProvider.get(), apkViewDataProvider.get(), taskViewDataProvider.get());  }

  public static SearchModule_ProvideGlobalSearchPresenterFactory create(
      SearchModule module,
      Provider<SearchViewData> searchViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<ContactPatch> contactPatchProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {  
    return new SearchModule_ProvideGlobalSearchPresenterFactory(module, searchViewDataProvider, companyViewDataProvider, contactViewDataProvider, contactPatchProvider, apkViewDataProvider, taskViewDataProvider);  }

  /**
   * Static so that both get() and callers already holding the dependency values can run the module
   * method without going through Providers.
   */
  public static ISearchPresenter provideGlobalSearchPresenter(
      SearchModule instance,
      SearchViewData searchViewData,
      CompanyViewData companyViewData,
      ContactViewData contactViewData,
      ContactPatch contactPatch,
      APKViewData apkViewData,
      TaskViewData taskViewData) {  
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null,
    // because a @Provides method not marked @Nullable must yield a value.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalSearchPresenter(searchViewData, companyViewData, contactViewData, contactPatch, apkViewData, taskViewData));  }
}
