/*
 * Supplies an IWorkSheetCalendarViewContainerPresenter to Dagger. The factory keeps
 * WorkSheetModule and a WorksheetViewData provider. get() resolves the provider and passes the
 * value, with the module, to the static provide method, where the module builds the presenter and
 * a null result is rejected. No presenter is retained between calls.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory implements Factory<IWorkSheetCalendarViewContainerPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetCalendarViewContainerPresenter get() {
    return provideIWorkSheetCalendarViewContainerPresenter(module, dataProvider.get());
  }

  /**
   * Works the same as the public constructor: both keep the module and provider as passed, without
   * checking them.
   */
  public static WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetCalendarViewContainerPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetCalendarViewContainerPresenter provideIWorkSheetCalendarViewContainerPresenter(
      WorkSheetModule instance, WorksheetViewData dataProvider) {
    // checkNotNullFromProvides raises a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetCalendarViewContainerPresenter(dataProvider));
  }
}
