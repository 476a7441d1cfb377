/*
 * Dagger factory for IPostListPresenter. Each get() resolves the PostViewData provider and calls
 * the module's provide method through a static helper that throws if the result is null.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostModule_ProvidePostListPresenterFactory implements Factory<IPostListPresenter> {
  private final PostModule module;

  private final Provider<PostViewData> postViewDataProvider;

  public PostModule_ProvidePostListPresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    this.module = module;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public IPostListPresenter get() {
    // The factory keeps no instance between calls, so each call builds through the module again.
    return providePostListPresenter(module, postViewDataProvider.get());
  }

  public static PostModule_ProvidePostListPresenterFactory create(PostModule module,
      Provider<PostViewData> postViewDataProvider) {
    return new PostModule_ProvidePostListPresenterFactory(module, postViewDataProvider);
  }

  public static IPostListPresenter providePostListPresenter(PostModule instance,
      PostViewData postViewData) {
    return Preconditions.checkNotNullFromProvides(instance.providePostListPresenter(postViewData));
  }
}
