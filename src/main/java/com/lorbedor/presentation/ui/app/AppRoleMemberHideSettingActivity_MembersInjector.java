/*
 * Sets the presenter field of AppRoleMemberHideSettingActivity from a Dagger Provider.
 * injectMembers asks the provider for a value on every call and hands it to injectMPresenter,
 * which writes the package-visible field directly.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppRoleMemberHideSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppRoleMemberHideSettingActivity_MembersInjector implements MembersInjector<AppRoleMemberHideSettingActivity> {
  private final Provider<IAppRoleMemberHideSettingPresenter> mPresenterProvider;

  public AppRoleMemberHideSettingActivity_MembersInjector(
      Provider<IAppRoleMemberHideSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppRoleMemberHideSettingActivity> create(
      Provider<IAppRoleMemberHideSettingPresenter> mPresenterProvider) {
    return new AppRoleMemberHideSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppRoleMemberHideSettingActivity instance) {
    // Whether each call yields a new presenter or a shared one depends on how the provider is
    // scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AppRoleMemberHideSettingActivity instance,
      IAppRoleMemberHideSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
