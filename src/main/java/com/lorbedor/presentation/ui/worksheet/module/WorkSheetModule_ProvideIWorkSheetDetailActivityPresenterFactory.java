/*
 * Delivers an IWorkSheetDetailActivityPresenter to Dagger from WorkSheetModule and a
 * WorksheetViewData provider. get() resolves the provider, then the static provide method calls
 * the module and checks that the presenter is not null. The factory itself holds no presenter.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetDetailActivityPresenterFactory implements Factory<IWorkSheetDetailActivityPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  /**
   * Inputs are stored unchecked, so a null module or provider would first fail inside get().
   */
  public WorkSheetModule_ProvideIWorkSheetDetailActivityPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetDetailActivityPresenter get() {
    return provideIWorkSheetDetailActivityPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetDetailActivityPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetDetailActivityPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetDetailActivityPresenter provideIWorkSheetDetailActivityPresenter(
      WorkSheetModule instance, WorksheetViewData dataProvider) {
    // Rejects a null presenter with a NullPointerException rather than passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetDetailActivityPresenter(dataProvider));
  }
}
