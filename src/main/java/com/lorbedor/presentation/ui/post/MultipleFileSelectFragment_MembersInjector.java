/*
 * Puts an IKCRecentUsedFilePresenter into a MultipleFileSelectFragment: injectMembers pulls one
 * instance from the stored Provider per call and passes it to the static injectMPresenter, which
 * assigns it to the fragment's mPresenter field.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleFileSelectFragment_MembersInjector implements MembersInjector<MultipleFileSelectFragment> {
  private final Provider<IKCRecentUsedFilePresenter> mPresenterProvider;

  public MultipleFileSelectFragment_MembersInjector(
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MultipleFileSelectFragment> create(
      Provider<IKCRecentUsedFilePresenter> mPresenterProvider) {
    return new MultipleFileSelectFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MultipleFileSelectFragment instance) {
    // Calling this again replaces the fragment's presenter with whatever the provider returns
    // next.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MultipleFileSelectFragment instance,
      IKCRecentUsedFilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
