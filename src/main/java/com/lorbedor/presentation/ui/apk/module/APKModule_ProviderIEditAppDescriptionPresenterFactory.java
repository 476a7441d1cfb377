/*
 * Builds an IEditAppDescriptionPresenter for Dagger from three dependencies, an APKViewData, a
 * DispatchViewData and an IQiNiuRepository from the data repository package. Each is fetched from
 * its own provider and passed to APKModule.providerIEditAppDescriptionPresenter. The constructor
 * and create only store the module and providers. Every get call fetches all three again and calls
 * the module again, keeping no presenter.
 */
package com.lorbedor.presentation.ui.apk.module;

import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class APKModule_ProviderIEditAppDescriptionPresenterFactory implements Factory<IEditAppDescriptionPresenter> {
  private final APKModule module;

  private final Provider<APKViewData> apkViewDataProvider;

  private final Provider<DispatchViewData> dispatchViewDataProvider;

  private final Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  public APKModule_ProviderIEditAppDescriptionPresenterFactory(APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<DispatchViewData> dispatchViewDataProvider,
      Provider<IQiNiuRepository> qiNiuRepositoryProvider) {
    this.module = module;
    this.apkViewDataProvider = apkViewDataProvider;
    this.dispatchViewDataProvider = dispatchViewDataProvider;
    this.qiNiuRepositoryProvider = qiNiuRepositoryProvider;
  }

  @Override
  public IEditAppDescriptionPresenter get() {
    // Providers run in argument order: APKViewData, then DispatchViewData, then IQiNiuRepository.
    // An exception from an earlier one means the later ones are never called and the module is not
    // reached.
    return providerIEditAppDescriptionPresenter(module, apkViewDataProvider.get(), dispatchViewDataProvider.get(), qiNiuRepositoryProvider.get());
  }

  public static APKModule_ProviderIEditAppDescriptionPresenterFactory create(APKModule module,
      Provider<APKViewData> apkViewDataProvider,
      Provider<DispatchViewData> dispatchViewDataProvider,
      Provider<IQiNiuRepository> qiNiuRepositoryProvider) {
    return new APKModule_ProviderIEditAppDescriptionPresenterFactory(module, apkViewDataProvider, dispatchViewDataProvider, qiNiuRepositoryProvider);
  }

  public static IEditAppDescriptionPresenter providerIEditAppDescriptionPresenter(APKModule instance,
      APKViewData apkViewData, DispatchViewData dispatchViewData,
      IQiNiuRepository qiNiuRepository) {
    // A null result from the module method is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerIEditAppDescriptionPresenter(apkViewData, dispatchViewData, qiNiuRepository));
  }
}
