/*
 * Dagger members injector that sets GuideToSelectUserKindActivity's mPresenter from a Provider.
 * injectMembers calls get() each time, so sharing depends on the provider's scope. The static
 * injectMPresenter assigns the package-visible field directly.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.login.presenter.IGuideToSelectUserKindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideToSelectUserKindActivity_MembersInjector implements MembersInjector<GuideToSelectUserKindActivity> {
  private final Provider<IGuideToSelectUserKindPresenter> mPresenterProvider;

  public GuideToSelectUserKindActivity_MembersInjector(Provider<IGuideToSelectUserKindPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GuideToSelectUserKindActivity> create(Provider<IGuideToSelectUserKindPresenter> mPresenterProvider) {
    return new GuideToSelectUserKindActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GuideToSelectUserKindActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GuideToSelectUserKindActivity instance, IGuideToSelectUserKindPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
