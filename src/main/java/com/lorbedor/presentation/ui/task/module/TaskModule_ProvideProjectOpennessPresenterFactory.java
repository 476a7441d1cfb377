/*
 * Supplies an IProjectOpennessPresenter from TaskModule using a GroupViewData rather than task or
 * company data. The value is fetched from its provider on each request and passed to the static
 * helper, which makes the module call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectOpennessPresenterFactory implements Factory<IProjectOpennessPresenter> {
  private final TaskModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  public TaskModule_ProvideProjectOpennessPresenterFactory(
      TaskModule module, Provider<GroupViewData> groupViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
  }

  /**
   * Fetches the group value anew on every call; nothing is cached in the factory.
   */
  @Override
  public IProjectOpennessPresenter get() {
    return provideProjectOpennessPresenter(module, groupViewDataProvider.get());
  }

  public static TaskModule_ProvideProjectOpennessPresenterFactory create(
      TaskModule module, Provider<GroupViewData> groupViewDataProvider) {
    return new TaskModule_ProvideProjectOpennessPresenterFactory(module, groupViewDataProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static IProjectOpennessPresenter provideProjectOpennessPresenter(TaskModule instance,
      GroupViewData groupViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideProjectOpennessPresenter(groupViewData));
  }
}
