/*
 * Supplies an AllPostActivity with its IAllPostPresenter: create wraps a Provider, and
 * injectMembers asks that provider for a presenter on each call and passes it to injectMPresenter,
 * which writes it into the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllPostActivity_MembersInjector implements MembersInjector<AllPostActivity> {
  private final Provider<IAllPostPresenter> mPresenterProvider;

  public AllPostActivity_MembersInjector(Provider<IAllPostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllPostActivity> create(
      Provider<IAllPostPresenter> mPresenterProvider) {
    return new AllPostActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllPostActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a caller can set the field without building an injector; it does no null check on
   * either argument.
   */
  public static void injectMPresenter(AllPostActivity instance, IAllPostPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
