/*
 * Dagger factory for IAllPostPresenter. It keeps the module and a CompanyViewData provider, and on
 * each get() it asks the provider for a value and passes it to the module's provide method.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostModule_ProvideAllPostPresenterFactory implements Factory<IAllPostPresenter> {
  private final PostModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public PostModule_ProvideAllPostPresenterFactory(PostModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    this.module = module;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public IAllPostPresenter get() {
    // The factory caches nothing itself, so each call runs the module method again.
    return provideAllPostPresenter(module, companyViewDataProvider.get());
  }

  public static PostModule_ProvideAllPostPresenterFactory create(PostModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new PostModule_ProvideAllPostPresenterFactory(module, companyViewDataProvider);
  }

  public static IAllPostPresenter provideAllPostPresenter(PostModule instance,
      CompanyViewData companyViewData) {
    // A null from the module fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAllPostPresenter(companyViewData));
  }
}
