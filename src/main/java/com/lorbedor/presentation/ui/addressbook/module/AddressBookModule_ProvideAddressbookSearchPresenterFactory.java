/*
 * Supplies IAddressbookSearchPresenter instances by resolving contact, search and worksheet view
 * data from three providers on every get() and passing them, with the module, to
 * provideAddressbookSearchPresenter. create() and the constructor are equivalent ways to capture
 * the module and providers; neither resolves any dependency, so construction stays cheap and
 * provider failures surface only at get().
 */
package com.lorbedor.presentation.ui.addressbook.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressbookSearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvideAddressbookSearchPresenterFactory implements Factory<IAddressbookSearchPresenter> {
  private final AddressBookModule module;

  private final Provider<ContactViewData> contactViewDataProvider;

  private final Provider<SearchViewData> searchViewDataProvider;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public AddressBookModule_ProvideAddressbookSearchPresenterFactory(
      AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<SearchViewData> searchViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.module = module;
    this.contactViewDataProvider = contactViewDataProvider;
    this.searchViewDataProvider = searchViewDataProvider;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  /**
   * Resolves the providers in the module method's parameter order, contact, then search, then
   * worksheet, and builds the presenter fresh each time.
   */
  @Override
  public IAddressbookSearchPresenter get() {
    return provideAddressbookSearchPresenter(module, contactViewDataProvider.get(), searchViewDataProvider.get(), worksheetViewDataProvider.get());
  }

  public static AddressBookModule_ProvideAddressbookSearchPresenterFactory create(
      AddressBookModule module,
      Provider<ContactViewData> contactViewDataProvider,
      Provider<SearchViewData> searchViewDataProvider,
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new AddressBookModule_ProvideAddressbookSearchPresenterFactory(module, contactViewDataProvider, searchViewDataProvider, worksheetViewDataProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, which throws NullPointerException if the
   * module ever returns null instead of a presenter.
   */
  public static IAddressbookSearchPresenter provideAddressbookSearchPresenter(
      AddressBookModule instance, ContactViewData contactViewData, SearchViewData searchViewData, WorksheetViewData worksheetViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddressbookSearchPresenter(contactViewData, searchViewData, worksheetViewData));
  }
}
