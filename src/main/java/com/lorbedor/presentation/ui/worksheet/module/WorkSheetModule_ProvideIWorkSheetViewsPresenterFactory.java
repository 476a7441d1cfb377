/*
 * Supplies an IWorkSheetViewsPresenter by handing one WorksheetViewData and one APKViewData to
 * WorkSheetModule.provideIWorkSheetViewsPresenter. The constructor or create only stores the
 * module and the two providers. Each get() then pulls both values and passes them to the static
 * provide method, which rejects a null result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetViewsPresenterFactory implements Factory<IWorkSheetViewsPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  public WorkSheetModule_ProvideIWorkSheetViewsPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IWorkSheetViewsPresenter get() {
    // Nothing is cached, so every call runs the module method again. Java evaluates arguments left
    // to right, so the worksheet provider is asked before the APK provider.
    return provideIWorkSheetViewsPresenter(module, dataProvider.get(), apkViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetViewsPresenterFactory create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetViewsPresenterFactory(module, dataProvider, apkViewDataProvider);
  }

  public static IWorkSheetViewsPresenter provideIWorkSheetViewsPresenter(WorkSheetModule instance,
      WorksheetViewData data, APKViewData apkViewData) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetViewsPresenter(data, apkViewData));
  }
}
