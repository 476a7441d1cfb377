/*
 * Dagger factory for WorksheetRecycleBinPresenter. create wraps a single view-data provider. get
 * draws one value from it per call and passes that value to newInstance, which calls the injected
 * constructor.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecycleBinView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksheetRecycleBinPresenter_Factory<T extends IWorksheetRecycleBinView> implements Factory<WorksheetRecycleBinPresenter<T>> {
  private final Provider<WorksheetViewData> workSheetViewDataProvider;

  public WorksheetRecycleBinPresenter_Factory(Provider<WorksheetViewData> workSheetViewDataProvider) {
    this.workSheetViewDataProvider = workSheetViewDataProvider;
  }

  @Override
  public WorksheetRecycleBinPresenter<T> get() {
    // Each get call builds a new presenter; whether the view-data object is shared depends on the
    // provider.
    return newInstance(workSheetViewDataProvider.get());
  }

  public static <T extends IWorksheetRecycleBinView> WorksheetRecycleBinPresenter_Factory<T> create(
      Provider<WorksheetViewData> workSheetViewDataProvider) {
    return new WorksheetRecycleBinPresenter_Factory<T>(workSheetViewDataProvider);
  }

  public static <T extends IWorksheetRecycleBinView> WorksheetRecycleBinPresenter<T> newInstance(
      WorksheetViewData workSheetViewData) {
    return new WorksheetRecycleBinPresenter<T>(workSheetViewData);
  }
}
