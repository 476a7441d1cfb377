/*
 * Wraps WorkflowModule.providerINewWorkFlowToDoPagerPresenter as a Dagger Factory. The pager
 * presenter takes DelegationViewData, so the stored provider is of that type; get() resolves it
 * and the static method calls the module, throwing if the presenter comes back null.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.workflow.DelegationViewData;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoPagerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkflowModule_ProviderINewWorkFlowToDoPagerPresenterFactory implements Factory<INewWorkFlowToDoPagerPresenter> {
  private final WorkflowModule module;

  /**
   * Yields the DelegationViewData handed to each new pager presenter; it is asked on every get().
   */
  private final Provider<DelegationViewData> viewDataProvider;

  public WorkflowModule_ProviderINewWorkFlowToDoPagerPresenterFactory(WorkflowModule module, Provider<DelegationViewData> viewDataProvider) {  
    this.module = module;
    this.viewDataProvider = viewDataProvider;
  }

  @Override 
  public INewWorkFlowToDoPagerPresenter get() {  
    // No caching happens here: each call produces a separate presenter.
    return providerINewWorkFlowToDoPagerPresenter(module, viewDataProvider.get());  
  }

  public static WorkflowModule_ProviderINewWorkFlowToDoPagerPresenterFactory create(WorkflowModule module, Provider<DelegationViewData> viewDataProvider) {  
    return new WorkflowModule_ProviderINewWorkFlowToDoPagerPresenterFactory(module, viewDataProvider);
  }

  /**
   * Builds the pager presenter from a ready DelegationViewData; checkNotNullFromProvides throws a
   * NullPointerException on a null result.
   */
  public static INewWorkFlowToDoPagerPresenter providerINewWorkFlowToDoPagerPresenter(WorkflowModule instance, DelegationViewData delegationViewData) {  
    return Preconditions.checkNotNullFromProvides(instance.providerINewWorkFlowToDoPagerPresenter(delegationViewData));
  }
}
