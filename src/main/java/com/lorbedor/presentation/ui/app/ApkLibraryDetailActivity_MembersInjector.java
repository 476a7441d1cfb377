/*
 * Sets the presenter field of an ApkLibraryDetailActivity from a Dagger Provider. injectMembers
 * asks the provider for a presenter on each call and hands it to injectMPresenter. That method
 * writes the field directly, so the field must stay non-private and the activity must stay in this
 * package.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IApkLibraryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApkLibraryDetailActivity_MembersInjector implements MembersInjector<ApkLibraryDetailActivity> {
  private final Provider<IApkLibraryDetailPresenter> mPresenterProvider;

  public ApkLibraryDetailActivity_MembersInjector(Provider<IApkLibraryDetailPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApkLibraryDetailActivity> create(Provider<IApkLibraryDetailPresenter> mPresenterProvider) {
      return new ApkLibraryDetailActivity_MembersInjector(mPresenterProvider);
 }

  @Override
  public void injectMembers(ApkLibraryDetailActivity instance) {  
    // A fresh get() on every injection, so whether two activities share one presenter depends on
    // how the provider was bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ApkLibraryDetailActivity instance, IApkLibraryDetailPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
