/*
 * A Dagger members injector that sets the fragment's presenter field. injectMembers takes a
 * presenter from the provider and hands it to the static setter, which writes the package-visible
 * field directly.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentContactFragment_MembersInjector implements MembersInjector<DepartmentContactFragment> {
  private final Provider<IDepartmentContactPresenter> mDepartmentContactPresenterProvider;

  public DepartmentContactFragment_MembersInjector(
      Provider<IDepartmentContactPresenter> mDepartmentContactPresenterProvider) {
    this.mDepartmentContactPresenterProvider = mDepartmentContactPresenterProvider;
  }

  public static MembersInjector<DepartmentContactFragment> create(
      Provider<IDepartmentContactPresenter> mDepartmentContactPresenterProvider) {
    return new DepartmentContactFragment_MembersInjector(mDepartmentContactPresenterProvider);
  }

  @Override
  public void injectMembers(DepartmentContactFragment instance) {
    // get() runs on every injection. Whether it yields a new presenter or a shared one depends on
    // how the component scopes the binding.
    injectMDepartmentContactPresenter(instance, mDepartmentContactPresenterProvider.get());
  }

  public static void injectMDepartmentContactPresenter(DepartmentContactFragment instance,
      IDepartmentContactPresenter mDepartmentContactPresenter) {
    instance.mDepartmentContactPresenter = mDepartmentContactPresenter;
  }
}
