/*
 * Fills the activity's injected presenter field from a Dagger provider. injectMembers asks the
 * provider once for each call and writes the result straight into the package-private field.
 * Whether that gives a new presenter depends on how the provider is scoped.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectTaskListSearchActivity_MembersInjector implements MembersInjector<ProjectTaskListSearchActivity> {
  private final Provider<IProjectTaskListSearchPresenter> mPresenterProvider;

  public ProjectTaskListSearchActivity_MembersInjector(Provider<IProjectTaskListSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProjectTaskListSearchActivity> create(Provider<IProjectTaskListSearchPresenter> mPresenterProvider) {
      return new ProjectTaskListSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProjectTaskListSearchActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ProjectTaskListSearchActivity instance, IProjectTaskListSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
