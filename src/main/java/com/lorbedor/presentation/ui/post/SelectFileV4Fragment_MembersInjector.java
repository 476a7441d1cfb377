/*
 * Dagger members injector that fills the mPresenter field of SelectFileV4Fragment with an
 * IKCRecentUsedFilePresenter. injectMembers takes a presenter from the provider on every call and
 * passes it to the static injectMPresenter, which can also be called alone with a presenter
 * already in hand. The field is assigned directly, so it has to stay visible within this package.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFileV4Fragment_MembersInjector implements MembersInjector<SelectFileV4Fragment> {
  private final Provider<IKCRecentUsedFilePresenter> mPresenterProvider;

  public SelectFileV4Fragment_MembersInjector(
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectFileV4Fragment> create(
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    return new SelectFileV4Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectFileV4Fragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SelectFileV4Fragment instance, IKCRecentUsedFilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
