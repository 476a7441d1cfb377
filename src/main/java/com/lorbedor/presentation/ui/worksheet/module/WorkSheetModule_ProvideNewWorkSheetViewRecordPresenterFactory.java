/*
 * Builds an INewWorkSheetViewRecordPresenter from a WorksheetViewData and an APKViewData. There
 * are two ways in. The instance path (create, then get) reads both values from the stored
 * providers at call time. The static method serves callers that already hold the values. Both end
 * in the module's provideNewWorkSheetViewRecordPresenter.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideNewWorkSheetViewRecordPresenterFactory implements Factory<INewWorkSheetViewRecordPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  public WorkSheetModule_ProvideNewWorkSheetViewRecordPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public INewWorkSheetViewRecordPresenter get() {
    // The providers are read here rather than in the constructor, so neither is touched until a
    // presenter is actually requested.
    return provideNewWorkSheetViewRecordPresenter(module, dataProvider.get(), apkViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideNewWorkSheetViewRecordPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<APKViewData> apkViewDataProvider) {
    // Equivalent to the public constructor: it stores the references and calls no provider.
    return new WorkSheetModule_ProvideNewWorkSheetViewRecordPresenterFactory(module, dataProvider, apkViewDataProvider);
  }

  public static INewWorkSheetViewRecordPresenter provideNewWorkSheetViewRecordPresenter(
      WorkSheetModule instance, WorksheetViewData data, APKViewData apkViewData) {
    // A null from the module method becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNewWorkSheetViewRecordPresenter(data, apkViewData));
  }
}
