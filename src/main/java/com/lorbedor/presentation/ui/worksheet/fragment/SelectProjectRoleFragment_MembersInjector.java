/*
 * Supplies an ISelectProjectRolePresenter to SelectProjectRoleFragment through dagger.
 * injectMembers takes a presenter from the provider on each call and passes it to
 * injectMPresenter, which writes the fragment's mPresenter field directly. create is a static
 * factory that does the same as the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.ISelectProjectRolePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectProjectRoleFragment_MembersInjector
    implements MembersInjector<SelectProjectRoleFragment> {
  private final Provider<ISelectProjectRolePresenter> mPresenterProvider;

  public SelectProjectRoleFragment_MembersInjector(
      Provider<ISelectProjectRolePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectProjectRoleFragment> create(
      Provider<ISelectProjectRolePresenter> mPresenterProvider) {
    return new SelectProjectRoleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectProjectRoleFragment instance) {
    // The provider is called on every injection, so whether fragments share one presenter depends
    // on how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectProjectRoleFragment instance,
      ISelectProjectRolePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
