/*
 * Wraps WorkflowModule.providerIDelegateListPresenter as a Dagger Factory. Each get() reads
 * DelegationViewData from the stored provider and routes it through the static method, which calls
 * the module and throws if the presenter is null.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.workflow.DelegationViewData;
import com.lorbedor.presentation.ui.workflow.presenter.IDelegateListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkflowModule_ProviderIDelegateListPresenterFactory implements Factory<IDelegateListPresenter> {
  private final WorkflowModule module;

  /**
   * Read on every get(), not once at construction, so a changed binding takes effect on the next
   * call.
   */
  private final Provider<DelegationViewData> viewDataProvider;

  public WorkflowModule_ProviderIDelegateListPresenterFactory(WorkflowModule module, Provider<DelegationViewData> viewDataProvider) {  
    this.module = module;
    this.viewDataProvider = viewDataProvider;
  }

  @Override 
  public IDelegateListPresenter get() {  
    // Builds a fresh presenter per call; this factory holds no instance to reuse.
    return providerIDelegateListPresenter(module, viewDataProvider.get());  
  }

  public static WorkflowModule_ProviderIDelegateListPresenterFactory create(WorkflowModule module, Provider<DelegationViewData> viewDataProvider) {  
    return new WorkflowModule_ProviderIDelegateListPresenterFactory(module, viewDataProvider);
  }

  /**
   * Calls the module directly with a ready DelegationViewData; checkNotNullFromProvides rejects a
   * null presenter with a NullPointerException.
   */
  public static IDelegateListPresenter providerIDelegateListPresenter(WorkflowModule instance, DelegationViewData delegationViewData) {  
    return Preconditions.checkNotNullFromProvides(instance.providerIDelegateListPresenter(delegationViewData));
  }
}
