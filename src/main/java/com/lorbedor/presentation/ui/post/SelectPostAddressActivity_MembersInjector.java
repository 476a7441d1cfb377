/*
 * Fills SelectPostAddressActivity's mPresenter field from a Provider. injectMembers asks the
 * provider for a value on each call and passes it to the static injectMPresenter, which only
 * assigns the field.
 */
package com.lorbedor.presentation.ui.post;

import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPostAddressActivity_MembersInjector implements MembersInjector<SelectPostAddressActivity> {
  private final Provider<ISelectPostAddressPresenter> mPresenterProvider;

  public SelectPostAddressActivity_MembersInjector(Provider<ISelectPostAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectPostAddressActivity> create(Provider<ISelectPostAddressPresenter> mPresenterProvider) {
    return new SelectPostAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectPostAddressActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectPostAddressActivity instance, ISelectPostAddressPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
