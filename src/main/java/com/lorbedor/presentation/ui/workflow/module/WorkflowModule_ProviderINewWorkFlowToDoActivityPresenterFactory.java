/*
 * Wraps WorkflowModule.providerINewWorkFlowToDoActivityPresenter as a Dagger Factory. The
 * constructor keeps the module and a WorkflowViewData provider; get() resolves the view data and
 * passes it to the static method, which invokes the module and throws when the result is null.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory implements Factory<INewWorkFlowToDoActivityPresenter> {
  private final WorkflowModule module;

  /**
   * Queried anew on each get(), so how long a WorkflowViewData lives is up to this provider.
   */
  private final Provider<WorkflowViewData> viewDataProvider;

  public WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider) {  
    this.module = module;
    this.viewDataProvider = viewDataProvider;
  }

  @Override 
  public INewWorkFlowToDoActivityPresenter get() {  
    // Each call resolves the view data first, then creates a new activity presenter.
    return providerINewWorkFlowToDoActivityPresenter(module, viewDataProvider.get());  
  }

  public static WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory create(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider) {  
    return new WorkflowModule_ProviderINewWorkFlowToDoActivityPresenterFactory(module, viewDataProvider);
  }

  /**
   * Entry point for callers holding a WorkflowViewData already; a null from the module method
   * becomes a NullPointerException here.
   */
  public static INewWorkFlowToDoActivityPresenter providerINewWorkFlowToDoActivityPresenter(WorkflowModule instance, WorkflowViewData workflowViewData) {  
    return Preconditions.checkNotNullFromProvides(instance.providerINewWorkFlowToDoActivityPresenter(workflowViewData));
  }
}
