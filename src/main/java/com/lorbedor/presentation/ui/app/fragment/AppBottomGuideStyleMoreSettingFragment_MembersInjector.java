/*
 * Sets the fragment's @Inject presenter field for Dagger. injectMembers asks the provider for an
 * instance on each call, so whether fragments share a presenter depends on the provider.
 * injectMPresenter writes the value straight into the package-visible field, and create is a
 * static factory equal to the constructor.
 */
package com.lorbedor.presentation.ui.app.fragment;

import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBottomGuideStyleMoreSettingFragment_MembersInjector implements MembersInjector<AppBottomGuideStyleMoreSettingFragment> {
  private final Provider<IAppBottomGuideStyleMoreSettingPresenter> mPresenterProvider;

  public AppBottomGuideStyleMoreSettingFragment_MembersInjector(Provider<IAppBottomGuideStyleMoreSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppBottomGuideStyleMoreSettingFragment> create(Provider<IAppBottomGuideStyleMoreSettingPresenter> mPresenterProvider) {
    return new AppBottomGuideStyleMoreSettingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppBottomGuideStyleMoreSettingFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AppBottomGuideStyleMoreSettingFragment instance, IAppBottomGuideStyleMoreSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
