/*
 * Supplies the record-list presenter to Dagger by resolving worksheet and workflow view data and
 * passing both to WorkSheetModule's matching method. Providers are stored at construction and
 * called on each get(). The static provider method is the shared path that performs the null
 * check.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorksheetRecordListPresenterFactory implements Factory<IWorksheetRecordListPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  /**
   * The workflow provider is kept separate from the worksheet provider, so each can be scoped or
   * replaced independently in the graph.
   */
  private final Provider<WorkflowViewData> workflowViewDataProvider;

  public WorkSheetModule_ProviderWorksheetRecordListPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {  
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  @Override
  public IWorksheetRecordListPresenter get() {
    // Worksheet data is fetched before workflow data, in the module method's parameter order. If
    // the worksheet provider throws, the workflow provider is never reached.
    return providerWorksheetRecordListPresenter(module, worksheetViewDataProvider.get(), workflowViewDataProvider.get());
  }

  public static WorkSheetModule_ProviderWorksheetRecordListPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {  
    return new WorkSheetModule_ProviderWorksheetRecordListPresenterFactory(module, worksheetViewDataProvider, workflowViewDataProvider);
  }

  public static IWorksheetRecordListPresenter providerWorksheetRecordListPresenter(
      WorkSheetModule instance, WorksheetViewData worksheetViewData,
      WorkflowViewData workflowViewData) {
    // Both values go straight to the module instance. A null presenter from it becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providerWorksheetRecordListPresenter(worksheetViewData, workflowViewData));
  }
}
