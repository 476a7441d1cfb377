/*
 * Supplies IWorkSheetViewGroupListPresenter objects. get() takes one WorksheetViewData from the
 * stored provider and passes it with the WorkSheetModule to
 * provideIWorkSheetViewGroupListPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewGroupListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetViewGroupListPresenterFactory implements Factory<IWorkSheetViewGroupListPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetViewGroupListPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetViewGroupListPresenter get() {
    // The provider and the module are both called again each time. This class holds no presenter
    // between calls.
    return provideIWorkSheetViewGroupListPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetViewGroupListPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetViewGroupListPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetViewGroupListPresenter provideIWorkSheetViewGroupListPresenter(
      WorkSheetModule instance, WorksheetViewData data) {
    // A null return from the module is turned into a NullPointerException, so callers always
    // receive a non-null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetViewGroupListPresenter(data));
  }
}
