/*
 * Sets NewAddProjectActivity.mPresenter from a Dagger Provider of INewAddProjectPresenter.
 * injectMembers takes a presenter from the provider on every call and passes it to the static
 * injectMPresenter. injectMPresenter performs the field write and can be called directly.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.INewAddProjectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAddProjectActivity_MembersInjector implements MembersInjector<NewAddProjectActivity> {
  private final Provider<INewAddProjectPresenter> mPresenterProvider;

  public NewAddProjectActivity_MembersInjector(Provider<INewAddProjectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewAddProjectActivity> create(Provider<INewAddProjectPresenter> mPresenterProvider) {
      return new NewAddProjectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewAddProjectActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewAddProjectActivity instance, INewAddProjectPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
