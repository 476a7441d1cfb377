/*
 * Adapts ReactNativeModule's provider method to Dagger's Factory interface. It holds the module
 * plus one Provider per dependency. On each get() it pulls a value from every provider and hands
 * them to the module method. get() keeps no cache, and the module method builds a new presenter on
 * every call. The static create and provideAttachmentUploadPresenter methods let callers build the
 * factory or run the provider method without an instance.
 */
package com.lorbedor.presentation.ui.reactnative.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReactNativeModule_ProvideAttachmentUploadPresenterFactory implements Factory<IAttachmentUploadPresenter> {
  private final ReactNativeModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  /**
   * Stores the providers without calling them, so building the factory never forces any view data
   * to be created.
   */
  public ReactNativeModule_ProvideAttachmentUploadPresenterFactory(ReactNativeModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public IAttachmentUploadPresenter get() {
    // Providers are resolved in argument order (task, knowledge, company, worksheet) at call time,
    // not at construction. Each get() therefore sees whatever those providers return at that
    // moment.
    return provideAttachmentUploadPresenter(module, taskViewDataProvider.get(), knowledgeViewDataProvider.get(), companyViewDataProvider.get(), worksheetViewDataProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor; it also leaves every provider
   * untouched until get() runs.
   */
  public static ReactNativeModule_ProvideAttachmentUploadPresenterFactory create(ReactNativeModule module, Provider<TaskViewData> taskViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider, Provider<CompanyViewData> companyViewDataProvider, Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new ReactNativeModule_ProvideAttachmentUploadPresenterFactory(module, taskViewDataProvider, knowledgeViewDataProvider, companyViewDataProvider, worksheetViewDataProvider);
  }

  public static IAttachmentUploadPresenter provideAttachmentUploadPresenter(ReactNativeModule instance, TaskViewData taskViewData, KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData, WorksheetViewData worksheetViewData) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null presenter never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideAttachmentUploadPresenter(taskViewData, knowledgeViewData, companyViewData, worksheetViewData));
  }
}
