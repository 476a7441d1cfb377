/*
 * Sets the fragment's presenter field from a Provider. injectMembers asks the provider for an
 * instance on each call and hands it to the static injectMIdentifyCodePresenter, which assigns the
 * package-private field directly. create is a factory that wraps a provider.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.login.presenter.IRegisterIdentifyCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RegisterIdentifyCodeFragment_MembersInjector implements MembersInjector<RegisterIdentifyCodeFragment> {
  private final Provider<IRegisterIdentifyCodePresenter> mIdentifyCodePresenterProvider;

  public RegisterIdentifyCodeFragment_MembersInjector(Provider<IRegisterIdentifyCodePresenter> mIdentifyCodePresenterProvider) {
    this.mIdentifyCodePresenterProvider = mIdentifyCodePresenterProvider;
  }

  public static MembersInjector<RegisterIdentifyCodeFragment> create(Provider<IRegisterIdentifyCodePresenter> mIdentifyCodePresenterProvider) {
      return new RegisterIdentifyCodeFragment_MembersInjector(mIdentifyCodePresenterProvider);
  }

  @Override
  public void injectMembers(RegisterIdentifyCodeFragment instance) {
    // get is called once per injectMembers call, so whether repeated injections share one
    // presenter depends on the provider's scope.
    injectMIdentifyCodePresenter(instance, mIdentifyCodePresenterProvider.get());
  }

  public static void injectMIdentifyCodePresenter(RegisterIdentifyCodeFragment instance, IRegisterIdentifyCodePresenter mIdentifyCodePresenter) {
    // Direct assignment needs the field to stay non-private and in this package.
    instance.mIdentifyCodePresenter = mIdentifyCodePresenter;
  }
}
