/*
 * Sets SelectFileFragment's presenter field. injectMembers takes an instance from the Provider on
 * every call and passes it to injectMPresenter, which assigns it and replaces any presenter
 * already there.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFileFragment_MembersInjector implements MembersInjector<SelectFileFragment> {
  private final Provider<ISelectFileFragmentPresenter> mPresenterProvider;

  public SelectFileFragment_MembersInjector(
      Provider<ISelectFileFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectFileFragment> create(
      Provider<ISelectFileFragmentPresenter> mPresenterProvider) {
    return new SelectFileFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectFileFragment instance) {
    // get is called once per injection, so whether fragments share a presenter depends on what the
    // Provider returns.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectFileFragment instance,
      ISelectFileFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
