/*
 * Supplies IContactDetailPresenter instances for Dagger from contact and company view data. The
 * constructor keeps the module plus one Provider for each input. get() resolves both and passes
 * them, contact first, to the static provideContactDetailPresenter, which calls
 * AddressBookModule.provideContactDetailPresenter and refuses a null result.
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideContactDetailPresenterFactory implements Factory<IContactDetailPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public AddressBookModule_ProvideContactDetailPresenterFactory(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IContactDetailPresenter get() {
    // Both values are obtained at call time, so the providers are asked once per get() and not
    // when the factory is built.
    return provideContactDetailPresenter(module, contactViewDataProvider.get(), companyViewDataProvider.get());
  }

  public static AddressBookModule_ProvideContactDetailPresenterFactory create(AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new AddressBookModule_ProvideContactDetailPresenterFactory(module, contactViewDataProvider, companyViewDataProvider);
  }

  public static IContactDetailPresenter provideContactDetailPresenter(AddressBookModule module,
      ContactViewData contactViewData,
      CompanyViewData companyViewData) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // fault is reported at the point of provision.
    return Preconditions.checkNotNullFromProvides(module.provideContactDetailPresenter(contactViewData, companyViewData));
  }
}
