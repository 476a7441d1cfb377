/*
 * Sets InviteRecordsActivity's presenter field from a Provider. injectMembers asks the provider
 * for a presenter on each call and passes it to the static injectMPresenter, which assigns the
 * package-private field.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteRecordsActivity_MembersInjector implements MembersInjector<InviteRecordsActivity> {
  private final Provider<IInviteRecordsPresenter> mPresenterProvider;

  public InviteRecordsActivity_MembersInjector(Provider<IInviteRecordsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteRecordsActivity> create(
      Provider<IInviteRecordsPresenter> mPresenterProvider) {
    return new InviteRecordsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteRecordsActivity instance) {
    // The provider is queried on every injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InviteRecordsActivity instance,
      IInviteRecordsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
