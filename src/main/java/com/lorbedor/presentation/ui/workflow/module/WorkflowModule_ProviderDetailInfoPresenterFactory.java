/*
 * Adapts WorkflowModule.providerDetailInfoPresenter to the Dagger Factory interface so the
 * injector can ask for an IWorkflowDetailPresenter on demand. The constructor stores the module
 * and three view-data providers. Each get() pulls one value from every provider and hands them,
 * with the module, to the static method, which calls the module and fails on a null result.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkflowModule_ProviderDetailInfoPresenterFactory implements Factory<IWorkflowDetailPresenter> {
  private final WorkflowModule module;

  /**
   * Asked again on every get(), so whether the same WorkflowViewData comes back depends on this
   * provider.
   */
  private final Provider<WorkflowViewData> viewDataProvider;

  private final Provider<PassportViewData> passportViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorkflowModule_ProviderDetailInfoPresenterFactory(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider, Provider<PassportViewData> passportViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider) {  
    this.module = module;
    this.viewDataProvider = viewDataProvider;
    this.passportViewDataProvider = passportViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override 
  public IWorkflowDetailPresenter get() {  
    // The provider order must match the module parameters: workflow, passport, then worksheet. All
    // three are resolved before the presenter is built, and a new presenter results from each
    // call.
    return providerDetailInfoPresenter(module, viewDataProvider.get(), passportViewDataProvider.get(), worksheetViewDataProvider.get());  
  }

  /**
   * Static counterpart of the constructor with the same arguments; it adds no checks or caching.
   */
  public static WorkflowModule_ProviderDetailInfoPresenterFactory create(WorkflowModule module, Provider<WorkflowViewData> viewDataProvider, Provider<PassportViewData> passportViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider) {  
    return new WorkflowModule_ProviderDetailInfoPresenterFactory(module, viewDataProvider, passportViewDataProvider, worksheetViewDataProvider);
  }

  /**
   * Lets a caller that already holds the three view-data objects build the presenter directly;
   * checkNotNullFromProvides throws a NullPointerException if the module method returns null.
   */
  public static IWorkflowDetailPresenter providerDetailInfoPresenter(WorkflowModule instance, WorkflowViewData workflowViewData, PassportViewData passportViewData, WorksheetViewData worksheetViewData) {  
    return Preconditions.checkNotNullFromProvides(instance.providerDetailInfoPresenter(workflowViewData, passportViewData, worksheetViewData));
  }
}
