/*
 * Dagger members injector that sets RegisterSetPasswordFragment's presenter field from a Provider.
 * Each injectMembers call asks the provider for an instance at that moment. Whether that instance
 * is shared or new depends on how the provider is scoped.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.login.presenter.IRegisterSetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSetPasswordFragment_MembersInjector implements MembersInjector<RegisterSetPasswordFragment> {
  private final Provider<IRegisterSetPasswordPresenter> mSetPasswordPresenterProvider;

  public RegisterSetPasswordFragment_MembersInjector(Provider<IRegisterSetPasswordPresenter> mSetPasswordPresenterProvider) {
    this.mSetPasswordPresenterProvider = mSetPasswordPresenterProvider;
  }

  public static MembersInjector<RegisterSetPasswordFragment> create(Provider<IRegisterSetPasswordPresenter> mSetPasswordPresenterProvider) {
    return new RegisterSetPasswordFragment_MembersInjector(mSetPasswordPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterSetPasswordFragment instance) {
    injectMSetPasswordPresenter(instance, mSetPasswordPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works because the field has no access modifier and this class
   * is in the fragment's package.
   */
  public static void injectMSetPasswordPresenter(RegisterSetPasswordFragment instance, IRegisterSetPasswordPresenter mSetPasswordPresenter) {
    instance.mSetPasswordPresenter = mSetPasswordPresenter;
  }
}
