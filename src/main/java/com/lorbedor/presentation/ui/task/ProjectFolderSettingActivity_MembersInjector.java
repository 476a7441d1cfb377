/*
 * Gives the activity its presenter. injectMembers takes a presenter from the provider on each call
 * and stores it through the static injectMPresenter. injectMPresenter can also be called directly
 * to assign a presenter that is already at hand.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectFolderSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectFolderSettingActivity_MembersInjector implements MembersInjector<ProjectFolderSettingActivity> {
  private final Provider<IProjectFolderSettingPresenter> mPresenterProvider;

  public ProjectFolderSettingActivity_MembersInjector(Provider<IProjectFolderSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectFolderSettingActivity> create(Provider<IProjectFolderSettingPresenter> mPresenterProvider) {
    return new ProjectFolderSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectFolderSettingActivity instance) {
    // A new get() is made for every instance injected, so what each activity receives depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProjectFolderSettingActivity instance, IProjectFolderSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
