/*
 * Sets the fragment's mPresenter field from a Provider of ILoadedPresenter.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadedFragment_MembersInjector
    implements MembersInjector<DownloadedFragment> {
  private final Provider<ILoadedPresenter> mPresenterProvider;

  public DownloadedFragment_MembersInjector(Provider<ILoadedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DownloadedFragment> create(
      Provider<ILoadedPresenter> mPresenterProvider) {
    return new DownloadedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DownloadedFragment instance) {
    // Asks the provider for a presenter on every injection, so each instance gets whatever the
    // provider returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static setter that writes the field directly and can be used without a provider.
   */
  public static void injectMPresenter(DownloadedFragment instance,
      ILoadedPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
