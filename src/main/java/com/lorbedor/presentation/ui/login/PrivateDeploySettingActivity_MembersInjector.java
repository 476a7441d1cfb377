/*
 * Sets the activity's presenter field from a provider. injectMembers fetches one presenter per
 * call and assigns it through injectMPresenter, which can also be called directly with an existing
 * presenter.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.login.presenter.IPrivateDeploySettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateDeploySettingActivity_MembersInjector implements MembersInjector<PrivateDeploySettingActivity> {
  private final Provider<IPrivateDeploySettingPresenter> mPresenterProvider;

  public PrivateDeploySettingActivity_MembersInjector(Provider<IPrivateDeploySettingPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrivateDeploySettingActivity> create(Provider<IPrivateDeploySettingPresenter> mPresenterProvider) {
    return new PrivateDeploySettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrivateDeploySettingActivity instance) {  
    // Every injection calls get() again; whether that returns a shared instance depends on how the
    // provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PrivateDeploySettingActivity instance, IPrivateDeploySettingPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
