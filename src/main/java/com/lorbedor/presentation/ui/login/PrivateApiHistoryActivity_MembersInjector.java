/*
 * Dagger members injector that copies a presenter from its provider into the activity's mPresenter
 * field. Each injectMembers call asks the provider again, so whether instances are shared depends
 * on the provider's scope.
 */
package com.lorbedor.presentation.ui.login;

import com.lorbedor.presentation.ui.login.presenter.IPrivateApiHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateApiHistoryActivity_MembersInjector implements MembersInjector<PrivateApiHistoryActivity> {
  private final Provider<IPrivateApiHistoryPresenter> mPresenterProvider;

  public PrivateApiHistoryActivity_MembersInjector(Provider<IPrivateApiHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrivateApiHistoryActivity> create(
      Provider<IPrivateApiHistoryPresenter> mPresenterProvider) {
    return new PrivateApiHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrivateApiHistoryActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      PrivateApiHistoryActivity instance, IPrivateApiHistoryPresenter mPresenter) {
    // mPresenter is package-private, so it can be assigned here directly without reflection.
    instance.mPresenter = mPresenter;
  }
}
