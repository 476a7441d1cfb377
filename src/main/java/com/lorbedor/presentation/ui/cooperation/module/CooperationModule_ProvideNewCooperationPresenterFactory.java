/*
 * Factory that supplies an INewCooperationPresenter. It holds the module and three providers, for
 * application, current-user and APK view data. On each get it resolves all three and passes them
 * to CooperationModule.provideNewCooperationPresenter through the static provide method. This
 * class caches nothing, so each get builds a new presenter through the module.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CooperationModule_ProvideNewCooperationPresenterFactory implements Factory<INewCooperationPresenter> {
  private final CooperationModule module;

  private final Provider<ApplicationViewData> applicationViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  private final Provider<APKViewData> apkViewDataProvider;

  public CooperationModule_ProvideNewCooperationPresenterFactory(
      CooperationModule module,
      Provider<ApplicationViewData> applicationViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<APKViewData> apkViewDataProvider) {
    this.module = module;
    this.applicationViewDataProvider = applicationViewDataProvider;
    this.curUserViewDataProvider = curUserViewDataProvider;
    this.apkViewDataProvider = apkViewDataProvider;
  }

  @Override
  public INewCooperationPresenter get() {
    // The providers are resolved in parameter order (application, current user, APK) on every
    // call, so any work those providers do is repeated each time.
    return provideNewCooperationPresenter(module, applicationViewDataProvider.get(), curUserViewDataProvider.get(), apkViewDataProvider.get());
  }

  public static CooperationModule_ProvideNewCooperationPresenterFactory create(
      CooperationModule module,
      Provider<ApplicationViewData> applicationViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<APKViewData> apkViewDataProvider) {
    // Argument order must match the constructor, because all three parameters are Provider types
    // that differ only in their generic argument.
    return new CooperationModule_ProvideNewCooperationPresenterFactory(module, applicationViewDataProvider, curUserViewDataProvider, apkViewDataProvider);
  }

  public static INewCooperationPresenter provideNewCooperationPresenter(CooperationModule instance,
      ApplicationViewData applicationViewData, CurUserViewData curUserViewData,
      APKViewData apkViewData) {
    // Static, so it can be called with instances that are already resolved.
    // checkNotNullFromProvides turns a null return from the module into an exception rather than
    // an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewCooperationPresenter(applicationViewData, curUserViewData, apkViewData));
  }
}
