/*
 * Sets the activity's presenter field from a provider when Dagger injects the activity. Each
 * injectMembers call takes a fresh get from the provider, and injectMPresenter does the assignment
 * by itself.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IAddTaskTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTaskTagActivity_MembersInjector implements MembersInjector<AddTaskTagActivity> {
  private final Provider<IAddTaskTagPresenter> mPresenterProvider;

  public AddTaskTagActivity_MembersInjector(Provider<IAddTaskTagPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddTaskTagActivity> create(Provider<IAddTaskTagPresenter> mPresenterProvider) {
    return new AddTaskTagActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddTaskTagActivity instance) {
    // Whether this returns a new or a shared presenter depends on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AddTaskTagActivity instance, IAddTaskTagPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
