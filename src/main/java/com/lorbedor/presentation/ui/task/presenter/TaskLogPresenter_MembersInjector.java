/*
 * Dagger members injector for TaskLogPresenter. injectMembers takes one TaskViewData from the
 * provider and writes it straight into the presenter's default-access mTaskViewData field,
 * replacing whatever the constructor stored there.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskLogPresenter_MembersInjector<T extends ITaskLogView> implements MembersInjector<TaskLogPresenter<T>> {
  private final Provider<TaskViewData> mTaskViewDataProvider;

  public TaskLogPresenter_MembersInjector(Provider<TaskViewData> mTaskViewDataProvider) {  
    this.mTaskViewDataProvider = mTaskViewDataProvider;
  }

  public static <T extends ITaskLogView> MembersInjector<TaskLogPresenter<T>> create(Provider<TaskViewData> mTaskViewDataProvider) {  
      return new TaskLogPresenter_MembersInjector<T>(mTaskViewDataProvider);
  }

  @Override
  public void injectMembers(TaskLogPresenter<T> instance) {  
    injectMTaskViewData(instance, mTaskViewDataProvider.get());
  }

  /**
   * Assigns the field directly, which is possible because this class shares TaskLogPresenter's
   * package and the field has no access modifier.
   */
  public static <T extends ITaskLogView> void injectMTaskViewData(TaskLogPresenter<T> instance, TaskViewData mTaskViewData) {  
    instance.mTaskViewData = mTaskViewData;
  }
}
