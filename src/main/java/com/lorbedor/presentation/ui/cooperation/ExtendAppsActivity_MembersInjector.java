/*
 * Sets ExtendAppsActivity's mPresenter field. injectMembers takes one presenter from the provider
 * on each call and hands it to the static injectMPresenter, which callers can also use to set the
 * field directly. The field is assigned from this class, so it must stay visible within the
 * package.
 */
package com.lorbedor.presentation.ui.cooperation;

import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendAppsActivity_MembersInjector implements MembersInjector<ExtendAppsActivity> {
  private final Provider<IExtendAppsPresenter> mPresenterProvider;

  public ExtendAppsActivity_MembersInjector(
      Provider<IExtendAppsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExtendAppsActivity> create(
      Provider<IExtendAppsPresenter> mPresenterProvider) {
      return new ExtendAppsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExtendAppsActivity instance) {
    // get is called once per injection; whether repeated injections share one presenter depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ExtendAppsActivity instance, IExtendAppsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
