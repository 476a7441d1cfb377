/*
 * Dagger members injector for RouterActivity: injectMembers takes one presenter from the Provider
 * and writes it into the package-private mRouterPresenter field through the static helper.
 * Component code can also call that helper directly.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouterActivity_MembersInjector implements MembersInjector<RouterActivity> {
  private final Provider<IRouterPresenter> mRouterPresenterProvider;

  public RouterActivity_MembersInjector(Provider<IRouterPresenter> mRouterPresenterProvider) {
    this.mRouterPresenterProvider = mRouterPresenterProvider;
  }

  public static MembersInjector<RouterActivity> create(Provider<IRouterPresenter> mRouterPresenterProvider) {
    return new RouterActivity_MembersInjector(mRouterPresenterProvider);
  }

  @Override
  public void injectMembers(RouterActivity instance) {
    // Calls the provider once per injection, so repeated injections may each get a different
    // presenter, depending on the provider's scope.
    injectMRouterPresenter(instance, mRouterPresenterProvider.get());
  }

  public static void injectMRouterPresenter(RouterActivity instance, IRouterPresenter mRouterPresenter) {
    instance.mRouterPresenter = mRouterPresenter;
  }
}
