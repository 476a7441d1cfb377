/*
 * Dagger members injector for SelectDepartmentFragment. injectMembers asks the provider for a
 * presenter and assigns it to the fragment's mPresenter field. injectMPresenter does the same
 * assignment with a presenter the caller supplies.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectDepartmentFragment_MembersInjector implements MembersInjector<SelectDepartmentFragment> {
  private final Provider<ISelectDepartmentPresenter> mPresenterProvider;

  public SelectDepartmentFragment_MembersInjector(Provider<ISelectDepartmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectDepartmentFragment> create(
      Provider<ISelectDepartmentPresenter> mPresenterProvider) {
    return new SelectDepartmentFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(SelectDepartmentFragment instance) {
    // get() is called once per injectMembers call. Whether it returns a shared instance depends on
    // the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectDepartmentFragment instance,
      ISelectDepartmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;}
}
