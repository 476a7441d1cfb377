/*
 * Sets the presenter on an ApkAppListActivity from a Dagger Provider. injectMembers asks the
 * provider for an instance on each call and stores it through injectMPresenter. That method writes
 * the package-visible mPresenter field directly, so the field cannot become private without
 * breaking this class.
 */
package com.lorbedor.presentation.ui.apk;

import com.lorbedor.presentation.ui.apk.presenter.IApkAppListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApkAppListActivity_MembersInjector
    implements MembersInjector<ApkAppListActivity> {
  private final Provider<IApkAppListPresenter> mPresenterProvider;

  public ApkAppListActivity_MembersInjector(Provider<IApkAppListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApkAppListActivity> create(
      Provider<IApkAppListPresenter> mPresenterProvider) {
    return new ApkAppListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApkAppListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      ApkAppListActivity instance, IApkAppListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
