/*
 * Builds an ISelectWorkSheetOptionPresenter for Dagger from WorkSheetModule and a
 * WorksheetViewData provider. get() fetches the worksheet data and hands it, with the module, to
 * the static provide method, which calls the module and fails on null. Nothing is cached, so each
 * get() returns whatever the module produces at that moment.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetOptionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideISelectWorkSheetOptionPresenterFactory implements Factory<ISelectWorkSheetOptionPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideISelectWorkSheetOptionPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ISelectWorkSheetOptionPresenter get() {
    // The provider is read again on every call rather than once at construction.
    return provideISelectWorkSheetOptionPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideISelectWorkSheetOptionPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideISelectWorkSheetOptionPresenterFactory(module, dataProvider);
  }

  public static ISelectWorkSheetOptionPresenter provideISelectWorkSheetOptionPresenter(
      WorkSheetModule instance, WorksheetViewData dataProvider) {
    // A null from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideISelectWorkSheetOptionPresenter(dataProvider));
  }
}
