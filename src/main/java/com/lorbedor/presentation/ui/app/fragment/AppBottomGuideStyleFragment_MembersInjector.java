/*
 * Sets the fragment's presenter field from a Provider of IAppGuidePresenter. injectMembers asks
 * the provider for an instance on each call and hands it to injectMPresenter, which can also be
 * called directly with a ready presenter.
 */
package com.lorbedor.presentation.ui.app.fragment;

import com.lorbedor.presentation.ui.app.presenter.IAppGuidePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBottomGuideStyleFragment_MembersInjector implements MembersInjector<AppBottomGuideStyleFragment> {
  private final Provider<IAppGuidePresenter> mPresenterProvider;

  public AppBottomGuideStyleFragment_MembersInjector(Provider<IAppGuidePresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppBottomGuideStyleFragment> create(Provider<IAppGuidePresenter> mPresenterProvider) {  
      return new AppBottomGuideStyleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppBottomGuideStyleFragment instance) {  
    // A fresh get() per call means each injected fragment receives whatever the provider returns
    // at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AppBottomGuideStyleFragment instance, IAppGuidePresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
