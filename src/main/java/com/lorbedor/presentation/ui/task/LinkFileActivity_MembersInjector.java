/*
 * Dagger members injector for LinkFileActivity. It keeps a provider for the presenter and, on
 * injectMembers, takes one instance from it and assigns it to the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ILinkFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkFileActivity_MembersInjector implements MembersInjector<LinkFileActivity> {
  private final Provider<ILinkFilePresenter> mPresenterProvider;

  public LinkFileActivity_MembersInjector(
      Provider<ILinkFilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LinkFileActivity> create(
      Provider<ILinkFilePresenter> mPresenterProvider) {
    return new LinkFileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LinkFileActivity instance) {
    // The provider is queried on every injection, so whether activities share a presenter depends
    // on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LinkFileActivity instance,
      ILinkFilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
