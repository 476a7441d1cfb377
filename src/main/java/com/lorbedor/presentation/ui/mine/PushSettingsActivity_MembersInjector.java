/*
 * Fills PushSettingsActivity's presenter field from a Provider. injectMembers fetches one instance
 * per call through get() and assigns it with the static injectMPresenter, which callers can also
 * use to set the field directly.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.IPushSettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSettingsActivity_MembersInjector implements MembersInjector<PushSettingsActivity> {
  private final Provider<IPushSettingsPresenter> mPresenterProvider;

  public PushSettingsActivity_MembersInjector(Provider<IPushSettingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PushSettingsActivity> create(Provider<IPushSettingsPresenter> mPresenterProvider) {
    return new PushSettingsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PushSettingsActivity instance) {
    // Each call asks the provider again, so whether the activity receives a shared or fresh
    // presenter depends on that provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PushSettingsActivity instance, IPushSettingsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
