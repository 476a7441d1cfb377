/*
 * Fills TaskGanttChartActivity's presenter field from a Dagger Provider. injectMembers asks the
 * provider for a presenter on every call and assigns it through the static injectMPresenter, which
 * can also be called directly with a ready presenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ITaskGanttChartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskGanttChartActivity_MembersInjector implements MembersInjector<TaskGanttChartActivity> {
  private final Provider<ITaskGanttChartPresenter> mPresenterProvider;

  public TaskGanttChartActivity_MembersInjector(
      Provider<ITaskGanttChartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskGanttChartActivity> create(
      Provider<ITaskGanttChartPresenter> mPresenterProvider) {
    return new TaskGanttChartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskGanttChartActivity instance) {
    // get() runs once per injection; whether each activity receives a new or a shared presenter
    // depends on how the provider's binding is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TaskGanttChartActivity instance,
      ITaskGanttChartPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
