/*
 * Dagger factory for ChooseCompanyPresenter: it holds a Provider of CompanyViewData, and each
 * get() builds a new presenter from a freshly provided value. create wraps a provider in a
 * factory, and newInstance calls the @Inject constructor directly. The view type T is chosen by
 * the caller and is not checked here.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.view.IChooseCompanyView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCompanyPresenter_Factory<T extends IChooseCompanyView> implements Factory<ChooseCompanyPresenter<T>> {
  private final Provider<CompanyViewData> companyViewDataProvider;

  public ChooseCompanyPresenter_Factory(Provider<CompanyViewData> companyViewDataProvider) {
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ChooseCompanyPresenter<T> get() {
    return newInstance(companyViewDataProvider.get());
  }

  public static <T extends IChooseCompanyView> ChooseCompanyPresenter_Factory<T> create(
      Provider<CompanyViewData> companyViewDataProvider) {
    return new ChooseCompanyPresenter_Factory<T>(companyViewDataProvider);
  }

  public static <T extends IChooseCompanyView> ChooseCompanyPresenter<T> newInstance(
      CompanyViewData companyViewData) {
    return new ChooseCompanyPresenter<T>(companyViewData);
  }
}
