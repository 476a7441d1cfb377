/*
 * Produces an IWorksheetMemberPermissionPresenter for the injection graph. get() resolves a
 * WorksheetViewData from dataProvider at call time, then the static
 * providerMemberPermissionPresenter asks WorkSheetModule for the presenter and fails on a null
 * result; no instance is kept between calls.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderMemberPermissionPresenterFactory implements Factory<IWorksheetMemberPermissionPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderMemberPermissionPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorksheetMemberPermissionPresenter get() {
    return providerMemberPermissionPresenter(module, dataProvider.get());
  }

  /**
   * Static creation path; it stores the module and provider without calling either, so nothing is
   * resolved until get().
   */
  public static WorkSheetModule_ProviderMemberPermissionPresenterFactory create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderMemberPermissionPresenterFactory(module, dataProvider);
  }

  public static IWorksheetMemberPermissionPresenter providerMemberPermissionPresenter(
      WorkSheetModule module, WorksheetViewData data) {
    // A NullPointerException here means the module method returned null.
    return Preconditions.checkNotNullFromProvides(module.providerMemberPermissionPresenter(data));
  }
}
