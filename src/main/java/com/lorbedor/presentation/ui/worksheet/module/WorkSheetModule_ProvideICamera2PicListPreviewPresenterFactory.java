/*
 * Supplies an ICamera2PicListPreviewPresenter by handing WorkSheetModule the WorksheetViewData its
 * Provider returns when get() is called. A null presenter from the module is rejected.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.camera2.presenter.ICamera2PicListPreviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideICamera2PicListPreviewPresenterFactory implements Factory<ICamera2PicListPreviewPresenter> {
  private final WorkSheetModule module;

  /**
   * Source of the single WorksheetViewData argument; it is read only inside get(), never during
   * construction.
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideICamera2PicListPreviewPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ICamera2PicListPreviewPresenter get() {
    // Resolves the worksheet data fresh for each request before delegating to the module.
    return provideICamera2PicListPreviewPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideICamera2PicListPreviewPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideICamera2PicListPreviewPresenterFactory(module, dataProvider);
  }

  public static ICamera2PicListPreviewPresenter provideICamera2PicListPreviewPresenter(
      WorkSheetModule instance, WorksheetViewData worksheetViewData) {
    // Usable without a factory instance when the WorksheetViewData is already available; null
    // output from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideICamera2PicListPreviewPresenter(worksheetViewData));
  }
}
