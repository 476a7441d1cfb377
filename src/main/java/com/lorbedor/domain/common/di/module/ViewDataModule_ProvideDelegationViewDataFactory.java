/*
 * Wraps ViewDataModule.provideDelegationViewData as a Factory with one provider, the delegation
 * repository, which is read on each get().
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.workflow.IDelegationRepository;
import com.lorbedor.domain.viewdata.workflow.DelegationViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProvideDelegationViewDataFactory
    implements Factory<DelegationViewData> {
  private final ViewDataModule module;

  private final Provider<IDelegationRepository> delegationRepositoryProvider;

  public ViewDataModule_ProvideDelegationViewDataFactory(
      ViewDataModule module,
      Provider<IDelegationRepository> delegationRepositoryProvider) {
    this.module = module;
    this.delegationRepositoryProvider = delegationRepositoryProvider;
  }

  @Override
  public DelegationViewData get() {
    // Each call yields a new DelegationViewData, because only the module method builds the object
    // and this class stores none.
    return provideDelegationViewData(module, delegationRepositoryProvider.get());
  }

  public static ViewDataModule_ProvideDelegationViewDataFactory create(
      ViewDataModule module,
      Provider<IDelegationRepository> delegationRepositoryProvider) {
    return new ViewDataModule_ProvideDelegationViewDataFactory(module, delegationRepositoryProvider);
  }

  /**
   * Static form of the same step for callers that already hold the repository; a null result from
   * the module throws NullPointerException.
   */
  public static DelegationViewData provideDelegationViewData(
      ViewDataModule instance, IDelegationRepository repository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideDelegationViewData(repository));
  }
}
