/*
 * Puts an IDebugInfoPresenter taken from a provider into DebugInfoActivity.mPresenter, which is
 * why that field cannot be private.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugInfoActivity_MembersInjector implements MembersInjector<DebugInfoActivity> {
  private final Provider<IDebugInfoPresenter> mPresenterProvider;

  public DebugInfoActivity_MembersInjector(Provider<IDebugInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DebugInfoActivity> create(Provider<IDebugInfoPresenter> mPresenterProvider) {
    return new DebugInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DebugInfoActivity instance) {
    // The provider is asked again on each injection, so whether activities share one presenter
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DebugInfoActivity instance, IDebugInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
