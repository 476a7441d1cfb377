/*
 * Creates ITaskCommentPresenter objects for Dagger from TaskModule.provideTaskCommentPresenter,
 * feeding it a TaskViewData and a DiscussionViewData. get() pulls both values from the stored
 * providers at call time, passes them in the parameter order the module method declares, and
 * returns the result only after a non-null check. create builds the factory, and the static
 * provide method lets a caller supply already resolved values directly.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskCommentPresenterFactory implements Factory<ITaskCommentPresenter> {
  private final TaskModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public TaskModule_ProvideTaskCommentPresenterFactory(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.taskViewDataProvider = taskViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public ITaskCommentPresenter get() {
    // Both providers are queried fresh here, so a change in what they return shows up in the next
    // presenter built.
    return provideTaskCommentPresenter(module, taskViewDataProvider.get(), discussionViewDataProvider.get());
  }

  public static TaskModule_ProvideTaskCommentPresenterFactory create(TaskModule module,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new TaskModule_ProvideTaskCommentPresenterFactory(module, taskViewDataProvider, discussionViewDataProvider);
  }

  public static ITaskCommentPresenter provideTaskCommentPresenter(TaskModule instance,
      TaskViewData taskViewData, DiscussionViewData discussionViewData) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskCommentPresenter(taskViewData, discussionViewData));
  }
}
