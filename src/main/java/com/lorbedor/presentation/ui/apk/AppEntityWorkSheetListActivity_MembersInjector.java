/*
 * Sets the presenter field of AppEntityWorkSheetListActivity from a Dagger Provider. injectMembers
 * takes one instance from the provider per call and assigns it through injectMPresenter, which
 * writes the package-private field directly.
 */
package com.lorbedor.presentation.ui.apk;

import com.lorbedor.presentation.ui.apk.presenter.IAppEntityWorkSheetListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppEntityWorkSheetListActivity_MembersInjector implements MembersInjector<AppEntityWorkSheetListActivity> {
  private final Provider<IAppEntityWorkSheetListPresenter> mPresenterProvider;

  public AppEntityWorkSheetListActivity_MembersInjector(
      Provider<IAppEntityWorkSheetListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppEntityWorkSheetListActivity> create(
      Provider<IAppEntityWorkSheetListPresenter> mPresenterProvider) {
    return new AppEntityWorkSheetListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppEntityWorkSheetListActivity instance) {
    // Because get is called on every injection, whether two activities share a presenter depends
    // on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AppEntityWorkSheetListActivity instance,
      IAppEntityWorkSheetListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
