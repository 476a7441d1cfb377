/*
 * Supplies a ProjectFileFragment with its presenter through Dagger's MembersInjector contract.
 * create wraps a provider, and injectMembers asks that provider for a presenter and writes it into
 * the fragment's mPresenter field through injectMPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectFileFragment_MembersInjector implements MembersInjector<ProjectFileFragment> {
  private final Provider<IProjectFilePresenter> mPresenterProvider;

  public ProjectFileFragment_MembersInjector(Provider<IProjectFilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectFileFragment> create(
      Provider<IProjectFilePresenter> mPresenterProvider) {
    return new ProjectFileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectFileFragment instance) {
    // A presenter is fetched from the provider on every call, so injecting the same fragment again
    // may replace the earlier one.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProjectFileFragment instance,
      IProjectFilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
