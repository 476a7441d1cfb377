/*
 * Injects WidgetNumberService for Dagger. On injectMembers it takes one WidgetDataLoadPatch from
 * the provider and writes it into the service's package-private field. The static
 * injectMWidgetDataLoadPatch does the same write with an instance the caller already holds. The
 * class must sit in the service's package to reach that field.
 */
package com.lorbedor.widget.service;

import com.lorbedor.domain.interactor.passport.WidgetDataLoadPatch;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetNumberService_MembersInjector implements MembersInjector<WidgetNumberService> {
  private final Provider<WidgetDataLoadPatch> mWidgetDataLoadPatchProvider;

  public WidgetNumberService_MembersInjector(Provider<WidgetDataLoadPatch> mWidgetDataLoadPatchProvider) {
    this.mWidgetDataLoadPatchProvider = mWidgetDataLoadPatchProvider;
  }

  public static MembersInjector<WidgetNumberService> create(
      Provider<WidgetDataLoadPatch> mWidgetDataLoadPatchProvider) {
    return new WidgetNumberService_MembersInjector(mWidgetDataLoadPatchProvider);
  }

  @Override
  public void injectMembers(WidgetNumberService instance) {
    // Calls get on every injection, so whether instances are shared depends on the provider's
    // scope.
    injectMWidgetDataLoadPatch(instance, mWidgetDataLoadPatchProvider.get());
  }

  public static void injectMWidgetDataLoadPatch(WidgetNumberService instance,
      WidgetDataLoadPatch mWidgetDataLoadPatch) {
    instance.mWidgetDataLoadPatch = mWidgetDataLoadPatch;
  }
}
