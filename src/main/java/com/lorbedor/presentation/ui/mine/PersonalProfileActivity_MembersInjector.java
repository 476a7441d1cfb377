/*
 * Sets the presenter field of PersonalProfileActivity for Dagger. injectMembers takes one value
 * from the Provider per call and assigns it, and injectMPresenter does the assignment for a caller
 * that already holds a presenter.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.IPersonalProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalProfileActivity_MembersInjector implements MembersInjector<PersonalProfileActivity> {
  private final Provider<IPersonalProfilePresenter> mPresenterProvider;

  public PersonalProfileActivity_MembersInjector(Provider<IPersonalProfilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalProfileActivity> create(Provider<IPersonalProfilePresenter> mPresenterProvider) {
    return new PersonalProfileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalProfileActivity instance) {
    // Whether each call yields a new presenter or a shared one depends on the scope of the binding
    // behind the Provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PersonalProfileActivity instance, IPersonalProfilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
