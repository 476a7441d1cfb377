/*
 * Provides ITaskCommentEditPresenter for Dagger by calling
 * TaskModule.provideTaskCommentEditPresenter, which takes no arguments, so the factory holds only
 * the module instance.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.presentation.ui.task.presenter.ITaskCommentEditPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskModule_ProvideTaskCommentEditPresenterFactory implements Factory<ITaskCommentEditPresenter> {
  private final TaskModule module;

  public TaskModule_ProvideTaskCommentEditPresenterFactory(TaskModule module) {
    this.module = module;
  }

  @Override
  public ITaskCommentEditPresenter get() {
    // Each call invokes the module method again; no result is kept in this class.
    return provideTaskCommentEditPresenter(module);
  }

  public static TaskModule_ProvideTaskCommentEditPresenterFactory create(TaskModule module) {
    return new TaskModule_ProvideTaskCommentEditPresenterFactory(module);
  }

  public static ITaskCommentEditPresenter provideTaskCommentEditPresenter(TaskModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskCommentEditPresenter());
  }
}
