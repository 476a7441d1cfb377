/*
 * Dagger factory for IPostDetailPresenter. It stores the module and providers for post and contact
 * view data. Each get() resolves both providers and hands them to the module's provide method
 * through a static helper that rejects a null result.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostModule_ProvidePostDetailPresenterFactory implements Factory<IPostDetailPresenter> {
  private final PostModule module;

  private final Provider<PostViewData> postViewDataProvider;

  private final Provider<ContactViewData> contactViewDataProvider;

  public PostModule_ProvidePostDetailPresenterFactory(PostModule module,
      Provider<PostViewData> postViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    this.module = module;
    this.postViewDataProvider = postViewDataProvider;
    this.contactViewDataProvider = contactViewDataProvider;
  }

  @Override
  public IPostDetailPresenter get() {
    // Post view data is fetched before contact view data, the same order as the module parameters.
    // Nothing is cached here, so each call reaches the module again.
    return providePostDetailPresenter(module, postViewDataProvider.get(), contactViewDataProvider.get());
  }

  public static PostModule_ProvidePostDetailPresenterFactory create(PostModule module,
      Provider<PostViewData> postViewDataProvider,
      Provider<ContactViewData> contactViewDataProvider) {
    return new PostModule_ProvidePostDetailPresenterFactory(module, postViewDataProvider, contactViewDataProvider);
  }

  /**
   * The static form lets callers run the module method with values they already hold, without a
   * factory instance.
   */
  public static IPostDetailPresenter providePostDetailPresenter(PostModule instance,
      PostViewData postViewData, ContactViewData contactViewData) {
    return Preconditions.checkNotNullFromProvides(instance.providePostDetailPresenter(postViewData, contactViewData));
  }
}
