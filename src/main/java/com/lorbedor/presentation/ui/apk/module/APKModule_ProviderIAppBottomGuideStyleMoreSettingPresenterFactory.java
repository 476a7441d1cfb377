/*
 * Supplies an IAppBottomGuideStyleMoreSettingPresenter to Dagger by passing one APKViewData, taken
 * from the stored provider, into APKModule.providerIAppBottomGuideStyleMoreSettingPresenter. The
 * factory is built through create or its constructor, which only keep references, and the work
 * happens in get. Every call fetches the APKViewData again and asks the module for a presenter, so
 * whether one instance is shared depends on how the provider and module behave.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderIAppBottomGuideStyleMoreSettingPresenterFactory implements Factory<IAppBottomGuideStyleMoreSettingPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  public APKModule_ProviderIAppBottomGuideStyleMoreSettingPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public IAppBottomGuideStyleMoreSettingPresenter get() {
    return providerIAppBottomGuideStyleMoreSettingPresenter(module, apkViewDataProvider.get());
  }

  public static APKModule_ProviderIAppBottomGuideStyleMoreSettingPresenterFactory create(
      APKModule module, Provider<APKViewData> apkViewDataProvider) {
    return new APKModule_ProviderIAppBottomGuideStyleMoreSettingPresenterFactory(module, apkViewDataProvider);
  }

  public static IAppBottomGuideStyleMoreSettingPresenter providerIAppBottomGuideStyleMoreSettingPresenter(
      APKModule instance, APKViewData apkViewData) {
    // A null presenter from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerIAppBottomGuideStyleMoreSettingPresenter(apkViewData));
  }
}
