/*
 * Sets LinkProjectListActivity.mPresenter from a Dagger Provider of ILinkProjectListPresenter.
 * injectMembers calls the provider's get() on every call and passes the result to the static
 * injectMPresenter. injectMPresenter can also be called on its own with a presenter already in
 * hand, and it does a plain field write.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkProjectListActivity_MembersInjector implements MembersInjector<LinkProjectListActivity> {
  private final Provider<ILinkProjectListPresenter> mPresenterProvider;

  public LinkProjectListActivity_MembersInjector(Provider<ILinkProjectListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LinkProjectListActivity> create(Provider<ILinkProjectListPresenter> mPresenterProvider) {
      return new LinkProjectListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LinkProjectListActivity instance) {
    // Whether repeated calls hand out the same presenter or a new one depends on how the provider
    // is scoped, not on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LinkProjectListActivity instance, ILinkProjectListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
