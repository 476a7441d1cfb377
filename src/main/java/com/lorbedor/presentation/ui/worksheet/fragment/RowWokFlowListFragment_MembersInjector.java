/*
 * Injects RowWokFlowListFragment's members through Dagger. injectMembers takes a presenter from
 * the provider and assigns it straight to the fragment's mPresenter field, so that field must be
 * visible within this package.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.IRowWokFlowListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RowWokFlowListFragment_MembersInjector implements MembersInjector<RowWokFlowListFragment> {
  private final Provider<IRowWokFlowListPresenter> mPresenterProvider;

  public RowWokFlowListFragment_MembersInjector(Provider<IRowWokFlowListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RowWokFlowListFragment> create(
      Provider<IRowWokFlowListPresenter> mPresenterProvider) {
    return new RowWokFlowListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RowWokFlowListFragment instance) {
    // Provider.get runs on each injection. Whether it yields a fresh presenter depends on how the
    // binding is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RowWokFlowListFragment instance,
      IRowWokFlowListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
