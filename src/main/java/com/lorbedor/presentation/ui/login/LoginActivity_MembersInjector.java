/*
 * Dagger members injector for LoginActivity: on each injectMembers call it takes an
 * ILoginPresenter from the provider and assigns it to the activity's mLoginPresenter field.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.login.presenter.ILoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ILoginPresenter> mLoginPresenterProvider;

  public LoginActivity_MembersInjector(Provider<ILoginPresenter> mLoginPresenterProvider) {
    this.mLoginPresenterProvider = mLoginPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<ILoginPresenter> mLoginPresenterProvider) {
    return new LoginActivity_MembersInjector(mLoginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectMLoginPresenter(instance, mLoginPresenterProvider.get());
  }

  /**
   * Static so the assignment can be done directly with an already obtained presenter, without a
   * provider.
   */
  public static void injectMLoginPresenter(
      LoginActivity instance, ILoginPresenter mLoginPresenter) {
    instance.mLoginPresenter = mLoginPresenter;
  }
}
