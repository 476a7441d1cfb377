/*
 * Supplies CopyWorkSheetActivity's presenter. injectMembers fetches a presenter from the provider
 * on each call and passes it to injectMPresenter, which writes the package-visible field.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.ICopyWorkSheetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CopyWorkSheetActivity_MembersInjector implements MembersInjector<CopyWorkSheetActivity> {
  private final Provider<ICopyWorkSheetPresenter> mPresenterProvider;

  public CopyWorkSheetActivity_MembersInjector(Provider<ICopyWorkSheetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CopyWorkSheetActivity> create(Provider<ICopyWorkSheetPresenter> mPresenterProvider) {
      return new CopyWorkSheetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CopyWorkSheetActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This method is static, so a presenter can be set on an activity without an injector instance.
   */
  public static void injectMPresenter(CopyWorkSheetActivity instance, ICopyWorkSheetPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
