/*
 * Sets the fragment's presenter field from a Dagger Provider; injectMembers fetches one presenter
 * per call and passes it to the static setter, which assigns the package-visible field directly.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ITaskFilterTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectFilterTagFragment_MembersInjector implements MembersInjector<ProjectFilterTagFragment> {
  private final Provider<ITaskFilterTagPresenter> mPresenterProvider;

  public ProjectFilterTagFragment_MembersInjector(Provider<ITaskFilterTagPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectFilterTagFragment> create(Provider<ITaskFilterTagPresenter> mPresenterProvider) {
    return new ProjectFilterTagFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectFilterTagFragment instance) {
    // Each call asks the provider again, so whether repeated injections share one presenter
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProjectFilterTagFragment instance, ITaskFilterTagPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
