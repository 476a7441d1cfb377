/*
 * Builds IWorkSheetSunRowFullPresenter objects on demand. The stored WorksheetViewData provider is
 * read inside get(), and the value is passed to the module's provideIWorkSheetSunRowFullPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory implements Factory<IWorkSheetSunRowFullPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetSunRowFullPresenter get() {
    // No memoisation occurs: each call means one provider read and one module call.
    return provideIWorkSheetSunRowFullPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetSunRowFullPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetSunRowFullPresenter provideIWorkSheetSunRowFullPresenter(
      WorkSheetModule instance, WorksheetViewData data) {
    // Returns the module's presenter unchanged, or throws NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetSunRowFullPresenter(data));
  }
}
