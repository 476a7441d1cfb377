/*
 * Dagger Factory that builds an IWebViewPresenter from six dependencies: knowledge, task,
 * worksheet, APK, company and current-user view data. The constructor stores the module and one
 * provider for each. get resolves all six on every call and passes them, in that order, to
 * OtherModule.provideWebViewPresenter. The static provideWebViewPresenter gives a null-checked
 * presenter directly to a caller that already holds the six values.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OtherModule_ProvideWebViewPresenterFactory implements Factory<IWebViewPresenter> {
  private final OtherModule module;

  /**
   * There is one provider field for each parameter of provideWebViewPresenter. Adding a parameter
   * there needs a matching field, constructor argument and get argument here.
   */
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  public OtherModule_ProvideWebViewPresenterFactory(OtherModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider) {
    this.module = module;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.curUserViewDataProvider = curUserViewDataProvider;
  }

  @Override
  public IWebViewPresenter get() {
    // Every provider's get runs before the module call, so a failure resolving any dependency
    // stops creation before the presenter constructor runs.
    return provideWebViewPresenter(module, knowledgeViewDataProvider.get(), taskViewDataProvider.get(), worksheetViewDataProvider.get(), apkViewDataProvider.get(), companyViewDataProvider.get(), curUserViewDataProvider.get());
  }

  public static OtherModule_ProvideWebViewPresenterFactory create(OtherModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<APKViewData> apkViewDataProvider, Provider<CompanyViewData> companyViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider) {
    return new OtherModule_ProvideWebViewPresenterFactory(module, knowledgeViewDataProvider, taskViewDataProvider, worksheetViewDataProvider, apkViewDataProvider, companyViewDataProvider, curUserViewDataProvider);
  }

  public static IWebViewPresenter provideWebViewPresenter(OtherModule instance,
      KnowledgeViewData knowledgeViewData, TaskViewData taskViewData,
      WorksheetViewData worksheetViewData, APKViewData apkViewData,
      CompanyViewData companyViewData, CurUserViewData curUserViewData) {
    // Raises NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewPresenter(knowledgeViewData, taskViewData, worksheetViewData, apkViewData, companyViewData, curUserViewData));
  }
}
