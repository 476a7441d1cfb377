/*
 * Sets the welcome activity's presenter field from a Provider. injectMembers takes one instance
 * from the provider on each call and assigns it through injectMWelcomePresenter. Because that
 * method writes the field directly, mWelcomePresenter must stay visible to this package.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.login.presenter.IWelcomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<IWelcomePresenter> mWelcomePresenterProvider;

  public WelcomeActivity_MembersInjector(Provider<IWelcomePresenter> mWelcomePresenterProvider) {
    this.mWelcomePresenterProvider = mWelcomePresenterProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<IWelcomePresenter> mWelcomePresenterProvider) {
    return new WelcomeActivity_MembersInjector(mWelcomePresenterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    injectMWelcomePresenter(instance, mWelcomePresenterProvider.get());
  }

  public static void injectMWelcomePresenter(
      WelcomeActivity instance, IWelcomePresenter mWelcomePresenter) {
    instance.mWelcomePresenter = mWelcomePresenter;
  }
}
