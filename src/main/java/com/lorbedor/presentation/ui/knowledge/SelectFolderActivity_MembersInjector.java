/*
 * Dagger members injector that fills SelectFolderActivity's mPresenter field from a Provider,
 * taking a fresh get() on each injectMembers call.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFolderActivity_MembersInjector implements MembersInjector<SelectFolderActivity> {
  private final Provider<ISelectFolderPresenter> mPresenterProvider;

  public SelectFolderActivity_MembersInjector(Provider<ISelectFolderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectFolderActivity> create(
      Provider<ISelectFolderPresenter> mPresenterProvider) {
    return new SelectFolderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
	public void injectMembers(SelectFolderActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This static form lets callers assign a presenter directly, bypassing the Provider.
   */
  public static void injectMPresenter(SelectFolderActivity instance,
      ISelectFolderPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
