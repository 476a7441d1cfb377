/*
 * Dagger factory for TaskListPresenter. get() takes a TaskViewData from the provider on each call
 * and passes it through newInstance to the constructor, so each call yields a new presenter.
 * create wraps a provider, and newInstance builds directly from a given TaskViewData.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.login.view.ITaskListView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskListPresenter_Factory<T extends ITaskListView> implements Factory<TaskListPresenter<T>> {
  private final Provider<TaskViewData> taskViewDataProvider;

  public TaskListPresenter_Factory(Provider<TaskViewData> taskViewDataProvider) {  
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public TaskListPresenter<T> get() {  
    return newInstance(taskViewDataProvider.get());
  }

  public static <T extends ITaskListView> TaskListPresenter_Factory<T> create(Provider<TaskViewData> taskViewDataProvider) {  
    return new TaskListPresenter_Factory<T>(taskViewDataProvider);
  }

  public static <T extends ITaskListView> TaskListPresenter<T> newInstance(TaskViewData taskViewData) {  
    return new TaskListPresenter<T>(taskViewData);
  }
}
