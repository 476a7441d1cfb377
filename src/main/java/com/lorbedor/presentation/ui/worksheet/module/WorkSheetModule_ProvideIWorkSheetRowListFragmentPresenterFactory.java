/*
 * Assembles an IWorkSheetRowListFragmentPresenter from two inputs: WorksheetViewData and
 * WorkflowViewData, each from its own provider. Both providers are stored at construction and read
 * only inside get(). get() then passes the two values to the module's
 * provideIWorkSheetRowListFragmentPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowListFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetRowListFragmentPresenterFactory implements Factory<IWorkSheetRowListFragmentPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  /**
   * Second dependency. Unlike most of the worksheet presenter factories, this one also needs
   * workflow data.
   */
  private final Provider<WorkflowViewData> workflowViewDataProvider;

  public WorkSheetModule_ProvideIWorkSheetRowListFragmentPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  @Override
  public IWorkSheetRowListFragmentPresenter get() {
    // The worksheet data is read before the workflow data because arguments are evaluated left to
    // right. If the first provider throws, the workflow provider is never asked. Each call repeats
    // both reads.
    return provideIWorkSheetRowListFragmentPresenter(module, dataProvider.get(), workflowViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetRowListFragmentPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetRowListFragmentPresenterFactory(module, dataProvider, workflowViewDataProvider);
  }

  public static IWorkSheetRowListFragmentPresenter provideIWorkSheetRowListFragmentPresenter(
      WorkSheetModule instance, WorksheetViewData data, WorkflowViewData workflowViewData) {
    // Passes the module's result through unchanged, or throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetRowListFragmentPresenter(data, workflowViewData));
  }
}
