/*
 * Fills PostDetailActivity's mPostDetailPresenter field from a Dagger Provider. injectMembers asks
 * the provider for a presenter on each call and hands it to the static injectMPostDetailPresenter,
 * which assigns it directly. Because of that direct assignment, the field must stay visible to
 * this package.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDetailActivity_MembersInjector implements MembersInjector<PostDetailActivity> {
  private final Provider<IPostDetailPresenter> mPostDetailPresenterProvider;

  public PostDetailActivity_MembersInjector(
      Provider<IPostDetailPresenter> mPostDetailPresenterProvider) {
    this.mPostDetailPresenterProvider = mPostDetailPresenterProvider;
  }

  public static MembersInjector<PostDetailActivity> create(
      Provider<IPostDetailPresenter> mPostDetailPresenterProvider) {
    return new PostDetailActivity_MembersInjector(mPostDetailPresenterProvider);
  }

  @Override
  public void injectMembers(PostDetailActivity instance) {
    // get is called once per injection, so whether two activities share a presenter depends on how
    // the provider is bound.
    injectMPostDetailPresenter(instance, mPostDetailPresenterProvider.get());
  }

  public static void injectMPostDetailPresenter(
      PostDetailActivity instance, IPostDetailPresenter mPostDetailPresenter) {
    instance.mPostDetailPresenter = mPostDetailPresenter;
  }
}
