/*
 * Dagger members injector that fills the mPostListPresenter field of PostListFragment.
 * injectMembers takes a presenter from the provider on every call and passes it to the static
 * injectMPostListPresenter, which can also be called alone with a presenter already in hand. The
 * field is assigned directly, so it cannot be private.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostListFragment_MembersInjector implements MembersInjector<PostListFragment> {
  private final Provider<IPostListPresenter> mPostListPresenterProvider;

  public PostListFragment_MembersInjector(
      Provider<IPostListPresenter> mPostListPresenterProvider) {
    this.mPostListPresenterProvider = mPostListPresenterProvider;
  }

  public static MembersInjector<PostListFragment> create(
      Provider<IPostListPresenter> mPostListPresenterProvider) {
    return new PostListFragment_MembersInjector(mPostListPresenterProvider);
  }

  @Override
  public void injectMembers(PostListFragment instance) {
    injectMPostListPresenter(instance, mPostListPresenterProvider.get());
  }

  public static void injectMPostListPresenter(
      PostListFragment instance, IPostListPresenter mPostListPresenter) {
    instance.mPostListPresenter = mPostListPresenter;
  }
}
