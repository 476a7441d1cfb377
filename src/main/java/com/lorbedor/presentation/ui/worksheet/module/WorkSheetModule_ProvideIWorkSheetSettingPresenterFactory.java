/*
 * Builds an IWorkSheetSettingPresenter from three view-data values: worksheet, APK and company,
 * each from its own provider. They are stored when the factory is made and resolved together on
 * each get(). The values then go to the module's provideIWorkSheetSettingPresenter, whose result
 * is null-checked before it is returned.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideIWorkSheetSettingPresenterFactory implements Factory<IWorkSheetSettingPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  /**
   * Read on every get(), like the other two providers. None is cached in this class.
   */
  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public WorkSheetModule_ProvideIWorkSheetSettingPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider, Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IWorkSheetSettingPresenter get() {
    // Providers are queried in argument order: worksheet, then APK, then company. An exception
    // from an earlier one stops the later ones and the module call.
    return provideIWorkSheetSettingPresenter(module, dataProvider.get(), apkViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideIWorkSheetSettingPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    return new WorkSheetModule_ProvideIWorkSheetSettingPresenterFactory(module, dataProvider, apkViewDataProvider, companyViewDataProvider);
  }

  public static IWorkSheetSettingPresenter provideIWorkSheetSettingPresenter(WorkSheetModule instance,
      WorksheetViewData data, APKViewData apkViewData, CompanyViewData companyViewData) {
    // Accepts already-resolved values, so all three must be supplied directly. A null from the
    // module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIWorkSheetSettingPresenter(data, apkViewData, companyViewData));
  }
}
