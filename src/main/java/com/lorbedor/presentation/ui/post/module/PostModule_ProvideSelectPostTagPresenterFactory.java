/*
 * Dagger factory for ISelectPostTagPresenter. It keeps the module and a PostViewData provider, and
 * each get() resolves the provider and builds through the module with a null check.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostModule_ProvideSelectPostTagPresenterFactory implements Factory<ISelectPostTagPresenter> {
  private final PostModule module;

  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvideSelectPostTagPresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    this.module = module;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public ISelectPostTagPresenter get() {
    // The factory caches no presenter, so each call reaches the module's provide method.
    return provideSelectPostTagPresenter(module, postViewDataProvider.get());
  }

  public static PostModule_ProvideSelectPostTagPresenterFactory create(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvideSelectPostTagPresenterFactory(module, postViewDataProvider);
  }

  public static ISelectPostTagPresenter provideSelectPostTagPresenter(PostModule instance,
      PostViewData postViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectPostTagPresenter(postViewData));
  }
}
