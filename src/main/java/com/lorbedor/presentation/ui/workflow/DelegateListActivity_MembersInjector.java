/*
 * Implements Dagger's MembersInjector for DelegateListActivity. Each injectMembers call takes a
 * presenter from the provider and writes it into the package-visible mPresenter field. The static
 * injectMPresenter sets that field directly from a presenter the caller already holds.
 */
package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.presentation.ui.workflow.presenter.IDelegateListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DelegateListActivity_MembersInjector implements MembersInjector<DelegateListActivity> {
  private final Provider<IDelegateListPresenter> mPresenterProvider;

  public DelegateListActivity_MembersInjector(Provider<IDelegateListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DelegateListActivity> create(
      Provider<IDelegateListPresenter> mPresenterProvider) {
    return new DelegateListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DelegateListActivity instance) {
    // get() runs on every injection, so the provider's scoping decides whether separate activities
    // share one presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DelegateListActivity instance, IDelegateListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
