/*
 * Supplies TaskViewData from a task repository, a discussion repository and a GlobalEntity. get()
 * resolves the three through the stored providers and passes them to provideTaskViewData. That
 * method forwards them to ViewDataModule.provideTaskViewData and throws NullPointerException on a
 * null result. Construction only stores references, so no dependency is resolved until get() runs.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.viewdata.task.TaskViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideTaskViewDataFactory implements Factory<TaskViewData> {
  private final ViewDataModule module;

  private final Provider<ITaskRepository> taskRepositoryProvider;

  /**
   * This is the same IDiscussionRepository type that
   * ViewDataModule_ProvideDiscussionViewDataFactory takes; whether both factories get one instance
   * depends on the providers they are given.
   */
  private final Provider<IDiscussionRepository> discussionRepositoryProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public ViewDataModule_ProvideTaskViewDataFactory(ViewDataModule module,
      Provider<ITaskRepository> taskRepositoryProvider,
      Provider<IDiscussionRepository> discussionRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    this.module = module;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.discussionRepositoryProvider = discussionRepositoryProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public TaskViewData get() {
    // Three lookups happen per call, in the order task repository, discussion repository,
    // GlobalEntity; if one throws, the remaining lookups and the module call are skipped.
    return provideTaskViewData(module, taskRepositoryProvider.get(), discussionRepositoryProvider.get(), globalEntityProvider.get());
  }

  public static ViewDataModule_ProvideTaskViewDataFactory create(ViewDataModule module,
      Provider<ITaskRepository> taskRepositoryProvider,
      Provider<IDiscussionRepository> discussionRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new ViewDataModule_ProvideTaskViewDataFactory(module, taskRepositoryProvider, discussionRepositoryProvider, globalEntityProvider);
  }

  public static TaskViewData provideTaskViewData(ViewDataModule module,
      ITaskRepository taskRepository, IDiscussionRepository discussionRepository,
      GlobalEntity globalEntity) {
    // The module receives the dependencies in this order, and a null result is never passed back
    // to callers.
    return Preconditions.checkNotNullFromProvides(module.provideTaskViewData(taskRepository, discussionRepository, globalEntity));
  }
}
