/*
 * Sets the presenter field on a CountrySelectFragment. injectMembers pulls one
 * ICountrySelectPresenter from the held provider and hands it to the static injector, which writes
 * it straight into the fragment's field.
 */
package com.lorbedor.presentation.ui.login.fragment;

import com.lorbedor.presentation.ui.login.presenter.ICountrySelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountrySelectFragment_MembersInjector implements MembersInjector<CountrySelectFragment> {
  private final Provider<ICountrySelectPresenter> mCountrySelectPresenterProvider;

  public CountrySelectFragment_MembersInjector(
      Provider<ICountrySelectPresenter> mCountrySelectPresenterProvider) {
    this.mCountrySelectPresenterProvider = mCountrySelectPresenterProvider;
  }

  public static MembersInjector<CountrySelectFragment> create(
      Provider<ICountrySelectPresenter> mCountrySelectPresenterProvider) {
    return new CountrySelectFragment_MembersInjector(mCountrySelectPresenterProvider);}

  @Override
  public void injectMembers(CountrySelectFragment instance) {
    // The provider is asked on every call, so whether two fragments share a presenter depends on
    // how that provider is scoped.
    injectMCountrySelectPresenter(instance, mCountrySelectPresenterProvider.get());}

  public static void injectMCountrySelectPresenter(CountrySelectFragment instance,
      ICountrySelectPresenter mCountrySelectPresenter) {
    instance.mCountrySelectPresenter = mCountrySelectPresenter;
  }
}
