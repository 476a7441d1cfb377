/*
 * Creates an IAddWorksheetPresenter via WorkSheetModule.providerAddWorksheetPresenter from a
 * WorksheetViewData. The factory holds the module and a provider, resolves the provider on each
 * get(), and passes the value to the null-checked static method.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorksheetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderAddWorksheetPresenterFactory implements Factory<IAddWorksheetPresenter> {
  private final WorkSheetModule module;

  /**
   * Queried lazily inside get().
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderAddWorksheetPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IAddWorksheetPresenter get() {
    // Delegates to the static method so that instance and static paths share the same null check.
    return providerAddWorksheetPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProviderAddWorksheetPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderAddWorksheetPresenterFactory(module, dataProvider);
  }

  public static IAddWorksheetPresenter providerAddWorksheetPresenter(WorkSheetModule instance,
      WorksheetViewData data) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerAddWorksheetPresenter(data));
  }
}
