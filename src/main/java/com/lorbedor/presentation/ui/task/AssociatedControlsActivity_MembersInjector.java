/*
 * Fills AssociatedControlsActivity's presenter field from a Dagger provider. create wraps a
 * provider in a new injector; injectMembers takes one presenter from the provider on each call and
 * stores it through injectMPresenter.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssociatedControlsActivity_MembersInjector implements MembersInjector<AssociatedControlsActivity> {
  private final Provider<IAssociatedControlsPresenter> mPresenterProvider;

  public AssociatedControlsActivity_MembersInjector(Provider<IAssociatedControlsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AssociatedControlsActivity> create(Provider<IAssociatedControlsPresenter> mPresenterProvider) {
    return new AssociatedControlsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AssociatedControlsActivity instance) {
    // Each injection asks the provider again; whether the presenter is new or shared depends on
    // how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AssociatedControlsActivity instance, IAssociatedControlsPresenter mPresenter) {
    // Writes the presenter field directly, so the field cannot be private.
    instance.mPresenter = mPresenter;
  }
}
