/*
 * Injects the presenter into the mPresenter field of AddressBookApplicationActivity. The Provider
 * supplied at construction is asked for a presenter on each injectMembers call. The static
 * injectMPresenter performs the actual field write, so it can also be called directly with an
 * existing presenter. Whether repeated injections share one presenter depends on the provider.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookApplicationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookApplicationActivity_MembersInjector implements MembersInjector<AddressBookApplicationActivity> {
  /**
   * A Provider is held instead of a presenter, so a presenter is obtained only at the moment of
   * injection.
   */
  private final Provider<IAddressBookApplicationPresenter> mPresenterProvider;

  public AddressBookApplicationActivity_MembersInjector(
      Provider<IAddressBookApplicationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressBookApplicationActivity> create(
      Provider<IAddressBookApplicationPresenter> mPresenterProvider) {
    return new AddressBookApplicationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressBookApplicationActivity instance) {
    // Each call asks the provider once and writes the result through the static helper.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AddressBookApplicationActivity instance,
      IAddressBookApplicationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
