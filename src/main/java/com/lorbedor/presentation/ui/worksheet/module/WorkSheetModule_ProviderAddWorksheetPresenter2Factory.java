/*
 * Supplies an IAddWorksheetFragmentPresenter through
 * WorkSheetModule.providerAddWorksheetPresenter2, feeding it the WorksheetViewData from a stored
 * provider. get() resolves the provider and calls the static method, which forbids a null result.
 * It is separate from the factory for IAddWorksheetPresenter and calls a different module method.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderAddWorksheetPresenter2Factory implements Factory<IAddWorksheetFragmentPresenter> {
  private final WorkSheetModule module;

  /**
   * Read each time get() runs.
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderAddWorksheetPresenter2Factory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IAddWorksheetFragmentPresenter get() {
    // The module method is invoked per call, so no presenter instance is reused by this factory.
    return providerAddWorksheetPresenter2(module, dataProvider.get());
  }

  public static WorkSheetModule_ProviderAddWorksheetPresenter2Factory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderAddWorksheetPresenter2Factory(module, dataProvider);
  }

  public static IAddWorksheetFragmentPresenter providerAddWorksheetPresenter2(WorkSheetModule instance,
      WorksheetViewData data) {
    // Null from the module becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerAddWorksheetPresenter2(data));
  }
}
