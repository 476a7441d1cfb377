/*
 * Supplies an ICustomPageSharePresenter by giving WorkSheetModule the WorksheetViewData its
 * Provider returns at request time. A null presenter from the module is rejected.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageSharePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideICustomPageSharePresenterFactory implements Factory<ICustomPageSharePresenter> {
  private final WorkSheetModule module;

  /**
   * Stores the Provider, not a value, so the worksheet data is resolved anew on each get().
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideICustomPageSharePresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ICustomPageSharePresenter get() {
    // Nothing is cached: each call repeats the Provider lookup and the module call.
    return provideICustomPageSharePresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideICustomPageSharePresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideICustomPageSharePresenterFactory(module, dataProvider);
  }

  public static ICustomPageSharePresenter provideICustomPageSharePresenter(WorkSheetModule instance,
      WorksheetViewData worksheetViewData) {
    // NullPointerException is thrown if the module method returns null; otherwise the presenter is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(instance.provideICustomPageSharePresenter(worksheetViewData));
  }
}
