/*
 * Injects a presenter into CompanyCheckPendingListActivity: injectMembers asks the provider for a
 * value on each call and stores it in mPresenter through the static injectMPresenter.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.ICompanyCheckPendingListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyCheckPendingListActivity_MembersInjector
    implements MembersInjector<CompanyCheckPendingListActivity> {
  private final Provider<ICompanyCheckPendingListPresenter> mPresenterProvider;

  public CompanyCheckPendingListActivity_MembersInjector(
      Provider<ICompanyCheckPendingListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompanyCheckPendingListActivity> create(
      Provider<ICompanyCheckPendingListPresenter> mPresenterProvider) {
    return new CompanyCheckPendingListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyCheckPendingListActivity instance) {
    // The provider is consulted on every injection. Whether that yields a shared or a new
    // presenter depends on how it was built.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CompanyCheckPendingListActivity instance,
      ICompanyCheckPendingListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
