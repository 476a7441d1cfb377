/*
 * Sets SelectFileActivity's presenter field from a Provider. injectMembers asks the provider for
 * an instance on each call and hands it to injectMPresenter, which assigns it and replaces
 * whatever was there.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFileActivity_MembersInjector implements MembersInjector<SelectFileActivity> {
  private final Provider<ISelectFilePresenter> mPresenterProvider;

  public SelectFileActivity_MembersInjector(Provider<ISelectFilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectFileActivity> create(
      Provider<ISelectFilePresenter> mPresenterProvider) {
    return new SelectFileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectFileActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can assign it without going through a
   * Provider.
   */
  public static void injectMPresenter(SelectFileActivity instance,
      ISelectFilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
