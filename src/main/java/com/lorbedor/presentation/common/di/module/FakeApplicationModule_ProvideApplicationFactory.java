/*
 * Dagger factory for the Application supplied by FakeApplicationModule. get() delegates to the
 * static provideApplication, so generated code can call the module directly without creating a
 * factory instance.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FakeApplicationModule_ProvideApplicationFactory
    implements Factory<Application> {
  private final FakeApplicationModule module;

  public FakeApplicationModule_ProvideApplicationFactory(FakeApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static FakeApplicationModule_ProvideApplicationFactory create(FakeApplicationModule module) {
    return new FakeApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(FakeApplicationModule module) {
    // A null from the module method fails here with a NullPointerException, so nothing downstream
    // ever receives a null Application.
    return Preconditions.checkNotNullFromProvides(module.provideApplication());
  }
}
