/*
 * Creates an IMultipleLevelSelectDatasPresenter by passing the WorksheetViewData its Provider
 * yields at request time to WorkSheetModule.provideIMultipleLevelSelectDatasPresenter, with a null
 * check on the result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIMultipleLevelSelectDatasPresenterFactory implements Factory<IMultipleLevelSelectDatasPresenter> {
  private final WorkSheetModule module;

  /**
   * Named dataProvider; it yields the WorksheetViewData given to the module.
   */
  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIMultipleLevelSelectDatasPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IMultipleLevelSelectDatasPresenter get() {
    // Repeats the lookup and the module call on every request, so the factory keeps no presenter.
    return provideIMultipleLevelSelectDatasPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIMultipleLevelSelectDatasPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    // Static alternative to the constructor; a null argument surfaces only when get() dereferences
    // it.
    return new WorkSheetModule_ProvideIMultipleLevelSelectDatasPresenterFactory(module, dataProvider);
  }

  public static IMultipleLevelSelectDatasPresenter provideIMultipleLevelSelectDatasPresenter(
      WorkSheetModule instance, WorksheetViewData worksheetViewData) {
    // Returns the module's presenter unchanged, or throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.provideIMultipleLevelSelectDatasPresenter(worksheetViewData));
  }
}
