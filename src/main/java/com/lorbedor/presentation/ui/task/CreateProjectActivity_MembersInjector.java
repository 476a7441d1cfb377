/*
 * Sets the activity's mPresenter field from a Provider when Dagger injects members into a
 * CreateProjectActivity. injectMembers fetches one presenter per call and hands it to the static
 * injectMPresenter, which can also be called on its own.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateProjectActivity_MembersInjector implements MembersInjector<CreateProjectActivity> {
  private final Provider<ICreateProjectPresenter> mPresenterProvider;

  public CreateProjectActivity_MembersInjector(Provider<ICreateProjectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateProjectActivity> create(Provider<ICreateProjectPresenter> mPresenterProvider) {
    return new CreateProjectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateProjectActivity instance) {
    // The provider is asked on every injection, and the field is assigned directly, so mPresenter
    // must stay non-private.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CreateProjectActivity instance,
      ICreateProjectPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
