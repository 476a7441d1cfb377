/*
 * Dagger member injector for ProjectMainFragment. injectMembers asks the stored provider for a
 * presenter on every call and assigns it to mProjectMainPresenter, and create wraps a provider in
 * a new injector. The static injectMProjectMainPresenter performs only the assignment, for callers
 * that already hold a presenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectMainFragment_MembersInjector implements MembersInjector<ProjectMainFragment> {
  private final Provider<IProjectMainPresenter> mProjectMainPresenterProvider;

  public ProjectMainFragment_MembersInjector(Provider<IProjectMainPresenter> mProjectMainPresenterProvider) {
    this.mProjectMainPresenterProvider = mProjectMainPresenterProvider;
  }

  public static MembersInjector<ProjectMainFragment> create(Provider<IProjectMainPresenter> mProjectMainPresenterProvider) {
    return new ProjectMainFragment_MembersInjector(mProjectMainPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectMainFragment instance) {
    injectMProjectMainPresenter(instance, mProjectMainPresenterProvider.get());
  }

  public static void injectMProjectMainPresenter(ProjectMainFragment instance, IProjectMainPresenter mProjectMainPresenter) {
    instance.mProjectMainPresenter = mProjectMainPresenter;
  }
}
