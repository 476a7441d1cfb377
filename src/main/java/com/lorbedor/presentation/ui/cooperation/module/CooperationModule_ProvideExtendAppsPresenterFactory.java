/*
 * Factory that supplies an IExtendAppsPresenter. It resolves ApplicationViewData from its provider
 * and passes it to CooperationModule.provideExtendAppsPresenter. Each get call resolves the
 * dependency again and calls the module again; this class holds no cached instance.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CooperationModule_ProvideExtendAppsPresenterFactory implements Factory<IExtendAppsPresenter> {
  private final CooperationModule module;

  private final Provider<ApplicationViewData> applicationViewDataProvider;

  public CooperationModule_ProvideExtendAppsPresenterFactory(
      CooperationModule module,
      Provider<ApplicationViewData> applicationViewDataProvider) {
    this.module = module;
    this.applicationViewDataProvider = applicationViewDataProvider;
  }

  @Override
  public IExtendAppsPresenter get() {
    return provideExtendAppsPresenter(module, applicationViewDataProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static CooperationModule_ProvideExtendAppsPresenterFactory create(
      CooperationModule module,
      Provider<ApplicationViewData> applicationViewDataProvider) {
    return new CooperationModule_ProvideExtendAppsPresenterFactory(module, applicationViewDataProvider);
  }

  public static IExtendAppsPresenter provideExtendAppsPresenter(CooperationModule instance,
      ApplicationViewData applicationViewData) {
    // checkNotNullFromProvides throws if the module method returns null, so a null presenter is
    // never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideExtendAppsPresenter(applicationViewData));
  }
}
