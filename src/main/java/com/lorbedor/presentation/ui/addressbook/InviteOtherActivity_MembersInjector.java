/*
 * Sets InviteOtherActivity's presenter field from a Provider. injectMembers asks the provider for
 * a presenter on every call and hands it to the static injectMPresenter, which writes the
 * package-private field directly.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteOtherPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteOtherActivity_MembersInjector implements MembersInjector<InviteOtherActivity> {
  private final Provider<IInviteOtherPresenter> mPresenterProvider;

  public InviteOtherActivity_MembersInjector(Provider<IInviteOtherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteOtherActivity> create(
      Provider<IInviteOtherPresenter> mPresenterProvider) {
    return new InviteOtherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteOtherActivity instance) {
    // A presenter is fetched from the provider on each injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InviteOtherActivity instance,
      IInviteOtherPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
