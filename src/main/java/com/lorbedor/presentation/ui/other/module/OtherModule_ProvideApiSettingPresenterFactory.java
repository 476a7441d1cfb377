/*
 * Dagger Factory that produces an IApiSettingPresenter by calling
 * OtherModule.provideApiSettingPresenter on the held module each time get runs. Any scoping is
 * applied by whatever wraps this factory, not here.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtherModule_ProvideApiSettingPresenterFactory implements Factory<IApiSettingPresenter> {
  private final OtherModule module;

  public OtherModule_ProvideApiSettingPresenterFactory(OtherModule module) {
    this.module = module;
  }

  @Override
  public IApiSettingPresenter get() {
    return provideApiSettingPresenter(module);
  }

  public static OtherModule_ProvideApiSettingPresenterFactory create(OtherModule module) {
    return new OtherModule_ProvideApiSettingPresenterFactory(module);
  }

  public static IApiSettingPresenter provideApiSettingPresenter(OtherModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, because a @Provides
    // method may not yield null without @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideApiSettingPresenter());
  }
}
