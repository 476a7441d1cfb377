/*
 * Sets the presenter field of SelectDepartmentActivity from a dependency provider, either through
 * injectMembers on an injector made by create or directly through the static injectMPresenter.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.ISelectDepartmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDepartmentActivity_MembersInjector implements MembersInjector<SelectDepartmentActivity> {
  private final Provider<ISelectDepartmentPresenter> mPresenterProvider;

  public SelectDepartmentActivity_MembersInjector(Provider<ISelectDepartmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectDepartmentActivity> create(Provider<ISelectDepartmentPresenter> mPresenterProvider) {
    return new SelectDepartmentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectDepartmentActivity instance) {
    // Calls get on the provider at every injection, so whether activities share one presenter or
    // get new ones depends on how that provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectDepartmentActivity instance, ISelectDepartmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
