/*
 * Yields an IWorkSheetCalendarSchedulingPresenter to Dagger from WorkSheetModule and a single
 * WorksheetViewData provider. get() takes the current worksheet data from the provider and routes
 * it through the static provide method. That method calls the module and insists on a non-null
 * presenter.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarSchedulingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetCalendarSchedulingPresenterFactory implements Factory<IWorkSheetCalendarSchedulingPresenter> {
  private final WorkSheetModule module;

  /**
   * The provider is read on each get() and its value is never stored, so the factory uses whatever
   * the provider supplies at call time.
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetCalendarSchedulingPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetCalendarSchedulingPresenter get() {
    return provideIWorkSheetCalendarSchedulingPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetCalendarSchedulingPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetCalendarSchedulingPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetCalendarSchedulingPresenter provideIWorkSheetCalendarSchedulingPresenter(
      WorkSheetModule instance, WorksheetViewData dataProvider) {
    // A null return from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetCalendarSchedulingPresenter(dataProvider));
  }
}
