/*
 * Supplies a ProjectMoreSettingActivity with its presenter. injectMembers takes one presenter from
 * the held Provider per call and passes it to the static injectMPresenter, which writes it
 * straight into the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectMoreSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectMoreSettingActivity_MembersInjector implements MembersInjector<ProjectMoreSettingActivity> {
  private final Provider<IProjectMoreSettingPresenter> mPresenterProvider;

  public ProjectMoreSettingActivity_MembersInjector(
      Provider<IProjectMoreSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectMoreSettingActivity> create(
      Provider<IProjectMoreSettingPresenter> mPresenterProvider) {
    return new ProjectMoreSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectMoreSettingActivity instance) {
    // A fresh get() happens on every injection, so whether activities share a presenter depends on
    // how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ProjectMoreSettingActivity instance, IProjectMoreSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
