/*
 * Builds an ICompanyGroupPresenter for Dagger. The factory holds the module and two dependency
 * providers. On each get() it pulls a GroupViewData and a ContactViewData and passes them to the
 * module's providerCompanyGroupPresenter. The static create and provider methods do the same
 * construction without an existing factory instance.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProviderCompanyGroupPresenterFactory implements Factory<ICompanyGroupPresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  public AddressBookModule_ProviderCompanyGroupPresenterFactory(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public ICompanyGroupPresenter get() {
    // Both providers are resolved on every call, group data before contact data in argument order.
    // The factory keeps no presenter of its own.
    return providerCompanyGroupPresenter(module, groupViewDataProvider.get(), contactViewDataProvider.get());
  }

  public static AddressBookModule_ProviderCompanyGroupPresenterFactory create(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    return new AddressBookModule_ProviderCompanyGroupPresenterFactory(module, groupViewDataProvider, contactViewDataProvider);
  }

  public static ICompanyGroupPresenter providerCompanyGroupPresenter(AddressBookModule instance,
      GroupViewData groupViewData, ContactViewData contactViewData) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providerCompanyGroupPresenter(groupViewData, contactViewData));
  }
}
