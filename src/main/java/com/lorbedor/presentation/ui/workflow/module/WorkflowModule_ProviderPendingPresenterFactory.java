/*
 * Wraps WorkflowModule.providerPendingPresenter as a Dagger Factory that yields an
 * IWorkflowTodoPresenter. The Factory type follows the returned interface, while the class and
 * method names follow the module method. Each get() resolves WorkflowViewData and routes it
 * through the static method, which calls the module and rejects a null presenter.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkflowModule_ProviderPendingPresenterFactory implements Factory<IWorkflowTodoPresenter> {
  private final WorkflowModule module;

  /**
   * Asked for a WorkflowViewData on every get(), not cached by this class.
   */
  private final Provider<WorkflowViewData> workflowViewDataProvider;

  public WorkflowModule_ProviderPendingPresenterFactory(WorkflowModule module, Provider<WorkflowViewData> workflowViewDataProvider) {  
    this.module = module;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  @Override 
  public IWorkflowTodoPresenter get() {  
    // A new to-do presenter results from each call.
    return providerPendingPresenter(module, workflowViewDataProvider.get());  
  }

  public static WorkflowModule_ProviderPendingPresenterFactory create(WorkflowModule module, Provider<WorkflowViewData> workflowViewDataProvider) {  
    return new WorkflowModule_ProviderPendingPresenterFactory(module, workflowViewDataProvider);
  }

  /**
   * Direct route from a WorkflowViewData to the presenter; a null from the module method raises a
   * NullPointerException.
   */
  public static IWorkflowTodoPresenter providerPendingPresenter(WorkflowModule instance, WorkflowViewData workflowViewData) {  
    return Preconditions.checkNotNullFromProvides(instance.providerPendingPresenter(workflowViewData));
  }
}
