/*
 * Builds AssociatedControlsPresenter instances for Dagger from a TaskViewData provider. get asks
 * the provider on every call and passes the value through newInstance, so each call returns a new
 * presenter. create only wraps a provider in a new factory.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.view.IAssociatedControlsView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssociatedControlsPresenter_Factory<T extends IAssociatedControlsView>
    implements Factory<AssociatedControlsPresenter<T>> {
  private final Provider<TaskViewData> taskViewDataProvider;

  public AssociatedControlsPresenter_Factory(Provider<TaskViewData> taskViewDataProvider) {
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public AssociatedControlsPresenter<T> get() {
    // Whether the TaskViewData is shared between presenters depends on the provider's binding, not
    // on this factory.
    return newInstance(taskViewDataProvider.get());
  }

  public static <T extends IAssociatedControlsView> AssociatedControlsPresenter_Factory<T> create(
      Provider<TaskViewData> taskViewDataProvider) {
    return new AssociatedControlsPresenter_Factory<T>(taskViewDataProvider);
  }

  public static <T extends IAssociatedControlsView> AssociatedControlsPresenter<T> newInstance(
      TaskViewData taskViewData) {
    return new AssociatedControlsPresenter<T>(taskViewData);
  }
}
