/*
 * Dagger members injector that fills GuideToContactActivity's presenter field from a Provider.
 * injectMembers asks the provider for a presenter on each call, so whether activities share one
 * depends on the provider's scope. The static injectMGuideToContactPresenter writes the
 * package-visible field directly.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.login.presenter.IGuideToContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideToContactActivity_MembersInjector implements MembersInjector<GuideToContactActivity> {
  private final Provider<IGuideToContactPresenter> mGuideToContactPresenterProvider;

  public GuideToContactActivity_MembersInjector(Provider<IGuideToContactPresenter> mGuideToContactPresenterProvider) {
    this.mGuideToContactPresenterProvider = mGuideToContactPresenterProvider;
  }

  public static MembersInjector<GuideToContactActivity> create(Provider<IGuideToContactPresenter> mGuideToContactPresenterProvider) {
    return new GuideToContactActivity_MembersInjector(mGuideToContactPresenterProvider);
  }

  @Override
  public void injectMembers(GuideToContactActivity instance) {
    // Calls get() on every injection and stores the result without checking it.
    injectMGuideToContactPresenter(instance, mGuideToContactPresenterProvider.get());
  }

  public static void injectMGuideToContactPresenter(GuideToContactActivity instance, IGuideToContactPresenter mGuideToContactPresenter) {
    instance.mGuideToContactPresenter = mGuideToContactPresenter;
  }
}
