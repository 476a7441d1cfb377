/*
 * Supplies the notice-member presenter to Dagger by passing a WorksheetViewData from the injected
 * provider to WorkSheetModule's matching method on each get(). The static create and provider
 * methods build the factory or call the module directly, and both paths go through the same null
 * check.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetNoticeMemberPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetNoticeMemberPresenterFactory implements Factory<IWorkSheetNoticeMemberPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> dataProvider;

  public WorkSheetModule_ProviderWorkSheetNoticeMemberPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public IWorkSheetNoticeMemberPresenter get() {
    // The data provider is asked again on every call, so whether presenters share one
    // WorksheetViewData depends on that provider's scope.
    return providerWorkSheetNoticeMemberPresenter(module, dataProvider.get());
  }

  public static WorkSheetModule_ProviderWorkSheetNoticeMemberPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider) {
    return new WorkSheetModule_ProviderWorkSheetNoticeMemberPresenterFactory(module, dataProvider);
  }

  public static IWorkSheetNoticeMemberPresenter providerWorkSheetNoticeMemberPresenter(
      WorkSheetModule instance, WorksheetViewData data) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providerWorkSheetNoticeMemberPresenter(data));
  }
}
