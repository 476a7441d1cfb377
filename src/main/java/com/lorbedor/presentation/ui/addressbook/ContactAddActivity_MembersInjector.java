/*
 * Assigns ContactAddActivity's presenter field from a provider. injectMembers fetches one instance
 * from the provider on each call and passes it to the static helper, which only assigns the field.
 * The helper can also be called directly with a presenter that already exists.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactAddActivity_MembersInjector implements MembersInjector<ContactAddActivity> {
  private final Provider<IContactAddPresenter> mContactAddPresenterProvider;

  public ContactAddActivity_MembersInjector(
      Provider<IContactAddPresenter> mContactAddPresenterProvider) {
    this.mContactAddPresenterProvider = mContactAddPresenterProvider;
  }

  public static MembersInjector<ContactAddActivity> create(
      Provider<IContactAddPresenter> mContactAddPresenterProvider) {
    return new ContactAddActivity_MembersInjector(mContactAddPresenterProvider);
  }

  @Override
  public void injectMembers(ContactAddActivity instance) {
    // get is called on every injection, so whether activities share one presenter depends on the
    // provider.
    injectMContactAddPresenter(instance, mContactAddPresenterProvider.get());
  }

  public static void injectMContactAddPresenter(ContactAddActivity instance,
      IContactAddPresenter mContactAddPresenter) {
    instance.mContactAddPresenter = mContactAddPresenter;
  }
}
