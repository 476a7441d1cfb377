/*
 * Dagger members injector that sets `AmbassadorActivity.mPresenter` from a `Provider`.
 * `injectMembers` fetches one presenter per call and assigns it through the static
 * `injectMPresenter`.
 */
package com.lorbedor.presentation.ui.share;

import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AmbassadorActivity_MembersInjector
    implements MembersInjector<AmbassadorActivity> {
  private final Provider<IAmbassadorPresenter> mPresenterProvider;

  public AmbassadorActivity_MembersInjector(Provider<IAmbassadorPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AmbassadorActivity> create(
      Provider<IAmbassadorPresenter> mPresenterProvider) {
    return new AmbassadorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AmbassadorActivity instance) {
    // The provider is queried on every injection, so whether the activity shares an instance
    // depends on how the presenter is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AmbassadorActivity instance, IAmbassadorPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
