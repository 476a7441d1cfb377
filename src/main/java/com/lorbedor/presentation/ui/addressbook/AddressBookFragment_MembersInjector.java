/*
 * Injects the presenter into the mAddressBookPresenter field of AddressBookFragment. The Provider
 * given at construction is asked for a presenter on each injectMembers call. The static
 * injectMAddressBookPresenter performs the field write, so it can also be called directly with an
 * existing presenter. Whether the fragment receives a shared or a fresh presenter depends on the
 * provider.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookFragment_MembersInjector implements MembersInjector<AddressBookFragment> {
  /**
   * A Provider is held instead of a presenter, so a presenter is created or looked up only when
   * injection runs.
   */
  private final Provider<IAddressBookPresenter> mAddressBookPresenterProvider;

  public AddressBookFragment_MembersInjector(
      Provider<IAddressBookPresenter> mAddressBookPresenterProvider) {
    this.mAddressBookPresenterProvider = mAddressBookPresenterProvider;
  }

  public static MembersInjector<AddressBookFragment> create(
      Provider<IAddressBookPresenter> mAddressBookPresenterProvider) {
    return new AddressBookFragment_MembersInjector(mAddressBookPresenterProvider);
  }

  @Override
  public void injectMembers(AddressBookFragment instance) {
    // Each injection makes one provider call and writes the result through the static helper
    // below.
    injectMAddressBookPresenter(instance, mAddressBookPresenterProvider.get());
  }

  public static void injectMAddressBookPresenter(AddressBookFragment instance,
      IAddressBookPresenter mAddressBookPresenter) {
    // This writes the field directly, so the field must stay at least package-visible for this
    // class to compile.
    instance.mAddressBookPresenter = mAddressBookPresenter;
  }
}
