/*
 * Dagger members injector that fills ProjectCustomConfigActivity's mPresenter from a Provider.
 * injectMembers takes one presenter from the provider on each call and hands it to the static
 * injectMPresenter, which callers can also use with an existing presenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectCustomConfigPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectCustomConfigActivity_MembersInjector implements MembersInjector<ProjectCustomConfigActivity> {
  private final Provider<IProjectCustomConfigPresenter> mPresenterProvider;

  public ProjectCustomConfigActivity_MembersInjector(Provider<IProjectCustomConfigPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectCustomConfigActivity> create(Provider<IProjectCustomConfigPresenter> mPresenterProvider) {  
      return new ProjectCustomConfigActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectCustomConfigActivity instance) {
    // The provider is asked again on every injection, so its own scoping decides whether
    // activities share a presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProjectCustomConfigActivity instance, IProjectCustomConfigPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
