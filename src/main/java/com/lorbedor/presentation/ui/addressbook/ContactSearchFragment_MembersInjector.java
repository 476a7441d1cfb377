/*
 * Sets ContactSearchFragment's presenter field. injectMembers takes one instance from the provider
 * on each call and passes it to the static setter, which writes mPresenter directly, so that field
 * must stay non-private.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSearchFragment_MembersInjector
    implements MembersInjector<ContactSearchFragment> {
  private final Provider<IContactSearchPresenter> mPresenterProvider;

  public ContactSearchFragment_MembersInjector(
      Provider<IContactSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactSearchFragment> create(
      Provider<IContactSearchPresenter> mPresenterProvider) {
    return new ContactSearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactSearchFragment instance) {
    // A new get() runs on every call, so whether fragments share one presenter depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ContactSearchFragment instance,
      IContactSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
