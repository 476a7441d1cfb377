/*
 * Sets NewMessageTabFragment's presenter field from a Provider of INewMessageTabPresenter.
 * injectMembers gets a presenter from the provider on every call and passes it to
 * injectMPresenter, which writes the field directly, so that field has to stay reachable from this
 * package.
 */
package com.lorbedor.presentation.ui.home.fragment;

import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMessageTabFragment_MembersInjector
    implements MembersInjector<NewMessageTabFragment> {
  private final Provider<INewMessageTabPresenter> mPresenterProvider;

  public NewMessageTabFragment_MembersInjector(
      Provider<INewMessageTabPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewMessageTabFragment> create(
      Provider<INewMessageTabPresenter> mPresenterProvider) {
    return new NewMessageTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewMessageTabFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NewMessageTabFragment instance, INewMessageTabPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
