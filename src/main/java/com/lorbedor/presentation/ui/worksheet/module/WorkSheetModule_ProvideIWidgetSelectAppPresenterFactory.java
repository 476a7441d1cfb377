/*
 * Provides an IWidgetSelectAppPresenter to Dagger by combining WorksheetViewData and APKViewData
 * through WorkSheetModule. get() asks each provider for a value, then the static provide method
 * calls the module and checks the result for null. The factory keeps no presenter of its own, so
 * each get() calls the module method again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.widget.presenter.IWidgetSelectAppPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWidgetSelectAppPresenterFactory implements Factory<IWidgetSelectAppPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  public WorkSheetModule_ProvideIWidgetSelectAppPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IWidgetSelectAppPresenter get() {
    // Each call pulls fresh values from both providers, and the worksheet one is read first.
    return provideIWidgetSelectAppPresenter(module, dataProvider.get(), apkViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideIWidgetSelectAppPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<APKViewData> apkViewDataProvider) {
    return new WorkSheetModule_ProvideIWidgetSelectAppPresenterFactory(module, dataProvider, apkViewDataProvider);
  }

  public static IWidgetSelectAppPresenter provideIWidgetSelectAppPresenter(WorkSheetModule instance,
      WorksheetViewData dataProvider, APKViewData apkViewDataProvider) {
    // Throws a NullPointerException when the module returns null for this presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideIWidgetSelectAppPresenter(dataProvider, apkViewDataProvider));
  }
}
