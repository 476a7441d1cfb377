/*
 * Supplies MyContactFragment's presenter field for Dagger. injectMembers asks the provider for an
 * IMyContactPresenter on every call and writes it into the package-private field through
 * injectMMyContactPresenter. That static method can also be called directly with a ready
 * presenter.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyContactFragment_MembersInjector
    implements MembersInjector<MyContactFragment> {
  private final Provider<IMyContactPresenter> mMyContactPresenterProvider;

  public MyContactFragment_MembersInjector(
      Provider<IMyContactPresenter> mMyContactPresenterProvider) {
    this.mMyContactPresenterProvider = mMyContactPresenterProvider;
  }

  public static MembersInjector<MyContactFragment> create(
      Provider<IMyContactPresenter> mMyContactPresenterProvider) {
    return new MyContactFragment_MembersInjector(mMyContactPresenterProvider);
  }

  @Override
  public void injectMembers(MyContactFragment instance) {
    // The provider decides whether each call gets a new presenter or a shared one.
    injectMMyContactPresenter(instance, mMyContactPresenterProvider.get());
  }

  public static void injectMMyContactPresenter(MyContactFragment instance,
      IMyContactPresenter mMyContactPresenter) {
    instance.mMyContactPresenter = mMyContactPresenter;
  }
}
