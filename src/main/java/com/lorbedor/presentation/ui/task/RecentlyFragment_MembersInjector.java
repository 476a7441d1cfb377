/*
 * Dagger members injector that gives RecentlyFragment an IAssociatedControlsPresenter, taken from
 * a Provider, as its mPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyFragment_MembersInjector implements MembersInjector<RecentlyFragment> {
  private final Provider<IAssociatedControlsPresenter> mPresenterProvider;

  public RecentlyFragment_MembersInjector(
      Provider<IAssociatedControlsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecentlyFragment> create(
      Provider<IAssociatedControlsPresenter> mPresenterProvider) {
    return new RecentlyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecentlyFragment instance) {
    // The provider is queried on every call, so each injection replaces mPresenter with whatever
    // the provider returns.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RecentlyFragment instance, IAssociatedControlsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
