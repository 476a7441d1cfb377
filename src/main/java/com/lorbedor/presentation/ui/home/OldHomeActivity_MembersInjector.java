package com.lorbedor.presentation.ui.home;

import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into an OldHomeActivity; each injectMembers call asks the provider once.
 */
public final class OldHomeActivity_MembersInjector implements MembersInjector<OldHomeActivity> {
  private final Provider<IHomePresenter> mPresenterProvider;

  public OldHomeActivity_MembersInjector(Provider<IHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OldHomeActivity> create(
      Provider<IHomePresenter> mPresenterProvider) {
    return new OldHomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OldHomeActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so mPresenter must stay non-private and in the same package.
   */
  public static void injectMPresenter(OldHomeActivity instance, IHomePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
