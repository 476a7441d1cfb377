/*
 * Injects the presenter into MyGroupFragment for Dagger. injectMembers takes one IMyGroupPresenter
 * from the provider on each call and passes it to injectMMyGroupPresenter, which writes it into
 * the fragment's field.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGroupFragment_MembersInjector
    implements MembersInjector<MyGroupFragment> {
  private final Provider<IMyGroupPresenter> mMyGroupPresenterProvider;

  public MyGroupFragment_MembersInjector(
      Provider<IMyGroupPresenter> mMyGroupPresenterProvider) {
    this.mMyGroupPresenterProvider = mMyGroupPresenterProvider;
  }

  public static MembersInjector<MyGroupFragment> create(
      Provider<IMyGroupPresenter> mMyGroupPresenterProvider) {
      return new MyGroupFragment_MembersInjector(mMyGroupPresenterProvider);
  }

  @Override
  public void injectMembers(MyGroupFragment instance) {
    // get() is called once per injection; whether it returns a shared instance depends on how the
    // provider is bound.
    injectMMyGroupPresenter(instance, mMyGroupPresenterProvider.get());
  }

  public static void injectMMyGroupPresenter(
      MyGroupFragment instance, IMyGroupPresenter mMyGroupPresenter) {
    instance.mMyGroupPresenter = mMyGroupPresenter;
  }
}
