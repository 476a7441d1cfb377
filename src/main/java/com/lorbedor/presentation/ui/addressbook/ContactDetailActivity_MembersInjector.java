/*
 * Assigns ContactDetailActivity's presenter field from a provider. injectMembers fetches one
 * instance from the provider on each call and hands it to the static helper, which only assigns
 * the field. The helper can also be used on its own with a presenter that already exists.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailActivity_MembersInjector implements MembersInjector<ContactDetailActivity> {
  private final Provider<IContactDetailPresenter> mContactDetailPresenterProvider;

  public ContactDetailActivity_MembersInjector(
      Provider<IContactDetailPresenter> mContactDetailPresenterProvider) {
    this.mContactDetailPresenterProvider = mContactDetailPresenterProvider;
  }

  public static MembersInjector<ContactDetailActivity> create(
      Provider<IContactDetailPresenter> mContactDetailPresenterProvider) {
    return new ContactDetailActivity_MembersInjector(mContactDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ContactDetailActivity instance) {
    // get is called on every injection, so whether instances are shared is decided by the
    // provider.
    injectMContactDetailPresenter(instance, mContactDetailPresenterProvider.get());
  }

  public static void injectMContactDetailPresenter(ContactDetailActivity instance,
      IContactDetailPresenter mContactDetailPresenter) {
    instance.mContactDetailPresenter = mContactDetailPresenter;
  }
}
