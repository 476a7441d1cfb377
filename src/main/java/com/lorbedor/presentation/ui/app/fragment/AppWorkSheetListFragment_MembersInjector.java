/*
 * Sets the fragment's mPresenter field from a Dagger Provider. injectMembers asks the provider for
 * an instance on each call and passes it to the static injectMPresenter, which only assigns it.
 * Because that method is public and static, a caller can also assign a presenter it already holds.
 */
package com.lorbedor.presentation.ui.app.fragment;

import com.lorbedor.presentation.ui.app.presenter.IAppWorksheetListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppWorkSheetListFragment_MembersInjector implements MembersInjector<AppWorkSheetListFragment> {
  private final Provider<IAppWorksheetListPresenter> mPresenterProvider;

  public AppWorkSheetListFragment_MembersInjector(Provider<IAppWorksheetListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppWorkSheetListFragment> create(Provider<IAppWorksheetListPresenter> mPresenterProvider) {
    return new AppWorkSheetListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppWorkSheetListFragment instance) {
    // Whether each call yields a new presenter or a shared one depends on the provider's scope,
    // not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AppWorkSheetListFragment instance, IAppWorksheetListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
