/*
 * Dagger members injector that puts a presenter from its Provider into
 * ChangePwdForFirstLoginActivity.mPresenter. injectMembers takes an instance from the provider on
 * each call and passes it to the static injectMPresenter, which only assigns the field, so that
 * field must not be private.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.login.presenter.IChangePwdForLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePwdForFirstLoginActivity_MembersInjector implements MembersInjector<ChangePwdForFirstLoginActivity> {
  private final Provider<IChangePwdForLoginPresenter> mPresenterProvider;

  public ChangePwdForFirstLoginActivity_MembersInjector(Provider<IChangePwdForLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangePwdForFirstLoginActivity> create(Provider<IChangePwdForLoginPresenter> mPresenterProvider) {
      return new ChangePwdForFirstLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePwdForFirstLoginActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ChangePwdForFirstLoginActivity instance, IChangePwdForLoginPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
