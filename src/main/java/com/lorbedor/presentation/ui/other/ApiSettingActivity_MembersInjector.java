/*
 * Injects the presenter into ApiSettingActivity's mPresenter field: injectMembers asks the
 * provider for an instance on each call and hands it to injectMPresenter, which assigns the field
 * directly.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApiSettingActivity_MembersInjector implements MembersInjector<ApiSettingActivity> {
  private final Provider<IApiSettingPresenter> mPresenterProvider;

  public ApiSettingActivity_MembersInjector(Provider<IApiSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApiSettingActivity> create(
      Provider<IApiSettingPresenter> mPresenterProvider) {
    return new ApiSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApiSettingActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ApiSettingActivity instance,
      IApiSettingPresenter mPresenter) {
    // Assigned without a null check, so whatever the provider returns is stored as is.
    instance.mPresenter = mPresenter;
  }
}
