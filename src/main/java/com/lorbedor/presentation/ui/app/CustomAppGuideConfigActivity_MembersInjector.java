/*
 * Fills the activity's mPresenter field with a value from the presenter Provider. injectMembers
 * asks the provider on every call and hands the result to injectMPresenter, which does the plain
 * field assignment. Code holding a presenter already can call injectMPresenter directly.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.ICustomAppGuideConfigPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomAppGuideConfigActivity_MembersInjector implements MembersInjector<CustomAppGuideConfigActivity> {
  private final Provider<ICustomAppGuideConfigPresenter> mPresenterProvider;

  public CustomAppGuideConfigActivity_MembersInjector(Provider<ICustomAppGuideConfigPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomAppGuideConfigActivity> create(Provider<ICustomAppGuideConfigPresenter> mPresenterProvider) {  
      return new CustomAppGuideConfigActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomAppGuideConfigActivity instance) {  
    // Asks the provider on each call, so each injection takes whatever instance the provider
    // returns.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CustomAppGuideConfigActivity instance, ICustomAppGuideConfigPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
