/*
 * Sets the presenter field of SystemSettingActivity from a dependency provider, either through
 * injectMembers on an injector made by create or directly through the static injectMPresenter.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.ISystemSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemSettingActivity_MembersInjector implements MembersInjector<SystemSettingActivity> {
  private final Provider<ISystemSettingPresenter> mPresenterProvider;

  public SystemSettingActivity_MembersInjector(Provider<ISystemSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SystemSettingActivity> create(
      Provider<ISystemSettingPresenter> mPresenterProvider) {
    return new SystemSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SystemSettingActivity instance) {
    // Calls get on the provider at each injection, so the scope of that provider decides whether
    // activities share one presenter instance.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SystemSettingActivity instance, ISystemSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
