/*
 * Supplies an ISelectRowPrintExportModelPresenter to Dagger through WorkSheetModule. get() takes a
 * WorksheetViewData and an ActionViewData from the two injected providers. It passes them, with
 * the stored module, to the static provide method, which calls the module and rejects a null
 * result. No presenter is cached here, so each get() reaches the module again.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRowPrintExportModelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The module and both providers are kept unchanged for the factory's lifetime. create builds the
 * factory the same way the constructor does.
 */
public final class WorkSheetModule_ProvideISelectRowPrintExportModelPresenterFactory implements Factory<ISelectRowPrintExportModelPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<ActionViewData> actionViewDataProvider;

  public WorkSheetModule_ProvideISelectRowPrintExportModelPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<ActionViewData> actionViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.actionViewDataProvider = actionViewDataProvider;
  }

  @Override
  public ISelectRowPrintExportModelPresenter get() {
    // Java evaluates arguments left to right, so the worksheet data provider is queried before the
    // action data provider on every call.
    return provideISelectRowPrintExportModelPresenter(module, dataProvider.get(), actionViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideISelectRowPrintExportModelPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<ActionViewData> actionViewDataProvider) {
    return new WorkSheetModule_ProvideISelectRowPrintExportModelPresenterFactory(module, dataProvider, actionViewDataProvider);
  }

  public static ISelectRowPrintExportModelPresenter provideISelectRowPrintExportModelPresenter(
      WorkSheetModule instance, WorksheetViewData dataProvider, ActionViewData actionViewDataProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null presenter never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideISelectRowPrintExportModelPresenter(dataProvider, actionViewDataProvider));
  }
}
