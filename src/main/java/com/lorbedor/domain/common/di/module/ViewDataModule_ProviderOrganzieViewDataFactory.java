/*
 * Supplies OrganzieViewData to Dagger by resolving the repository and GlobalEntity providers on
 * each get call and passing both values to ViewDataModule's providerOrganzieViewData. The static
 * method lets a caller with both values in hand call the module directly.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProviderOrganzieViewDataFactory implements Factory<OrganzieViewData> {
  private final ViewDataModule module;
  private final Provider<IOrganzieRepository> iOrganzieRepositoryProvider;
  private final Provider<GlobalEntity> globalEntityProvider;

  public ViewDataModule_ProviderOrganzieViewDataFactory(
      ViewDataModule module,
      Provider<IOrganzieRepository> iOrganzieRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider){
    this.module = module;
    this.iOrganzieRepositoryProvider = iOrganzieRepositoryProvider;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public OrganzieViewData get() {
    // Both providers are resolved at call time, repository first, matching the module method's
    // parameter order.
    return providerOrganzieViewData(module, iOrganzieRepositoryProvider.get(), globalEntityProvider.get());
  }

  public static ViewDataModule_ProviderOrganzieViewDataFactory create(
      ViewDataModule module,
      Provider<IOrganzieRepository> iOrganzieRepositoryProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new ViewDataModule_ProviderOrganzieViewDataFactory(module, iOrganzieRepositoryProvider, globalEntityProvider);
  }

  public static OrganzieViewData providerOrganzieViewData(ViewDataModule instance, IOrganzieRepository iOrganzieRepository, GlobalEntity globalEntity) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException, so null is never handed to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providerOrganzieViewData(iOrganzieRepository, globalEntity));
  }
}
