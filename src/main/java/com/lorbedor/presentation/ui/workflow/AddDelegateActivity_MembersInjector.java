/*
 * Assigns AddDelegateActivity's presenter field from a Dagger Provider. injectMembers takes one
 * presenter from the provider on each call and must run before the activity uses mPresenter.
 */
package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.presentation.ui.workflow.presenter.IAddDelegatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDelegateActivity_MembersInjector implements MembersInjector<AddDelegateActivity> {
  private final Provider<IAddDelegatePresenter> mPresenterProvider;

  public AddDelegateActivity_MembersInjector(Provider<IAddDelegatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddDelegateActivity> create(
      Provider<IAddDelegatePresenter> mPresenterProvider) {
    return new AddDelegateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddDelegateActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AddDelegateActivity instance,
      IAddDelegatePresenter mPresenter) {
    // Writes the field directly, which needs mPresenter in the activity to be non-private.
    instance.mPresenter = mPresenter;
  }
}
