/*
 * Sets the fragment's mPresenter from a Dagger Provider: create wraps the provider, and each
 * injectMembers call asks it for a presenter and passes that to injectMPresenter, which does the
 * field write.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectOfCompanyFragment_MembersInjector implements MembersInjector<ProjectOfCompanyFragment> {
  private final Provider<IProjectOfCompanyPresenter> mPresenterProvider;

  public ProjectOfCompanyFragment_MembersInjector(Provider<IProjectOfCompanyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectOfCompanyFragment> create(Provider<IProjectOfCompanyPresenter> mPresenterProvider) {
      return new ProjectOfCompanyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectOfCompanyFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the presenter field can be assigned without going through a Provider.
   */
  public static void injectMPresenter(ProjectOfCompanyFragment instance, IProjectOfCompanyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
