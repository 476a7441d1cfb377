/*
 * Dagger members injector that sets the activity's mPresenter field from a Provider each time
 * injectMembers runs.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectTaskStageViewActivity_MembersInjector implements MembersInjector<ProjectTaskStageViewActivity> {
  private final Provider<IProjectTasksStageViewPresenter> mPresenterProvider;

  public ProjectTaskStageViewActivity_MembersInjector(
      Provider<IProjectTasksStageViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectTaskStageViewActivity> create(
      Provider<IProjectTasksStageViewPresenter> mPresenterProvider) {
    return new ProjectTaskStageViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectTaskStageViewActivity instance) {
    // Fetches from the provider on each call, so whether the same presenter is reused depends on
    // how that provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProjectTaskStageViewActivity instance, IProjectTasksStageViewPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
