/*
 * Wraps WorkflowModule.providerIAddDelegatePresenter as a Dagger Factory for
 * IAddDelegatePresenter. The stored delegation and company providers are each queried once per
 * get(), and the results are passed to the static method, which calls the module and refuses a
 * null presenter.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.DelegationViewData;
import com.lorbedor.presentation.ui.workflow.presenter.IAddDelegatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkflowModule_ProviderIAddDelegatePresenterFactory implements Factory<IAddDelegatePresenter> {
  private final WorkflowModule module;

  private final Provider<DelegationViewData> viewDataProvider;

  /**
   * Supplies the CompanyViewData argument; no other factory in this package holds such a provider.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public WorkflowModule_ProviderIAddDelegatePresenterFactory(WorkflowModule module, Provider<DelegationViewData> viewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    this.module = module;
    this.viewDataProvider = viewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override 
  public IAddDelegatePresenter get() {  
    // Delegation data is fetched before company data, matching the module method's parameter
    // order; every call yields a new presenter.
    return providerIAddDelegatePresenter(module, viewDataProvider.get(), companyViewDataProvider.get());  
  }

  public static WorkflowModule_ProviderIAddDelegatePresenterFactory create(WorkflowModule module, Provider<DelegationViewData> viewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {  
    return new WorkflowModule_ProviderIAddDelegatePresenterFactory(module, viewDataProvider, companyViewDataProvider);
  }

  /**
   * Usable without providers when both view-data objects are at hand; a null from the module
   * method raises a NullPointerException.
   */
  public static IAddDelegatePresenter providerIAddDelegatePresenter(WorkflowModule instance, DelegationViewData delegationViewData, CompanyViewData companyViewData) {  
    return Preconditions.checkNotNullFromProvides(instance.providerIAddDelegatePresenter(delegationViewData, companyViewData));
  }
}
