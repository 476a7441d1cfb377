/*
 * Dagger factory for IPostFilterPresenter. It holds the module and a PostViewData provider,
 * resolves the provider on each get(), and passes the value to the module, with a null check on
 * the result.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostModule_ProvidePostFilterPresenterFactory implements Factory<IPostFilterPresenter> {
  private final PostModule module;

  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvidePostFilterPresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    this.module = module;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public IPostFilterPresenter get() {
    return providePostFilterPresenter(module, postViewDataProvider.get());
  }

  public static PostModule_ProvidePostFilterPresenterFactory create(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvidePostFilterPresenterFactory(module, postViewDataProvider);
  }

  public static IPostFilterPresenter providePostFilterPresenter(PostModule instance,
      PostViewData postViewData) {
    // A null from the module throws here, so a presenter that was never built is not injected.
    return Preconditions.checkNotNullFromProvides(instance.providePostFilterPresenter(postViewData));
  }
}
