/*
 * Supplies LoadingFragment's mPresenter field from a presenter provider. injectMembers asks the
 * provider for a presenter on each call and sets it through the static injectMPresenter, which
 * writes the package-visible field directly.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingFragment_MembersInjector implements MembersInjector<LoadingFragment> {

  private final Provider<ILoadingPresenter> mPresenterProvider;

  public LoadingFragment_MembersInjector(Provider<ILoadingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoadingFragment> create(
      Provider<ILoadingPresenter> mPresenterProvider) { return new LoadingFragment_MembersInjector(
      mPresenterProvider);
  }

  @Override
  public void injectMembers(LoadingFragment instance) {
    // The provider is asked again on every call, so whether fragments share one presenter depends
    // on that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LoadingFragment instance,
      ILoadingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
