/*
 * Supplies an ILinkProjectListPresenter by calling TaskModule.provideLinkFolderListPresenter with
 * TaskViewData. get() fetches that data from its provider on each call, and the static helper
 * rejects a null return.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class TaskModule_ProvideLinkFolderListPresenterFactory implements Factory<ILinkProjectListPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskModule_ProvideLinkFolderListPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public ILinkProjectListPresenter get() {
    // A fresh provider read and a fresh module call happen on each invocation, so repeated calls
    // may yield distinct presenters, depending on the module.
    return provideLinkFolderListPresenter(module, taskViewDataProvider.get());
  }

  public static TaskModule_ProvideLinkFolderListPresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new TaskModule_ProvideLinkFolderListPresenterFactory(module, taskViewDataProvider);
  }

  public static ILinkProjectListPresenter provideLinkFolderListPresenter(TaskModule instance,
      TaskViewData taskViewData) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideLinkFolderListPresenter(taskViewData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
