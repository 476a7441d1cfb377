/*
 * Produces an IOCRScanResultListPresenter from a single WorksheetViewData by calling
 * WorkSheetModule.provideOCRScanResultListPresenter. get() resolves the provider and passes the
 * value to the static method, which enforces a non-null result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IOCRScanResultListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideOCRScanResultListPresenterFactory implements Factory<IOCRScanResultListPresenter> {
  /**
   * The module whose provide method does the construction; it is kept for the factory's lifetime
   * and used on every get().
   */
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideOCRScanResultListPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IOCRScanResultListPresenter get() {
    return provideOCRScanResultListPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideOCRScanResultListPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideOCRScanResultListPresenterFactory(module, dataProvider);
  }

  public static IOCRScanResultListPresenter provideOCRScanResultListPresenter(WorkSheetModule instance,
      WorksheetViewData data) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOCRScanResultListPresenter(data));
  }
}
