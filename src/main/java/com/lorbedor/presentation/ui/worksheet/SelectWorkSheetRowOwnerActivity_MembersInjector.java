/*
 * Supplies SelectWorkSheetRowOwnerActivity with its presenter: create wraps a Provider,
 * injectMembers takes one instance from it per call, and injectMPresenter assigns that instance
 * straight to the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetRowOwnerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectWorkSheetRowOwnerActivity_MembersInjector implements MembersInjector<SelectWorkSheetRowOwnerActivity> {
  private final Provider<ISelectWorkSheetRowOwnerPresenter> mPresenterProvider;

  public SelectWorkSheetRowOwnerActivity_MembersInjector(Provider<ISelectWorkSheetRowOwnerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectWorkSheetRowOwnerActivity> create(Provider<ISelectWorkSheetRowOwnerPresenter> mPresenterProvider) {
    return new SelectWorkSheetRowOwnerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectWorkSheetRowOwnerActivity instance) {
    // Calls get() once per injection; whether repeated injections share an instance depends on the
    // Provider passed in.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter can be set without a Provider; it needs mPresenter to be reachable from
   * this package.
   */
  public static void injectMPresenter(SelectWorkSheetRowOwnerActivity instance, ISelectWorkSheetRowOwnerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
