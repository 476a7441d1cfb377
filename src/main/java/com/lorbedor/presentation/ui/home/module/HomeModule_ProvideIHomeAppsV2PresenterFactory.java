/*
 * Supplies IHomeAppsV2Presenter instances by combining the HomeModule with Providers for APK,
 * company, workflow and worksheet view data. Construction only stores these. get() resolves the
 * four Providers left to right and passes the values to the static provideIHomeAppsV2Presenter,
 * which invokes the module method and insists on a non-null result.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppsV2Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideIHomeAppsV2PresenterFactory implements Factory<IHomeAppsV2Presenter> {
  private final HomeModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  /**
   * The parameter order here must match create() and the static helper. Because each Provider has
   * a different type, a swapped assignment fails to compile instead of miswiring.
   */
  public HomeModule_ProvideIHomeAppsV2PresenterFactory(HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public IHomeAppsV2Presenter get() {
    // Each call builds a new presenter. If a Provider throws, the ones after it are not asked.
    return provideIHomeAppsV2Presenter(module, apkViewDataProvider.get(), companyViewDataProvider.get(), workflowViewDataProvider.get(), worksheetViewDataProvider.get());
  }

  public static HomeModule_ProvideIHomeAppsV2PresenterFactory create(HomeModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new HomeModule_ProvideIHomeAppsV2PresenterFactory(module, apkViewDataProvider, companyViewDataProvider, workflowViewDataProvider, worksheetViewDataProvider);
  }

  /**
   * Wraps the module call so that a null presenter becomes a NullPointerException at this point.
   */
  public static IHomeAppsV2Presenter provideIHomeAppsV2Presenter(HomeModule instance,
      APKViewData apkViewData, CompanyViewData companyViewData, WorkflowViewData workflowViewData,
      WorksheetViewData worksheetViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideIHomeAppsV2Presenter(apkViewData, companyViewData, workflowViewData, worksheetViewData));
  }
}
