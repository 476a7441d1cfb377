/*
 * Dagger factory that builds CommonProjectPresenter instances from a TaskViewData provider. get()
 * asks the provider for a TaskViewData on every call and returns a fresh presenter, create wraps a
 * provider, and newInstance builds a presenter from a ready TaskViewData without a provider.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.ICommonProjectView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonProjectPresenter_Factory<T extends ICommonProjectView> implements Factory<CommonProjectPresenter<T>> {
  /**
   * Queried once per get() call.
   */
  private final Provider<TaskViewData> taskViewDataProvider;

  public CommonProjectPresenter_Factory(Provider<TaskViewData> taskViewDataProvider) {  
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public CommonProjectPresenter<T> get() {  
    return newInstance(taskViewDataProvider.get());
  }

  public static <T extends ICommonProjectView> CommonProjectPresenter_Factory<T> create(Provider<TaskViewData> taskViewDataProvider) {  
    return new CommonProjectPresenter_Factory<T>(taskViewDataProvider);
  }

  public static <T extends ICommonProjectView> CommonProjectPresenter<T> newInstance(TaskViewData taskViewData) {  
    return new CommonProjectPresenter<T>(taskViewData);
  }
}
