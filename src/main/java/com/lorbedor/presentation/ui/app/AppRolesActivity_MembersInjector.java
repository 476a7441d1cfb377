/*
 * Supplies AppRolesActivity's mPresenter from a Provider: injectMembers takes one presenter from
 * the provider and hands it to the static injectMPresenter, which assigns the field directly.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppRolesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppRolesActivity_MembersInjector implements MembersInjector<AppRolesActivity> {
  private final Provider<IAppRolesPresenter> mPresenterProvider;

  public AppRolesActivity_MembersInjector(Provider<IAppRolesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppRolesActivity> create(
      Provider<IAppRolesPresenter> mPresenterProvider) {
    return new AppRolesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppRolesActivity instance) {
    // Each call asks the provider again, so whether activities share one presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AppRolesActivity instance, IAppRolesPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
