/*
 * Sets SendAddressActivity's mPresenter from a Provider of ISendAddressPresenter. injectMembers
 * asks the provider for an instance on each call and hands it to the static injectMPresenter.
 * injectMPresenter can also be called directly with a presenter obtained elsewhere.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendAddressActivity_MembersInjector implements MembersInjector<SendAddressActivity> {
  private final Provider<ISendAddressPresenter> mPresenterProvider;

  public SendAddressActivity_MembersInjector(
      Provider<ISendAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SendAddressActivity> create(
      Provider<ISendAddressPresenter> mPresenterProvider) {
    return new SendAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SendAddressActivity instance) {
    // get() runs on every injection, so injecting the same activity again replaces its presenter
    // with whatever the provider returns at that time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SendAddressActivity instance,
      ISendAddressPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
