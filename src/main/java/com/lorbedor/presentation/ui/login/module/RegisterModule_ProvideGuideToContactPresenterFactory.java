/*
 * Supplies IGuideToContactPresenter by calling RegisterModule.provideGuideToContactPresenter,
 * which takes no arguments. Unlike the other factories, this one therefore holds only the module
 * and no Provider fields.
 */
package com.lorbedor.presentation.ui.login.module;

import com.lorbedor.presentation.ui.login.presenter.IGuideToContactPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideGuideToContactPresenterFactory implements Factory<IGuideToContactPresenter> {
  private final RegisterModule module;

  public RegisterModule_ProvideGuideToContactPresenterFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public IGuideToContactPresenter get() {
    return provideGuideToContactPresenter(module);}

  public static RegisterModule_ProvideGuideToContactPresenterFactory create(RegisterModule module) {
    return new RegisterModule_ProvideGuideToContactPresenterFactory(module);}

  public static IGuideToContactPresenter provideGuideToContactPresenter(RegisterModule instance) {
    // A null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGuideToContactPresenter());}
}
