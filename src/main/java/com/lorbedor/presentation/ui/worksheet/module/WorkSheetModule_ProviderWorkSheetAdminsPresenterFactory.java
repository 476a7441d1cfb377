/*
 * Supplies an IWorkSheetAdminsPresenter by delegating to WorkSheetModule. get() reads
 * WorksheetViewData from dataProvider on each call and hands it to the static
 * providerWorkSheetAdminsPresenter, which invokes the module method and rejects null; the factory
 * itself keeps no presenter.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetAdminsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetAdminsPresenterFactory implements Factory<IWorkSheetAdminsPresenter> {
  /**
   * Module instance whose providerWorkSheetAdminsPresenter builds the result.
   */
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderWorkSheetAdminsPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetAdminsPresenter get() {
    // A new WorksheetViewData lookup happens on every call.
    return providerWorkSheetAdminsPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProviderWorkSheetAdminsPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderWorkSheetAdminsPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetAdminsPresenter providerWorkSheetAdminsPresenter(WorkSheetModule module,
      WorksheetViewData data) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providerWorkSheetAdminsPresenter(data));
  }
}
