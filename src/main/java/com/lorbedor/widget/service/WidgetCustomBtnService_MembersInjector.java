/*
 * Dagger members injector for WidgetCustomBtnService. It holds a Provider of WidgetDataLoadPatch,
 * and injectMembers takes a value from it and assigns it to the service's package-visible field.
 */
package com.lorbedor.widget.service;

import com.lorbedor.domain.interactor.passport.WidgetDataLoadPatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetCustomBtnService_MembersInjector implements MembersInjector<WidgetCustomBtnService> {
  private final Provider<WidgetDataLoadPatch> mWidgetDataLoadPatchProvider;

  public WidgetCustomBtnService_MembersInjector(Provider<WidgetDataLoadPatch> mWidgetDataLoadPatchProvider) {
    this.mWidgetDataLoadPatchProvider = mWidgetDataLoadPatchProvider;
  }

  public static MembersInjector<WidgetCustomBtnService> create(Provider<WidgetDataLoadPatch> mWidgetDataLoadPatchProvider) {
    return new WidgetCustomBtnService_MembersInjector(mWidgetDataLoadPatchProvider);
  }

  @Override
  public void injectMembers(WidgetCustomBtnService instance) {
    // The provider is asked on every injection; whether this yields a new instance depends on how
    // the binding is scoped.
    injectMWidgetDataLoadPatch(instance, mWidgetDataLoadPatchProvider.get());
  }

  public static void injectMWidgetDataLoadPatch(WidgetCustomBtnService instance,
      WidgetDataLoadPatch mWidgetDataLoadPatch) {
    // This direct field write works only because the injector and the service share a package.
    instance.mWidgetDataLoadPatch = mWidgetDataLoadPatch;
  }
}
