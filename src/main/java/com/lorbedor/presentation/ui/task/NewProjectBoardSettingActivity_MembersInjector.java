/*
 * Sets the activity's presenter field from a Dagger Provider. The constructor or create keeps the
 * provider, and each injectMembers call asks it for a presenter and writes it through
 * injectMPresenter. injectMPresenter can also be called directly to assign a given presenter
 * without a provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.INewProjectBoardSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProjectBoardSettingActivity_MembersInjector implements MembersInjector<NewProjectBoardSettingActivity> {
  private final Provider<INewProjectBoardSettingPresenter> mPresenterProvider;

  public NewProjectBoardSettingActivity_MembersInjector(Provider<INewProjectBoardSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewProjectBoardSettingActivity> create(Provider<INewProjectBoardSettingPresenter> mPresenterProvider) {
    return new NewProjectBoardSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewProjectBoardSettingActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewProjectBoardSettingActivity instance, INewProjectBoardSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
