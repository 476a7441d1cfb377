/*
 * Hands a UsingLinksActivity its presenter. The Provider given at construction is kept, and each
 * injectMembers call takes one presenter from it and stores it in the activity's mPresenter field
 * through injectMPresenter. Callers that already hold a presenter can also call injectMPresenter
 * directly.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IUsingLinksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsingLinksActivity_MembersInjector implements MembersInjector<UsingLinksActivity> {
  private final Provider<IUsingLinksPresenter> mPresenterProvider;

  public UsingLinksActivity_MembersInjector(Provider<IUsingLinksPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UsingLinksActivity> create(
      Provider<IUsingLinksPresenter> mPresenterProvider) {
    return new UsingLinksActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UsingLinksActivity instance) {
    // get() runs again on every injection, so each call may receive a different presenter,
    // depending on the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(UsingLinksActivity instance,
      IUsingLinksPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
