/*
 * Hands out an IEditFiledPresenter: each get() fetches the current WorksheetViewData from
 * dataProvider and routes it through the static providerEditFiledPresenter to
 * WorkSheetModule.providerEditFiledPresenter, with no caching between calls.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IEditFiledPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderEditFiledPresenterFactory implements Factory<IEditFiledPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderEditFiledPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IEditFiledPresenter get() {
    // The provider is read on each call rather than at construction, so the value is resolved at
    // request time.
    return providerEditFiledPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProviderEditFiledPresenterFactory create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderEditFiledPresenterFactory(module, dataProvider);
  }

  /**
   * Static entry point that works without a factory instance; a null from the module method
   * becomes a NullPointerException via checkNotNullFromProvides.
   */
  public static IEditFiledPresenter providerEditFiledPresenter(WorkSheetModule module,
      WorksheetViewData data) {
    return Preconditions.checkNotNullFromProvides(module.providerEditFiledPresenter(data));
  }
}
