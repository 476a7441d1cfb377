/*
 * Fills a PasswordVerifyFragment's presenter field from a provider. injectMembers asks the
 * provider for an instance each time it runs and passes it to injectMPresenter, which only assigns
 * the field. Whether that instance is new or shared depends on how the provider is bound.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.IPasswordVerifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordVerifyFragment_MembersInjector implements MembersInjector<PasswordVerifyFragment> {
  private final Provider<IPasswordVerifyPresenter> mPresenterProvider;

  public PasswordVerifyFragment_MembersInjector(Provider<IPasswordVerifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PasswordVerifyFragment> create(Provider<IPasswordVerifyPresenter> mPresenterProvider) {
    return new PasswordVerifyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PasswordVerifyFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so callers that already hold a presenter can set the field without a provider.
   */
  public static void injectMPresenter(PasswordVerifyFragment instance, IPasswordVerifyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
