/*
 * Supplies IMyGroupPresenter instances from AddressBookModule.provideMyGroupPresenter. On each
 * get() call, the factory resolves group view data and company view data from their providers. It
 * passes both, with the module, to the static provideMyGroupPresenter, which calls the module and
 * enforces a non-null result.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideMyGroupPresenterFactory implements Factory<IMyGroupPresenter> {
  private final AddressBookModule module;

  private final Provider<GroupViewData> groupViewDataProvider;

  /**
   * Supplies the CompanyViewData passed as the module's second argument.
   */
  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideMyGroupPresenterFactory(AddressBookModule module,
      Provider<GroupViewData> groupViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.groupViewDataProvider = groupViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IMyGroupPresenter get() {
    // Group data is fetched before company data. Both providers are asked once per call, and the
    // factory builds a new presenter each time without caching.
    return provideMyGroupPresenter(module, groupViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static AddressBookModule_ProvideMyGroupPresenterFactory create(AddressBookModule module, Provider<GroupViewData> groupViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
    // Stores the module and providers only; neither provider is invoked until get().
    return new AddressBookModule_ProvideMyGroupPresenterFactory(module, groupViewDataProvider, companyViewDataProvider);
  }

  public static IMyGroupPresenter provideMyGroupPresenter(AddressBookModule instance, GroupViewData groupViewData, CompanyViewData companyViewData) {
    // Static so it can be used with ready-made arguments. checkNotNullFromProvides throws
    // NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMyGroupPresenter(groupViewData, companyViewData));
  }
}
