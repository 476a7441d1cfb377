/*
 * Dagger factory for ISelectPostAddressPresenter. It needs only the module, since the provide
 * method takes no arguments, and each get() builds through the module with a null check.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostModule_ProvideSelectPostAddressPresenterFactory implements Factory<ISelectPostAddressPresenter> {
  private final PostModule module;

  public PostModule_ProvideSelectPostAddressPresenterFactory(PostModule module) {
    this.module = module;
  }

  @Override
  public ISelectPostAddressPresenter get() {
    return provideSelectPostAddressPresenter(module);
  }

  public static PostModule_ProvideSelectPostAddressPresenterFactory create(PostModule module) {
    return new PostModule_ProvideSelectPostAddressPresenterFactory(module);
  }

  public static ISelectPostAddressPresenter provideSelectPostAddressPresenter(PostModule instance) {
    // A null from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectPostAddressPresenter());
  }
}
