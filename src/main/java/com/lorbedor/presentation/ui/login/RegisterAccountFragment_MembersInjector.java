/*
 * Dagger members injector that fills RegisterAccountFragment's presenter field. injectMembers
 * takes a presenter from the provider on each call and assigns it through the static helper. The
 * helper writes the field directly, so the field has to stay non-private.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.login.presenter.IRegisterAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterAccountFragment_MembersInjector
    implements MembersInjector<RegisterAccountFragment> {
  private final Provider<IRegisterAccountPresenter> mRegisterAccountPresenterProvider;

  public RegisterAccountFragment_MembersInjector(
      Provider<IRegisterAccountPresenter> mRegisterAccountPresenterProvider) {
    this.mRegisterAccountPresenterProvider = mRegisterAccountPresenterProvider;
  }

  public static MembersInjector<RegisterAccountFragment> create(
      Provider<IRegisterAccountPresenter> mRegisterAccountPresenterProvider) {
    return new RegisterAccountFragment_MembersInjector(mRegisterAccountPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterAccountFragment instance) {
    // Provider.get runs on every injection, so whether fragments share a presenter depends on how
    // the binding is scoped.
    injectMRegisterAccountPresenter(instance, mRegisterAccountPresenterProvider.get());
  }

  public static void injectMRegisterAccountPresenter(
      RegisterAccountFragment instance,
      IRegisterAccountPresenter mRegisterAccountPresenter) {
    instance.mRegisterAccountPresenter = mRegisterAccountPresenter;
  }
}
