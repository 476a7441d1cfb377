/*
 * Fills PostFilterFragment's mPostFilterPresenter field from a Dagger Provider. injectMembers
 * fetches a presenter from the provider on every call and passes it to the static
 * injectMPostFilterPresenter, which writes it straight into the field. That direct write is why
 * the field must be reachable from this package.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostFilterFragment_MembersInjector implements MembersInjector<PostFilterFragment> {
  private final Provider<IPostFilterPresenter> mPostFilterPresenterProvider;

  public PostFilterFragment_MembersInjector(
      Provider<IPostFilterPresenter> mPostFilterPresenterProvider) {
    this.mPostFilterPresenterProvider = mPostFilterPresenterProvider;
  }

  public static MembersInjector<PostFilterFragment> create(
      Provider<IPostFilterPresenter> mPostFilterPresenterProvider) {
    return new PostFilterFragment_MembersInjector(mPostFilterPresenterProvider);
  }

  @Override
  public void injectMembers(PostFilterFragment instance) {
    // One provider call per injection; whether the same presenter comes back each time depends on
    // the provider's binding.
    injectMPostFilterPresenter(instance, mPostFilterPresenterProvider.get());
  }

  public static void injectMPostFilterPresenter(
      PostFilterFragment instance, IPostFilterPresenter mPostFilterPresenter) {
    instance.mPostFilterPresenter = mPostFilterPresenter;
  }
}
