/*
 * Sets the fragment's mPresenter field from a Provider. Each injectMembers call fetches an
 * instance from the provider and hands it to the static setter.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadedFragment_MembersInjector implements MembersInjector<com.lorbedor.presentation.ui.knowledge.UploadedFragment> {
  private final Provider<com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter> mPresenterProvider;

  public UploadedFragment_MembersInjector(Provider<com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<com.lorbedor.presentation.ui.knowledge.UploadedFragment> create(Provider<com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter> mPresenterProvider) {
    return new UploadedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(com.lorbedor.presentation.ui.knowledge.UploadedFragment instance) {
    // Provider.get runs on every call; whether each call gets a new presenter or a shared one
    // depends on how the provider was built.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, which needs mPresenter to be visible within the package rather
   * than private.
   */
  public static void injectMPresenter(com.lorbedor.presentation.ui.knowledge.UploadedFragment instance, ILoadedPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
