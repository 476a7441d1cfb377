/*
 * Supplies IGroupDetailPresenter instances for Dagger. The factory holds the module and providers
 * for GroupViewData and CompanyViewData. get() resolves them in that order and calls the static
 * provideGroupDetailPresenter, which runs AddressBookModule.provideGroupDetailPresenter and throws
 * NullPointerException if the module returns null.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideGroupDetailPresenterFactory implements Factory<IGroupDetailPresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideGroupDetailPresenterFactory(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IGroupDetailPresenter get() {
    // No result is stored between calls, so every get() asks both providers and the module again.
    return provideGroupDetailPresenter(module, groupViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static AddressBookModule_ProvideGroupDetailPresenterFactory create(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // create is the static counterpart to the constructor and takes the module and both providers
    // in the same order.
    return new AddressBookModule_ProvideGroupDetailPresenterFactory(module, groupViewDataProvider, companyViewDataProvider);
  }

  public static IGroupDetailPresenter provideGroupDetailPresenter(AddressBookModule module,
      GroupViewData groupViewData,
      CompanyViewData companyViewData) {
    return Preconditions.checkNotNullFromProvides(module.provideGroupDetailPresenter(groupViewData, companyViewData));
  }
}
