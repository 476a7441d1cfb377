/*
 * Builds an IWorkSheetGroupFilterRowListPresenter for Dagger by passing worksheet data from a
 * provider into WorkSheetModule. get() resolves the provider and calls the static provide method,
 * which runs the module method and guards against a null presenter. The factory's state never
 * changes after construction.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGroupFilterRowListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetGroupFilterRowListPresenterFactory implements Factory<IWorkSheetGroupFilterRowListPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetGroupFilterRowListPresenterFactory(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetGroupFilterRowListPresenter get() {
    // Looking up the provider only at call time means creating the factory does nothing beyond
    // storing references.
    return provideIWorkSheetGroupFilterRowListPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetGroupFilterRowListPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetGroupFilterRowListPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetGroupFilterRowListPresenter provideIWorkSheetGroupFilterRowListPresenter(
      WorkSheetModule instance, WorksheetViewData dataProvider) {
    // A null presenter from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetGroupFilterRowListPresenter(dataProvider));
  }
}
