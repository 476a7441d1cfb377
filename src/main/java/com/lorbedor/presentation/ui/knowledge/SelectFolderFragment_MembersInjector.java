/*
 * Dagger members injector that sets SelectFolderFragment's presenter field. create wraps a
 * provider, and injectMembers takes a presenter from it on each call and assigns it through the
 * static injectMPresenter, which can also be called directly with a ready presenter.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFolderFragment_MembersInjector implements MembersInjector<SelectFolderFragment> {
  private final Provider<ISelectFolderFragmentPresenter> mPresenterProvider;

  public SelectFolderFragment_MembersInjector(Provider<ISelectFolderFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectFolderFragment> create(Provider<ISelectFolderFragmentPresenter> mPresenterProvider) {
    return new SelectFolderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectFolderFragment instance) {
    // The provider is asked on every call; whether it returns a new or a shared presenter depends
    // on how its binding is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectFolderFragment instance,
      ISelectFolderFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
