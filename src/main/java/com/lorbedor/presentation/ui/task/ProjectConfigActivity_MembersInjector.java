/*
 * Dagger members injector that assigns ProjectConfigActivity's mPresenter field from a Provider.
 * injectMembers takes one presenter per call, and the static injectMPresenter sets the field
 * directly.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectConfigPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectConfigActivity_MembersInjector implements MembersInjector<ProjectConfigActivity> {
  private final Provider<IProjectConfigPresenter> mPresenterProvider;

  public ProjectConfigActivity_MembersInjector(Provider<IProjectConfigPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectConfigActivity> create(Provider<IProjectConfigPresenter> mPresenterProvider) {  
      return new ProjectConfigActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectConfigActivity instance) {
    // Each injection calls get on the provider, so whether activities share a presenter depends on
    // how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProjectConfigActivity instance, IProjectConfigPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
