/*
 * Supplies ActionViewData to Dagger: get resolves the single action repository provider and passes
 * the result to ViewDataModule's providerActionViewData, rejecting a null result.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.action.IActionRepository;
import com.lorbedor.domain.viewdata.action.ActionViewData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewDataModule_ProviderActionViewDataFactory implements Factory<ActionViewData> {
  private final ViewDataModule module;
  private final Provider<IActionRepository> actionRepositoryProvider;

  public ViewDataModule_ProviderActionViewDataFactory(
      ViewDataModule module, Provider<IActionRepository> actionRepositoryProvider) {
    this.module = module;
    this.actionRepositoryProvider = actionRepositoryProvider;
  }

  @Override
  public ActionViewData get() {
    return providerActionViewData(module, actionRepositoryProvider.get());
  }

  public static ViewDataModule_ProviderActionViewDataFactory create(
      ViewDataModule module, Provider<IActionRepository> actionRepositoryProvider) {
    return new ViewDataModule_ProviderActionViewDataFactory(module, actionRepositoryProvider);
  }

  public static ActionViewData providerActionViewData(
      ViewDataModule instance, IActionRepository actionRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerActionViewData(actionRepository));
  }
}
