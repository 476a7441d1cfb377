/*
 * Dagger factory for the Context supplied by FakeApplicationModule. get() and the static
 * provideContext both end in module.provideContext().
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FakeApplicationModule_ProvideContextFactory
    implements Factory<Context> {
  private final FakeApplicationModule module;

  public FakeApplicationModule_ProvideContextFactory(FakeApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static FakeApplicationModule_ProvideContextFactory create(FakeApplicationModule module) {
    return new FakeApplicationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(FakeApplicationModule module) {
    // A null Context fails here, so the Context-based bindings in UtilModule never see one.
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }
}
