/*
 * Dagger Factory for IRichTextPresenter. It holds the module and providers for DispatchViewData
 * and IQiNiuRepository. On each get it resolves both and hands them to
 * OtherModule.provideIRichTextPresenter, whose result must not be null.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OtherModule_ProvideIRichTextPresenterFactory implements Factory<IRichTextPresenter> {
  private final OtherModule module;

  private final Provider<DispatchViewData> dispatchViewDataProvider;

  private final Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  public OtherModule_ProvideIRichTextPresenterFactory(OtherModule module,
      Provider<DispatchViewData> dispatchViewDataProvider,
      Provider<IQiNiuRepository> qiNiuRepositoryProvider) {
    this.module = module;
    this.dispatchViewDataProvider = dispatchViewDataProvider;
    this.qiNiuRepositoryProvider = qiNiuRepositoryProvider;
  }

  @Override
  public IRichTextPresenter get() {
    // Providers are read in constructor parameter order: dispatch first, then the repository.
    return provideIRichTextPresenter(module, dispatchViewDataProvider.get(), qiNiuRepositoryProvider.get());
  }

  public static OtherModule_ProvideIRichTextPresenterFactory create(OtherModule module,
      Provider<DispatchViewData> dispatchViewDataProvider,
      Provider<IQiNiuRepository> qiNiuRepositoryProvider) {
    // Same as calling the constructor, offered as a static entry point like the other factories.
    return new OtherModule_ProvideIRichTextPresenterFactory(module, dispatchViewDataProvider, qiNiuRepositoryProvider);
  }

  public static IRichTextPresenter provideIRichTextPresenter(OtherModule instance,
      DispatchViewData dispatchViewData, IQiNiuRepository qiNiuRepository) {
    // checkNotNullFromProvides turns a null result into an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideIRichTextPresenter(dispatchViewData, qiNiuRepository));
  }
}
