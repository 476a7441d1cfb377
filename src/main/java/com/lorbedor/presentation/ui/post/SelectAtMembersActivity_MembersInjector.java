/*
 * Dagger members injector that fills the mPresenter field of SelectAtMembersActivity.
 * injectMembers takes a presenter from the provider on every call and passes it to the static
 * injectMPresenter, which can also be called alone with a presenter already in hand. The field is
 * assigned directly, so it has to stay visible within this package.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAtMembersActivity_MembersInjector implements MembersInjector<SelectAtMembersActivity> {
  private final Provider<ISelectAtMemberPresenter> mPresenterProvider;

  public SelectAtMembersActivity_MembersInjector(
      Provider<ISelectAtMemberPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectAtMembersActivity> create(
      Provider<ISelectAtMemberPresenter> mPresenterProvider) {
    return new SelectAtMembersActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectAtMembersActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      SelectAtMembersActivity instance, ISelectAtMemberPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
