/*
 * Sets NewPasswordFragment.mPresenter from a Provider of INewPasswordPresenter. injectMembers
 * calls get() once per fragment, and the static injectMPresenter writes the field directly.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.INewPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPasswordFragment_MembersInjector implements MembersInjector<NewPasswordFragment> {
  private final Provider<INewPasswordPresenter> mPresenterProvider;

  public NewPasswordFragment_MembersInjector(Provider<INewPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewPasswordFragment> create(
      Provider<INewPasswordPresenter> mPresenterProvider) {
    return new NewPasswordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewPasswordFragment instance) {
    // Whether each injection gets a new presenter or a shared one depends on how the provider's
    // binding is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewPasswordFragment instance,
      INewPasswordPresenter mPresenter) {
    // Writes the package-visible field directly, so the fragment needs no setter.
    instance.mPresenter = mPresenter;
  }
}
