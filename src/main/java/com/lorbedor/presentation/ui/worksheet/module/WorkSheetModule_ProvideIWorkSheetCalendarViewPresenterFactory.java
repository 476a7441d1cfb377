/*
 * Produces an IWorkSheetCalendarViewPresenter for Dagger by feeding worksheet data from its
 * provider into WorkSheetModule. get() is the injection path. The static provide method is the
 * shared step that calls the module and refuses a null presenter.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetCalendarViewPresenterFactory implements Factory<IWorkSheetCalendarViewPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetCalendarViewPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetCalendarViewPresenter get() {
    // Every call queries the provider and calls the module again, so nothing from an earlier call
    // is reused here.
    return provideIWorkSheetCalendarViewPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetCalendarViewPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetCalendarViewPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetCalendarViewPresenter provideIWorkSheetCalendarViewPresenter(
      WorkSheetModule instance, WorksheetViewData dataProvider) {
    // A NullPointerException is thrown when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetCalendarViewPresenter(dataProvider));
  }
}
