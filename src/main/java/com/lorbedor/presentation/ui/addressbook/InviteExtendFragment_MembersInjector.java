/*
 * Sets the fragment's mPresenter field from a Provider. injectMembers takes one presenter from the
 * provider on each call and assigns it through injectMPresenter, which can also be called directly
 * with an instance already in hand.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteExtendFragment_MembersInjector implements MembersInjector<InviteExtendFragment> {
  private final Provider<IInviteExtendPresenter> mPresenterProvider;

  public InviteExtendFragment_MembersInjector(Provider<IInviteExtendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteExtendFragment> create(Provider<IInviteExtendPresenter> mPresenterProvider) {
    return new InviteExtendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteExtendFragment instance) {
    // get() is called on every injection; whether it returns the same instance each time depends
    // on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InviteExtendFragment instance, IInviteExtendPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
