/*
 * Supplies IWorkSheetRelevanceSearchPresenter instances by reading one WorksheetViewData from its
 * provider and passing it to the module's provideIWorkSheetRelevanceSearchPresenter. Nothing is
 * resolved when the factory is built. Each get() reads the provider and calls the module afresh.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRelevanceSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetRelevanceSearchPresenterFactory implements Factory<IWorkSheetRelevanceSearchPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIWorkSheetRelevanceSearchPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetRelevanceSearchPresenter get() {
    // There is no caching here. Two get() calls make two provider reads and two module calls, so
    // the presenter is shared only if the module returns the same object.
    return provideIWorkSheetRelevanceSearchPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetRelevanceSearchPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetRelevanceSearchPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetRelevanceSearchPresenter provideIWorkSheetRelevanceSearchPresenter(
      WorkSheetModule instance, WorksheetViewData data) {
    // Turns a null from the module into a NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetRelevanceSearchPresenter(data));
  }
}
