/*
 * Supplies EditAppDescriptionActivity's presenter from a Dagger Provider: injectMembers takes one
 * presenter from the provider and writes it into the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAppDescriptionActivity_MembersInjector implements MembersInjector<EditAppDescriptionActivity> {
  private final Provider<IEditAppDescriptionPresenter> mPresenterProvider;

  public EditAppDescriptionActivity_MembersInjector(Provider<IEditAppDescriptionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditAppDescriptionActivity> create(Provider<IEditAppDescriptionPresenter> mPresenterProvider) {
    return new EditAppDescriptionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditAppDescriptionActivity instance) {
    // Calls get() once per injection; whether repeated injections share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditAppDescriptionActivity instance,
      IEditAppDescriptionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
