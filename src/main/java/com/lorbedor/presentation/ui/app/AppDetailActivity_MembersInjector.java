/*
 * Sets AppDetailActivity's presenter field from a Dagger Provider. injectMembers fetches a
 * presenter with get() on each call, and injectMPresenter assigns it directly. The field therefore
 * has to stay non-private and in this package.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppDetailActivity_MembersInjector implements MembersInjector<AppDetailActivity> {
  private final Provider<IAppDetailPresenter> mPresenterProvider;

  public AppDetailActivity_MembersInjector(Provider<IAppDetailPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppDetailActivity> create(Provider<IAppDetailPresenter> mPresenterProvider) {
      return new AppDetailActivity_MembersInjector(mPresenterProvider);
 }

  @Override
  public void injectMembers(AppDetailActivity instance) {  
    // Every injection pulls from the provider again, so whether one presenter is shared depends on
    // how the provider was bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AppDetailActivity instance, IAppDetailPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
