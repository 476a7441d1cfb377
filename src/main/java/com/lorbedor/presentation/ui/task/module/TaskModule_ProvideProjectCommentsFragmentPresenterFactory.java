/*
 * Supplies an IProjectCommentsFragmentPresenter by calling
 * TaskModule.provideProjectCommentsFragmentPresenter with TaskViewData and DiscussionViewData. The
 * module and both providers are fixed at construction and never reassigned. Each get() call reads
 * both providers, task first, and passes the values to the static helper, which refuses a null
 * result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class TaskModule_ProvideProjectCommentsFragmentPresenterFactory implements Factory<IProjectCommentsFragmentPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public TaskModule_ProvideProjectCommentsFragmentPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public IProjectCommentsFragmentPresenter get() {
    // No caching occurs: every call repeats both provider reads and the module call.
    return provideProjectCommentsFragmentPresenter(module, taskViewDataProvider.get(), discussionViewDataProvider.get());
  }

  // This creates the same object the constructor would, without any validation of its arguments.
  public static TaskModule_ProvideProjectCommentsFragmentPresenterFactory create(
      TaskModule module, Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new TaskModule_ProvideProjectCommentsFragmentPresenterFactory(module, taskViewDataProvider, discussionViewDataProvider);
  }

  // This exposes the module call with a null check for callers that already hold the TaskViewData
  // and DiscussionViewData.
  public static IProjectCommentsFragmentPresenter provideProjectCommentsFragmentPresenter(
      TaskModule instance, TaskViewData taskViewData, DiscussionViewData discussionViewData) {
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideProjectCommentsFragmentPresenter(taskViewData, discussionViewData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
