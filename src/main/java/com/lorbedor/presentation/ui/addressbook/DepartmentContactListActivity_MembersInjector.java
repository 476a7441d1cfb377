/*
 * A Dagger members injector that fills the activity's @Inject presenter field. injectMembers takes
 * one presenter from the provider and stores it through the static setter, which writes the
 * package-visible field directly.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentContactListActivity_MembersInjector implements MembersInjector<DepartmentContactListActivity> {
  private final Provider<IDepartmentContactListPresenter> mPresenterProvider;

  public DepartmentContactListActivity_MembersInjector(
      Provider<IDepartmentContactListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepartmentContactListActivity> create(
      Provider<IDepartmentContactListPresenter> mPresenterProvider) {
    return new DepartmentContactListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepartmentContactListActivity instance) {
    // The provider is asked again on each injection. Its scoping decides whether the activity gets
    // a new presenter or a shared one.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DepartmentContactListActivity instance,
      IDepartmentContactListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
