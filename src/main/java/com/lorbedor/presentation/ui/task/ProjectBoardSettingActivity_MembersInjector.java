/*
 * Supplies ProjectBoardSettingActivity's presenter for Dagger. The provider passed to create is
 * kept, and each injectMembers call takes one presenter from it and writes it straight into the
 * activity's package-visible mPresenter field through injectMPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectBoardSettingActivity_MembersInjector
    implements MembersInjector<ProjectBoardSettingActivity> {
  private final Provider<IProjectBoardSettingPresenter> mPresenterProvider;

  public ProjectBoardSettingActivity_MembersInjector(
      Provider<IProjectBoardSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectBoardSettingActivity> create(
      Provider<IProjectBoardSettingPresenter> mPresenterProvider) {
    return new ProjectBoardSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectBoardSettingActivity instance) {
    // get is called once per injection, so whether activities share one presenter depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ProjectBoardSettingActivity instance, IProjectBoardSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
