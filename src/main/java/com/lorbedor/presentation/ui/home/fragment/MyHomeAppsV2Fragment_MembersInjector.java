/*
 * Sets MyHomeAppsV2Fragment's presenter field from a Provider of IHomeAppsV2Presenter. Each
 * injectMembers call takes a presenter from the provider and hands it to injectMPresenter, which
 * assigns the field directly, so the field needs package visibility.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.home.presenter.IHomeAppsV2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHomeAppsV2Fragment_MembersInjector
    implements MembersInjector<MyHomeAppsV2Fragment> {
  private final Provider<IHomeAppsV2Presenter> mPresenterProvider;

  public MyHomeAppsV2Fragment_MembersInjector(
      Provider<IHomeAppsV2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyHomeAppsV2Fragment> create(
      Provider<IHomeAppsV2Presenter> mPresenterProvider) {
    return new MyHomeAppsV2Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyHomeAppsV2Fragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      MyHomeAppsV2Fragment instance, IHomeAppsV2Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
