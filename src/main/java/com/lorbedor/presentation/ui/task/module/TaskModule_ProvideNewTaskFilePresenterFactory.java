/*
 * Supplies an INewTaskFilePresenter via TaskModule.provideNewTaskFilePresenter, which takes
 * TaskViewData and DiscussionViewData. Both come from providers stored at construction and read
 * only inside get(). get() passes them to the static helper, which enforces a non-null presenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class TaskModule_ProvideNewTaskFilePresenterFactory implements Factory<INewTaskFilePresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  // This provider is read second on each get() call, after the task provider.
  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public TaskModule_ProvideNewTaskFilePresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public INewTaskFilePresenter get() {
    // Because Java evaluates arguments left to right, an exception from the task provider prevents
    // the discussion provider and the module from being called.
    return provideNewTaskFilePresenter(module, taskViewDataProvider.get(), discussionViewDataProvider.get());
  }

  public static TaskModule_ProvideNewTaskFilePresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new TaskModule_ProvideNewTaskFilePresenterFactory(module, taskViewDataProvider, discussionViewDataProvider);
  }

  // This can be used directly with resolved values. The null check still applies to the module's
  // return.
  public static INewTaskFilePresenter provideNewTaskFilePresenter(TaskModule instance,
      TaskViewData taskViewData, DiscussionViewData discussionViewData) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideNewTaskFilePresenter(taskViewData, discussionViewData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
