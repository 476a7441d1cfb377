/*
 * Produces IWorkSheetTableFullPresenter instances by reading WorksheetViewData from its provider
 * when asked and delegating creation to the module's provideIWorkSheetTableFullPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetTableFullPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetTableFullPresenterFactory implements Factory<IWorkSheetTableFullPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetTableFullPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetTableFullPresenter get() {
    // Resolution happens here, not in the constructor, and is repeated on every call with nothing
    // cached.
    return provideIWorkSheetTableFullPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetTableFullPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetTableFullPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetTableFullPresenter provideIWorkSheetTableFullPresenter(
      WorkSheetModule instance, WorksheetViewData data) {
    // Usable directly with resolved data. A null from the module throws NullPointerException
    // instead of propagating.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetTableFullPresenter(data));
  }
}
