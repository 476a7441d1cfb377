/*
 * Produces IGroupCreatePresenter instances for Dagger from group and company view data. get()
 * resolves both providers, group first, and passes the values with the stored module to the static
 * provideGroupCreatePresenter. That method delegates to
 * AddressBookModule.provideGroupCreatePresenter and throws NullPointerException on a null result.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupCreatePresenterFactory implements Factory<IGroupCreatePresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideGroupCreatePresenterFactory(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IGroupCreatePresenter get() {
    // Argument order follows the module method's parameters (group, then company), and both
    // providers are consulted on every call.
    return provideGroupCreatePresenter(module, groupViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static AddressBookModule_ProvideGroupCreatePresenterFactory create(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProvideGroupCreatePresenterFactory(module, groupViewDataProvider, companyViewDataProvider);
  }

  public static IGroupCreatePresenter provideGroupCreatePresenter(AddressBookModule module,
      GroupViewData groupViewData,
      CompanyViewData companyViewData) {
    // A null returned by the module stops here with NullPointerException, so get() returns only
    // non-null presenters.
    return Preconditions.checkNotNullFromProvides(module.provideGroupCreatePresenter(groupViewData, companyViewData));
  }
}
