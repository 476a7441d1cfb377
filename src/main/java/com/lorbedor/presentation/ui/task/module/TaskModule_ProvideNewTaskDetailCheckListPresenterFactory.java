/*
 * Supplies an INewTaskDetailCheckListPresenter from
 * TaskModule.provideNewTaskDetailCheckListPresenter, which needs three inputs: TaskViewData,
 * CompanyViewData and KnowledgeViewData. The constructor and create() only store the module and
 * three providers. Each get() call resolves all three providers and passes the values, with the
 * module, to the static helper, which refuses a null result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class TaskModule_ProvideNewTaskDetailCheckListPresenterFactory implements Factory<INewTaskDetailCheckListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  // This provider is read last of the three on each get() call.
  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public TaskModule_ProvideNewTaskDetailCheckListPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public INewTaskDetailCheckListPresenter get() {
    // The arguments are evaluated left to right, so the providers are read in the order task,
    // company, knowledge. If any of them throws, the later ones are not read and the module is not
    // called.
    return provideNewTaskDetailCheckListPresenter(module, taskViewDataProvider.get(), companyViewDataProvider.get(), knowledgeViewDataProvider.get());
  }

  // This is equivalent to the constructor, with the same four arguments in the same order.
  public static TaskModule_ProvideNewTaskDetailCheckListPresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new TaskModule_ProvideNewTaskDetailCheckListPresenterFactory(module, taskViewDataProvider, companyViewDataProvider, knowledgeViewDataProvider);
  }

  // This bypasses the providers when the caller already holds the three values, while keeping the
  // non-null guarantee on the result.
  public static INewTaskDetailCheckListPresenter provideNewTaskDetailCheckListPresenter(
      TaskModule instance, TaskViewData taskViewData, CompanyViewData companyViewData,
      KnowledgeViewData knowledgeViewData) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // yields null.
    return Preconditions.checkNotNull(instance.provideNewTaskDetailCheckListPresenter(taskViewData, companyViewData, knowledgeViewData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
