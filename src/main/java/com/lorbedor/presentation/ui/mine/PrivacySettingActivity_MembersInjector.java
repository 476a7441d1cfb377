/*
 * Sets the presenter field of PrivacySettingActivity for Dagger. injectMembers asks the Provider
 * for a value on every call and assigns it, and injectMPresenter performs the assignment when a
 * presenter is already at hand.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.IPrivacySettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacySettingActivity_MembersInjector implements MembersInjector<PrivacySettingActivity> {
  private final Provider<IPrivacySettingPresenter> mPresenterProvider;

  public PrivacySettingActivity_MembersInjector(Provider<IPrivacySettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrivacySettingActivity> create(Provider<IPrivacySettingPresenter> mPresenterProvider) {
    return new PrivacySettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrivacySettingActivity instance) {
    // Whether repeated injections share one presenter depends on how the Provider's binding is
    // scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PrivacySettingActivity instance, IPrivacySettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
