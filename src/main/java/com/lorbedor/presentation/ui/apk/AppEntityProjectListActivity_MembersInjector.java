/*
 * Supplies AppEntityProjectListActivity's mPresenter through Dagger: injectMembers asks the stored
 * provider for a presenter on every call and passes it to injectMPresenter, which writes it
 * straight into the activity's field.
 */
package com.lorbedor.presentation.ui.apk;

import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppEntityProjectListActivity_MembersInjector implements MembersInjector<AppEntityProjectListActivity> {
  private final Provider<IAppEntityProjectsListPresenter> mPresenterProvider;

  public AppEntityProjectListActivity_MembersInjector(
      Provider<IAppEntityProjectsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppEntityProjectListActivity> create(
      Provider<IAppEntityProjectsListPresenter> mPresenterProvider) {
    return new AppEntityProjectListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppEntityProjectListActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a presenter obtained elsewhere can be written into the field without touching the
   * provider.
   */
  public static void injectMPresenter(AppEntityProjectListActivity instance,
      IAppEntityProjectsListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
