/*
 * Dagger members injector that fills SecuritySettingActivity's mPresenter from a Provider. Each
 * injectMembers call asks the provider anew, so whether activities share a presenter depends on
 * that provider's binding.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.ISecuritySettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecuritySettingActivity_MembersInjector implements MembersInjector<SecuritySettingActivity> {
  private final Provider<ISecuritySettingPresenter> mPresenterProvider;

  public SecuritySettingActivity_MembersInjector(Provider<ISecuritySettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecuritySettingActivity> create(Provider<ISecuritySettingPresenter> mPresenterProvider) {
    return new SecuritySettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecuritySettingActivity instance) {
    // The provider is queried at injection time, not at construction, so every injected activity
    // gets whatever get() returns then.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SecuritySettingActivity instance, ISecuritySettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
