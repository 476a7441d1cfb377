/*
 * Sets MyHomeAppsFragment's presenter field from a Provider. injectMembers asks the provider for a
 * presenter on each call and passes it to the static injectMPresenter, which writes the field
 * directly, so that field must stay visible within the package.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.home.presenter.IMyHomeAppsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyHomeAppsFragment_MembersInjector
    implements MembersInjector<MyHomeAppsFragment> {
  private final Provider<IMyHomeAppsPresenter> mPresenterProvider;

  public MyHomeAppsFragment_MembersInjector(Provider<IMyHomeAppsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyHomeAppsFragment> create(
      Provider<IMyHomeAppsPresenter> mPresenterProvider) {
    return new MyHomeAppsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyHomeAppsFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      MyHomeAppsFragment instance, IMyHomeAppsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
