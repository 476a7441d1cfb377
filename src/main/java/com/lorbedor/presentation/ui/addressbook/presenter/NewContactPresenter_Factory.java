/*
 * Dagger factory that builds a NewContactPresenter for any view type. get() pulls a
 * ContactViewData from the stored provider on each call and hands it to newInstance; create only
 * wraps the provider and fetches nothing.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.view.INewContactView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewContactPresenter_Factory<T extends INewContactView> implements Factory<NewContactPresenter<T>> {
  private final Provider<ContactViewData> contactViewDataProvider;

  public NewContactPresenter_Factory(Provider<ContactViewData> contactViewDataProvider) {
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public NewContactPresenter<T> get() {
    // The provider is queried here rather than in the constructor, so each presenter receives
    // whatever instance the provider yields at the time get() runs.
    return newInstance(contactViewDataProvider.get());
  }

  public static <T extends INewContactView> NewContactPresenter_Factory<T> create(
      Provider<ContactViewData> contactViewDataProvider) {
    return new NewContactPresenter_Factory<T>(contactViewDataProvider);
  }

  public static <T extends INewContactView> NewContactPresenter<T> newInstance(
      ContactViewData contactViewData) {
    return new NewContactPresenter<T>(contactViewData);
  }
}
