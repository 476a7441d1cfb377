/*
 * Builds an ICustomPagePresenter from five view-data dependencies: worksheet, workflow, knowledge,
 * APK and company data. The constructor or create() only stores the module and the five Providers.
 * The dependencies are pulled when get() runs and handed in that order to
 * WorkSheetModule.provideCustomPagePresenter through the static helper. Callers that already hold
 * the five values can use that helper directly. A null presenter from the module becomes an
 * exception rather than being returned.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideCustomPagePresenterFactory implements Factory<ICustomPagePresenter> {
  private final WorkSheetModule module;

  /**
   * Named dataProvider but supplies the WorksheetViewData, which is the first argument given to
   * the module method.
   */
  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public WorkSheetModule_ProvideCustomPagePresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ICustomPagePresenter get() {
    // Each call queries all five Providers once, left to right. If a Provider creates new objects,
    // every request therefore gets new ones. The presenter returned is whatever the module method
    // builds from them.
    return provideCustomPagePresenter(module, dataProvider.get(), workflowViewDataProvider.get(), knowledgeViewDataProvider.get(), apkViewDataProvider.get(), companyViewDataProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six arguments in the same order. It
   * performs no checks, so a null module or Provider only fails later, when get() dereferences it.
   */
  public static WorkSheetModule_ProvideCustomPagePresenterFactory create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new WorkSheetModule_ProvideCustomPagePresenterFactory(module, dataProvider, workflowViewDataProvider, knowledgeViewDataProvider, apkViewDataProvider, companyViewDataProvider);
  }

  public static ICustomPagePresenter provideCustomPagePresenter(WorkSheetModule instance,
      WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData,
      KnowledgeViewData knowledgeViewData, APKViewData apkViewData,
      CompanyViewData companyViewData) {
    // The module method's parameter order is worksheet, workflow, knowledge, APK, company. A null
    // return makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomPagePresenter(worksheetViewData, workflowViewData, knowledgeViewData, apkViewData, companyViewData));
  }
}
