/*
 * Supplies an ICollectionListPresenter built by WorkSheetModule from an APKViewData and a
 * WorksheetViewData. The two Providers are stored at construction and read only in get(). get()
 * forwards the values, APK data first, to the static provide method, which wraps the module call
 * with a null check.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICollectionListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideICollectionListPresenterFactory implements Factory<ICollectionListPresenter> {
  private final WorkSheetModule module;

  /**
   * The APK data Provider; its value becomes the first module argument, ahead of the worksheet
   * data.
   */
  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public WorkSheetModule_ProvideICollectionListPresenterFactory(WorkSheetModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public ICollectionListPresenter get() {
    // Resolves APK data, then worksheet data, on every request; no result is stored in the
    // factory.
    return provideICollectionListPresenter(module, apkViewDataProvider.get(), worksheetViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideICollectionListPresenterFactory create(
      WorkSheetModule module, Provider<APKViewData> apkViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    // Same as calling the constructor with these arguments; nothing is validated here.
    return new WorkSheetModule_ProvideICollectionListPresenterFactory(module, apkViewDataProvider, worksheetViewDataProvider);
  }

  public static ICollectionListPresenter provideICollectionListPresenter(WorkSheetModule instance,
      APKViewData apkViewData, WorksheetViewData worksheetViewData) {
    // The module receives its arguments in APK-then-worksheet order. A null presenter causes
    // NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideICollectionListPresenter(apkViewData, worksheetViewData));
  }
}
