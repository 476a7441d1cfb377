/*
 * Supplies an IWorkSheetDraftPresenter to Dagger. get() fetches WorksheetViewData from its
 * provider and passes it, with the stored WorkSheetModule, to the static provide method, which
 * calls the module and rejects null.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDraftPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetDraftPresenterFactory implements Factory<IWorkSheetDraftPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetDraftPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetDraftPresenter get() {
    // The provider is asked on each call, so whether the same worksheet data object comes back
    // depends on the provider, not on this factory.
    return provideIWorkSheetDraftPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetDraftPresenterFactory create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetDraftPresenterFactory(module, dataProvider);
  }

  /**
   * Can be called directly with a WorksheetViewData that is already at hand, bypassing the
   * provider.
   */
  public static IWorkSheetDraftPresenter provideIWorkSheetDraftPresenter(WorkSheetModule instance,
      WorksheetViewData dataProvider) {
    // A null from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetDraftPresenter(dataProvider));
  }
}
