/*
 * Supplies the worksheet error presenter to Dagger by handing one WorksheetViewData from its
 * provider to WorkSheetModule's matching method on each get().
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetErrorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorksheetErrorPresenterFactory implements Factory<IWorksheetErrorPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderWorksheetErrorPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorksheetErrorPresenter get() {
    // The provider is consulted on every call, not once at construction, so each presenter
    // receives whatever that provider returns at that moment.
    return providerWorksheetErrorPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProviderWorksheetErrorPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderWorksheetErrorPresenterFactory(module, dataProvider);
  }

  public static IWorksheetErrorPresenter providerWorksheetErrorPresenter(WorkSheetModule instance,
      WorksheetViewData data) {
    // Rejects a null module result with a NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.providerWorksheetErrorPresenter(data));
  }
}
