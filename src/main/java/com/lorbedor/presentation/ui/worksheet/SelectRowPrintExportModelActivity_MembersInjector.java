/*
 * Puts an ISelectRowPrintExportModelPresenter into a SelectRowPrintExportModelActivity by writing
 * its mPresenter field. injectMembers asks the Provider for a presenter on each call and hands it
 * to the static injectMPresenter, which can also be called directly with a ready presenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRowPrintExportModelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRowPrintExportModelActivity_MembersInjector implements MembersInjector<SelectRowPrintExportModelActivity> {
  private final Provider<ISelectRowPrintExportModelPresenter> mPresenterProvider;

  public SelectRowPrintExportModelActivity_MembersInjector(Provider<ISelectRowPrintExportModelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectRowPrintExportModelActivity> create(Provider<ISelectRowPrintExportModelPresenter> mPresenterProvider) {
    return new SelectRowPrintExportModelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectRowPrintExportModelActivity instance) {
    // The provider is queried on every injection, so whether instances are shared depends on how
    // the provider is set up.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectRowPrintExportModelActivity instance, ISelectRowPrintExportModelPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
