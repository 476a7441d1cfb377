/*
 * Dagger member injector for ProjectLogsFragment. It stores the presenter provider and, on each
 * injectMembers call, asks that provider for a presenter and writes it into the fragment's
 * mPresenter field. The static injectMPresenter does only the field write, for a caller that
 * already holds a presenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectLogsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectLogsFragment_MembersInjector implements MembersInjector<ProjectLogsFragment> {
  private final Provider<IProjectLogsFragmentPresenter> mPresenterProvider;

  public ProjectLogsFragment_MembersInjector(Provider<IProjectLogsFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectLogsFragment> create(Provider<IProjectLogsFragmentPresenter> mPresenterProvider) {
    return new ProjectLogsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectLogsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProjectLogsFragment instance, IProjectLogsFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
