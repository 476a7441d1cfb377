/*
 * Supplies an ISelectWorkSheetRowOwnerPresenter to the injection graph. Each get() obtains a
 * WorksheetViewData from dataProvider and routes it through the static
 * providerSelectWorkSheetRowOwnerPresenter into WorkSheetModule, whose result is checked for null;
 * no instance is held between calls.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetRowOwnerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderSelectWorkSheetRowOwnerPresenterFactory implements Factory<ISelectWorkSheetRowOwnerPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderSelectWorkSheetRowOwnerPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ISelectWorkSheetRowOwnerPresenter get() {
    // dataProvider is resolved at request time, not when the factory is built.
    return providerSelectWorkSheetRowOwnerPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProviderSelectWorkSheetRowOwnerPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderSelectWorkSheetRowOwnerPresenterFactory(module, dataProvider);
  }

  public static ISelectWorkSheetRowOwnerPresenter providerSelectWorkSheetRowOwnerPresenter(
      WorkSheetModule module, WorksheetViewData data) {
    // Callable without a factory; throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.providerSelectWorkSheetRowOwnerPresenter(data));
  }
}
