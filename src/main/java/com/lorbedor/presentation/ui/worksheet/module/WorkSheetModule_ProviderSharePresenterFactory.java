/*
 * Produces an IShareSettingPresenter: get() fetches WorksheetViewData from dataProvider and passes
 * it through the static providerSharePresenter to WorkSheetModule.providerSharePresenter, checking
 * that the result is not null. Each call builds through the module again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderSharePresenterFactory implements Factory<IShareSettingPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderSharePresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IShareSettingPresenter get() {
    return providerSharePresenter(module, dataProvider.get());
  }

  /**
   * Stores the module and provider unchanged; resolution is deferred to get().
   */
  public static WorkSheetModule_ProviderSharePresenterFactory create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderSharePresenterFactory(module, dataProvider);
  }

  public static IShareSettingPresenter providerSharePresenter(WorkSheetModule module,
      WorksheetViewData data) {
    // A null from the module surfaces as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providerSharePresenter(data));
  }
}
