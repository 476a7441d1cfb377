/*
 * Fills the presenter field of a ContactMoreInfoActivity from a Provider. create wraps the
 * provider, and injectMembers pulls one presenter from it on each call and hands it to the static
 * setter, which writes the field directly, so that field cannot be private.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactMoreInfoActivity_MembersInjector
    implements MembersInjector<ContactMoreInfoActivity> {
  private final Provider<IContactMoreInfoPresenter> mContactMoreInfoPresenterProvider;

  public ContactMoreInfoActivity_MembersInjector(
      Provider<IContactMoreInfoPresenter> mContactMoreInfoPresenterProvider) {
    this.mContactMoreInfoPresenterProvider = mContactMoreInfoPresenterProvider;
  }

  public static MembersInjector<ContactMoreInfoActivity> create(
      Provider<IContactMoreInfoPresenter> mContactMoreInfoPresenterProvider) {
    return new ContactMoreInfoActivity_MembersInjector(mContactMoreInfoPresenterProvider);
  }

  @Override
  public void injectMembers(ContactMoreInfoActivity instance) {
    // Calls get() on every injection, so whether activities share one presenter depends on the
    // provider passed in.
    injectMContactMoreInfoPresenter(instance, mContactMoreInfoPresenterProvider.get());
  }

  public static void injectMContactMoreInfoPresenter(ContactMoreInfoActivity instance,
      IContactMoreInfoPresenter mContactMoreInfoPresenter) {
    instance.mContactMoreInfoPresenter = mContactMoreInfoPresenter;
  }
}
