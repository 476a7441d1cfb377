/*
 * Fills the activity's mPresenter field through Dagger: injectMembers fetches an instance from the
 * provider on each call and hands it to injectMPresenter, which assigns it directly to the field.
 */
package com.lorbedor.presentation.ui.apk;

import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppEntityFilesListActivity_MembersInjector implements MembersInjector<AppEntityFilesListActivity> {
  private final Provider<IAppEntityFilesListPresenter> mPresenterProvider;

  public AppEntityFilesListActivity_MembersInjector(
      Provider<IAppEntityFilesListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppEntityFilesListActivity> create(
      Provider<IAppEntityFilesListPresenter> mPresenterProvider) {
    return new AppEntityFilesListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppEntityFilesListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a caller that already holds a presenter can set the field without going through the
   * provider.
   */
  public static void injectMPresenter(AppEntityFilesListActivity instance,
      IAppEntityFilesListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
