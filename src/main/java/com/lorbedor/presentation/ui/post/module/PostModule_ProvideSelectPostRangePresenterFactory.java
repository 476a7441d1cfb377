/*
 * Dagger factory for ISelectPostRangePresenter. It holds the module and a PostViewData provider.
 * Each get() resolves the provider and passes the value to the module's provide method, rejecting
 * a null result.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostModule_ProvideSelectPostRangePresenterFactory implements Factory<ISelectPostRangePresenter> {
  private final PostModule module;

  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvideSelectPostRangePresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    this.module = module;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public ISelectPostRangePresenter get() {
    // Nothing is stored between calls, so each call asks both the provider and the module again.
    return provideSelectPostRangePresenter(module, postViewDataProvider.get());
  }

  public static PostModule_ProvideSelectPostRangePresenterFactory create(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvideSelectPostRangePresenterFactory(module, postViewDataProvider);
  }

  public static ISelectPostRangePresenter provideSelectPostRangePresenter(PostModule instance,
      PostViewData postViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideSelectPostRangePresenter(postViewData));
  }
}
