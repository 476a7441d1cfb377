/*
 * Sets the presenter field of a ProjectFilterFragment from a Provider: create() wraps the
 * provider, and each injectMembers call takes one value from it and assigns it through
 * injectMPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectFilterFragment_MembersInjector
    implements MembersInjector<ProjectFilterFragment> {
  private final Provider<IProjectFilterPresenter> mPresenterProvider;

  public ProjectFilterFragment_MembersInjector(
      Provider<IProjectFilterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectFilterFragment> create(
      Provider<IProjectFilterPresenter> mPresenterProvider) {
    return new ProjectFilterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectFilterFragment instance) {
    // Provider.get() is called once per injection; whether that yields a new presenter depends on
    // the provider's binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ProjectFilterFragment instance, IProjectFilterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
