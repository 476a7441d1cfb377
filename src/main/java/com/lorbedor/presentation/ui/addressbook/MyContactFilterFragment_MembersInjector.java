/*
 * Writes the fragment's presenter field from a Dagger Provider. injectMembers asks the provider
 * for an instance on each call and stores it through the static helper, which can also be called
 * directly with a ready presenter.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link MyContactFilterFragment}.
 *
 */
public final class MyContactFilterFragment_MembersInjector
    implements MembersInjector<MyContactFilterFragment> {
  private final Provider<IMyContactFilterPresenter> mFilterPresenterProvider;

  public MyContactFilterFragment_MembersInjector(
      Provider<IMyContactFilterPresenter> mFilterPresenterProvider) {
    this.mFilterPresenterProvider = mFilterPresenterProvider;
  }

  public static MembersInjector<MyContactFilterFragment> create(
      Provider<IMyContactFilterPresenter> mFilterPresenterProvider) {
    return new MyContactFilterFragment_MembersInjector(mFilterPresenterProvider);
  }

  @Override
  public void injectMembers(MyContactFilterFragment instance) {
    // Whether a fresh or a shared presenter is returned depends on how the provider is bound.
    injectMFilterPresenter(instance, mFilterPresenterProvider.get());
  }

  public static void injectMFilterPresenter(
      MyContactFilterFragment instance,
      IMyContactFilterPresenter mFilterPresenter) {
    // A direct assignment works only because the field is non-private and this class shares the
    // fragment's package.
    instance.mFilterPresenter = mFilterPresenter;
  }
}
