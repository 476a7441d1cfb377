/*
 * Provides IDepartmentContactListPresenter instances for Dagger. It hands a ContactViewData from
 * its provider, along with the stored module, to the static provideDepartmentContactListPresenter,
 * which calls AddressBookModule.provideDepartmentContactListPresenter and throws
 * NullPointerException if that returns null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideDepartmentContactListPresenterFactory implements Factory<IDepartmentContactListPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProvideDepartmentContactListPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IDepartmentContactListPresenter get() {
    // The provider is asked for contact data on each get(), never at construction time.
    return provideDepartmentContactListPresenter(module, contactViewDataProvider.get());
  }

  public static AddressBookModule_ProvideDepartmentContactListPresenterFactory create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProvideDepartmentContactListPresenterFactory(module, contactViewDataProvider);
  }

  public static IDepartmentContactListPresenter provideDepartmentContactListPresenter(AddressBookModule module,
      ContactViewData contactViewData) {
    // The null check turns a null presenter from the module into an immediate exception here,
    // rather than a failure later in the class that receives it.
    return Preconditions.checkNotNullFromProvides(module.provideDepartmentContactListPresenter(contactViewData));
  }
}
