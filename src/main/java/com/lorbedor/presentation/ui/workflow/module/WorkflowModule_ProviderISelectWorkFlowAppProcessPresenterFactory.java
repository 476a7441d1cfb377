/*
 * Wraps WorkflowModule.providerISelectWorkFlowAppProcessPresenter as a Dagger Factory. The module
 * and a WorkflowViewData provider are stored once; each get() resolves the view data and forwards
 * it through the static method, which calls the module and rejects a null presenter.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory implements Factory<ISelectWorkFlowAppProcessPresenter> {
  private final WorkflowModule module;

  /**
   * Consulted on every get(), so each presenter receives whatever WorkflowViewData the provider
   * returns at that moment.
   */
  private final Provider<WorkflowViewData> viewDataProvider;

  public WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider) {  
    this.module = module;
    this.viewDataProvider = viewDataProvider;
  }

  @Override 
  public ISelectWorkFlowAppProcessPresenter get() {  
    // Every call constructs a new app-process presenter; nothing is kept between calls.
    return providerISelectWorkFlowAppProcessPresenter(module, viewDataProvider.get());  
  }

  public static WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory create(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider) {  
    return new WorkflowModule_ProviderISelectWorkFlowAppProcessPresenterFactory(module, viewDataProvider);
  }

  /**
   * Direct path for callers that already have a WorkflowViewData; checkNotNullFromProvides throws
   * a NullPointerException when the module method returns null.
   */
  public static ISelectWorkFlowAppProcessPresenter providerISelectWorkFlowAppProcessPresenter(WorkflowModule instance, WorkflowViewData workflowViewData) {  
    return Preconditions.checkNotNullFromProvides(instance.providerISelectWorkFlowAppProcessPresenter(workflowViewData));
  }
}
