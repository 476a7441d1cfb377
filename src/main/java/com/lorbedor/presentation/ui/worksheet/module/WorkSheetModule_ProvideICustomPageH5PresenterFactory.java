/*
 * Builds an ICustomPageH5Presenter from six view-data dependencies: worksheet, workflow,
 * knowledge, APK, company and action data. Construction stores only the module and the six
 * Providers. get() pulls each value when called and forwards them in the same order via the static
 * helper to WorkSheetModule.provideICustomPageH5Presenter. The helper also serves callers that
 * already hold the values, and it turns a null module result into a NullPointerException. The
 * dependency list matches the custom page factory's apart from the extra ActionViewData at the
 * end.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageH5Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideICustomPageH5PresenterFactory implements Factory<ICustomPageH5Presenter> {
  private final WorkSheetModule module;

  /**
   * Named dataProvider but supplies the WorksheetViewData passed first to the module.
   */
  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  /**
   * The only dependency this factory has beyond the custom page presenter's five; its value is the
   * last module argument.
   */
  private final Provider<ActionViewData> actionViewDataProvider;

  public WorkSheetModule_ProvideICustomPageH5PresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ActionViewData> actionViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.actionViewDataProvider = actionViewDataProvider;
  }

  @Override
  public ICustomPageH5Presenter get() {
    // Every request queries all six Providers once, left to right. Whether the values are new or
    // shared depends on those Providers, not on this factory.
    return provideICustomPageH5Presenter(module, dataProvider.get(), workflowViewDataProvider.get(), knowledgeViewDataProvider.get(), apkViewDataProvider.get(), companyViewDataProvider.get(), actionViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideICustomPageH5PresenterFactory create(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<APKViewData> apkViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<ActionViewData> actionViewDataProvider) {
    // Equivalent to the constructor with identical argument order; null arguments are accepted
    // here and fail only once get() uses them.
    return new WorkSheetModule_ProvideICustomPageH5PresenterFactory(module, dataProvider, workflowViewDataProvider, knowledgeViewDataProvider, apkViewDataProvider, companyViewDataProvider, actionViewDataProvider);
  }

  public static ICustomPageH5Presenter provideICustomPageH5Presenter(WorkSheetModule instance,
      WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData,
      KnowledgeViewData knowledgeViewData, APKViewData apkViewData,
      CompanyViewData companyViewData, ActionViewData actionViewData) {
    // Passes the six values unchanged; checkNotNullFromProvides throws if the module returns null
    // instead of a presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideICustomPageH5Presenter(worksheetViewData, workflowViewData, knowledgeViewData, apkViewData, companyViewData, actionViewData));
  }
}
