/*
 * Produces an IAddWorkSheetViewPresenter. It takes a WorksheetViewData from its Provider at
 * request time, passes it to WorkSheetModule.provideIAddWorkSheetViewPresenter, and refuses a null
 * result.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory implements Factory<IAddWorkSheetViewPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IAddWorkSheetViewPresenter get() {
    // The Provider is consulted on every call, so no worksheet data or presenter is kept between
    // calls.
    return provideIAddWorkSheetViewPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    // Only stores its arguments; a null here goes unnoticed until get() dereferences it.
    return new WorkSheetModule_ProvideIAddWorkSheetViewPresenterFactory(module, dataProvider);
  }

  public static IAddWorkSheetViewPresenter provideIAddWorkSheetViewPresenter(WorkSheetModule instance,
      WorksheetViewData worksheetViewData) {
    // Throws NullPointerException instead of returning null when the module yields no presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideIAddWorkSheetViewPresenter(worksheetViewData));
  }
}
