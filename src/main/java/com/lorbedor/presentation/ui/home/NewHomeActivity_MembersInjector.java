/*
 * Sets the mPresenter field of a NewHomeActivity from a Provider of IHomeV2Presenter.
 * injectMembers takes one presenter from the provider for each call and passes it to the static
 * injectMPresenter, which callers can also use directly.
 */
package com.lorbedor.presentation.ui.home;

import com.lorbedor.presentation.ui.home.presenter.IHomeV2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewHomeActivity_MembersInjector implements MembersInjector<NewHomeActivity> {
  private final Provider<IHomeV2Presenter> mPresenterProvider;

  public NewHomeActivity_MembersInjector(Provider<IHomeV2Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewHomeActivity> create(
      Provider<IHomeV2Presenter> mPresenterProvider) {
    return new NewHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewHomeActivity instance) {
    // get() is called on every injection, so whether activities share a presenter depends on how
    // the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewHomeActivity instance, IHomeV2Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
