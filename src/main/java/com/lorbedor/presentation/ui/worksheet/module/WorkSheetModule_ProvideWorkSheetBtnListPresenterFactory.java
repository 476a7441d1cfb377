/*
 * Assembles an IWorkSheetBtnListPresenter from four inputs: worksheet, APK, workflow and company
 * view data. The factory stores the module and one provider per input. get() resolves all four
 * providers in declaration order and passes the values to the static
 * provideWorkSheetBtnListPresenter. That static method calls the module and refuses a null result.
 * Any provider that throws stops the call before the module method runs.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetBtnListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideWorkSheetBtnListPresenterFactory implements Factory<IWorkSheetBtnListPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  /**
   * Workflow data source, resolved third in get().
   */
  private final Provider<WorkflowViewData> workflowViewDataProvider;

  /**
   * Company data source, resolved last in get(); a failure here still leaves the first three
   * providers already queried.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public WorkSheetModule_ProvideWorkSheetBtnListPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IWorkSheetBtnListPresenter get() {
    // Arguments are evaluated left to right, so the order of calls is worksheet, APK, workflow,
    // company. Each get() triggers four provider lookups and one module call, with no caching.
    return provideWorkSheetBtnListPresenter(module, dataProvider.get(), apkViewDataProvider.get(), workflowViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideWorkSheetBtnListPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // Parameter order mirrors the constructor exactly; reordering the providers here would
    // misroute them only if two shared a type, which none do.
    return new WorkSheetModule_ProvideWorkSheetBtnListPresenterFactory(module, dataProvider, apkViewDataProvider, workflowViewDataProvider, companyViewDataProvider);
  }

  public static IWorkSheetBtnListPresenter provideWorkSheetBtnListPresenter(WorkSheetModule instance,
      WorksheetViewData data, APKViewData apkViewData, WorkflowViewData workflowViewData, CompanyViewData companyViewData) {
    // Wraps the module call so a null return raises NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkSheetBtnListPresenter(data, apkViewData, workflowViewData, companyViewData));
  }
}
