/*
 * Supplies an IWorkSheetPublicPresenter to Dagger by handing worksheet data from a provider to
 * WorkSheetModule. get() resolves the provider and calls the static provide method, which calls
 * the module and rejects a null result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetPublicPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The fields are final and set once, so a factory instance stays tied to one module and one
 * provider.
 */
public final class WorkSheetModule_ProvideIWorkSheetPublicPresenterFactory implements Factory<IWorkSheetPublicPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetPublicPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetPublicPresenter get() {
    return provideIWorkSheetPublicPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetPublicPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetPublicPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetPublicPresenter provideIWorkSheetPublicPresenter(WorkSheetModule instance,
      WorksheetViewData dataProvider) {
    // Throws a NullPointerException if the module's provider method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetPublicPresenter(dataProvider));
  }
}
