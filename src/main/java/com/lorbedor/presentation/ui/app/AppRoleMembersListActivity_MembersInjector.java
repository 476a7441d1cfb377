/*
 * Dagger members injector that fills the presenter field of AppRoleMembersListActivity.
 * injectMembers pulls a presenter from the provider it was built with and hands it to the static
 * injectMPresenter, which writes the field directly.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppRoleMembersListActivity_MembersInjector implements MembersInjector<AppRoleMembersListActivity> {
  private final Provider<IAppRoleMembersListPresenter> mPresenterProvider;

  public AppRoleMembersListActivity_MembersInjector(
      Provider<IAppRoleMembersListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppRoleMembersListActivity> create(Provider<IAppRoleMembersListPresenter> mPresenterProvider) {
    return new AppRoleMembersListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppRoleMembersListActivity instance) {
    // The provider is asked on every call, so whether two activities share one presenter depends
    // only on how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so generated components can assign a presenter they already hold without going through
   * a provider; the field must not be private for this assignment to compile.
   */
  public static void injectMPresenter(AppRoleMembersListActivity instance, IAppRoleMembersListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
