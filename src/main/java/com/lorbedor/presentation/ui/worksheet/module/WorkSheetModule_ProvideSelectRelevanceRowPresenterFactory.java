/*
 * Supplies an ISelectRelevanceRowPresenter built by WorkSheetModule from worksheet data and APK
 * data. get() fetches a fresh value from each stored provider and routes them through the static
 * provide method. That method wraps the module call in a null check, so a module returning null
 * fails at injection time instead of later.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRelevanceRowPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideSelectRelevanceRowPresenterFactory implements Factory<ISelectRelevanceRowPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  /**
   * Holds the APK data source. It is only queried inside get(), after the worksheet provider.
   */
  private final Provider<APKViewData> apkViewDataProvider;

  public WorkSheetModule_ProvideSelectRelevanceRowPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public ISelectRelevanceRowPresenter get() {
    // Argument order must match the module signature (worksheet data first, APK data second); both
    // parameter types differ, so a swap would not compile.
    return provideSelectRelevanceRowPresenter(module, dataProvider.get(), apkViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideSelectRelevanceRowPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<APKViewData> apkViewDataProvider) {
    return new WorkSheetModule_ProvideSelectRelevanceRowPresenterFactory(module, dataProvider, apkViewDataProvider);
  }

  public static ISelectRelevanceRowPresenter provideSelectRelevanceRowPresenter(
      WorkSheetModule instance, WorksheetViewData data, APKViewData apkViewData) {
    // Callers holding both values can use this directly without creating a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectRelevanceRowPresenter(data, apkViewData));
  }
}
