/*
 * Supplies an IWidgetCustomBtnClickPresenter to Dagger by passing WorksheetViewData and
 * WorkflowViewData into WorkSheetModule. The factory stores the module and two providers. get()
 * resolves both providers and forwards their values through the static provide method, which
 * requires a non-null result. Because no result is kept, each get() repeats the module call.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.widget.presenter.IWidgetCustomBtnClickPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWidgetCustomBtnClickPresenterFactory implements Factory<IWidgetCustomBtnClickPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  /**
   * Arguments are stored as given with no null check, so a missing module or provider only shows
   * up as a failure when get() runs.
   */
  public WorkSheetModule_ProvideIWidgetCustomBtnClickPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<WorkflowViewData> workflowViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  @Override
  public IWidgetCustomBtnClickPresenter get() {
    // The worksheet provider is resolved before the workflow provider, following Java's
    // left-to-right argument order.
    return provideIWidgetCustomBtnClickPresenter(module, dataProvider.get(), workflowViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideIWidgetCustomBtnClickPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    return new WorkSheetModule_ProvideIWidgetCustomBtnClickPresenterFactory(module, dataProvider, workflowViewDataProvider);
  }

  /**
   * Callers that already hold both values can call this directly and skip the providers.
   */
  public static IWidgetCustomBtnClickPresenter provideIWidgetCustomBtnClickPresenter(
      WorkSheetModule instance, WorksheetViewData dataProvider,
      WorkflowViewData workflowViewDataProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideIWidgetCustomBtnClickPresenter(dataProvider, workflowViewDataProvider));
  }
}
