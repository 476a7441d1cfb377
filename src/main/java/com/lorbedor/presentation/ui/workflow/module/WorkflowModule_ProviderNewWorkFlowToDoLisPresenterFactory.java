/*
 * Wraps WorkflowModule.providerNewWorkFlowToDoLisPresenter as a Dagger Factory for the to-do list
 * presenter. The module plus a workflow and a passport provider are stored at construction; each
 * get() pulls one value from each and sends them through the static method, which calls the module
 * and throws on a null result.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory implements Factory<INewWorkFlowToDoLisPresenter> {
  private final WorkflowModule module;

  private final Provider<WorkflowViewData> viewDataProvider;

  /**
   * Supplies the PassportViewData that the list presenter receives as its second argument.
   */
  private final Provider<PassportViewData> passportViewDataProvider;

  public WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider, Provider<PassportViewData> passportViewDataProvider) {  
    this.module = module;
    this.viewDataProvider = viewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
  }

  @Override 
  public INewWorkFlowToDoLisPresenter get() {  
    // Workflow then passport, in the module's parameter order; both are fetched on every call, and
    // a new presenter is built each time.
    return providerNewWorkFlowToDoLisPresenter(module, viewDataProvider.get(), passportViewDataProvider.get());  
  }

  public static WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory create(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider, Provider<PassportViewData> passportViewDataProvider) {  
    return new WorkflowModule_ProviderNewWorkFlowToDoLisPresenterFactory(module, viewDataProvider, passportViewDataProvider);
  }

  /**
   * Builds the list presenter from two view-data objects already in hand; checkNotNullFromProvides
   * turns a null return from the module into a NullPointerException.
   */
  public static INewWorkFlowToDoLisPresenter providerNewWorkFlowToDoLisPresenter(WorkflowModule instance, WorkflowViewData workflowViewData, PassportViewData passportViewData) {  
    return Preconditions.checkNotNullFromProvides(instance.providerNewWorkFlowToDoLisPresenter(workflowViewData, passportViewData));
  }
}
