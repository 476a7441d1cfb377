/*
 * Sets the presenter field of NewSelectDepartmentFragment for Dagger. injectMembers fetches a
 * presenter from the provider on each call and hands it to injectMPresenter, which assigns the
 * field directly.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSelectDepartmentFragment_MembersInjector implements MembersInjector<NewSelectDepartmentFragment> {
  private final Provider<ISelectDepartmentPresenter> mPresenterProvider;

  public NewSelectDepartmentFragment_MembersInjector(
      Provider<ISelectDepartmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewSelectDepartmentFragment> create(
      Provider<ISelectDepartmentPresenter> mPresenterProvider) {
    return new NewSelectDepartmentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewSelectDepartmentFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a fragment can be given a presenter without a provider; the field must stay
   * non-private for this assignment.
   */
  public static void injectMPresenter(NewSelectDepartmentFragment instance,
      ISelectDepartmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
