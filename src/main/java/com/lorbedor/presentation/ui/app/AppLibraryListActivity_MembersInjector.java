/*
 * Dagger member injector that fills the activity's mPresenter field. injectMembers asks the
 * provider for a value on each call. The static injectMPresenter assigns a given presenter
 * directly, without a provider.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppLibraryListActivity_MembersInjector implements MembersInjector<AppLibraryListActivity> {
  private final Provider<IAppLibraryListPresenter> mPresenterProvider;
  
  public AppLibraryListActivity_MembersInjector(Provider<IAppLibraryListPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppLibraryListActivity> create(Provider<IAppLibraryListPresenter> mPresenterProvider) {  
      return new AppLibraryListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppLibraryListActivity instance) {  
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(AppLibraryListActivity instance, IAppLibraryListPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
