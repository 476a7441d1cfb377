/*
 * Gives CustomPageShareActivity its presenter. injectMembers asks the provider for an
 * ICustomPageSharePresenter on each call and assigns it to mPresenter through the static
 * injectMPresenter, which can also be called directly with a ready instance.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageSharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPageShareActivity_MembersInjector implements MembersInjector<CustomPageShareActivity> {
  private final Provider<ICustomPageSharePresenter> mPresenterProvider;

  public CustomPageShareActivity_MembersInjector(
      Provider<ICustomPageSharePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomPageShareActivity> create(
      Provider<ICustomPageSharePresenter> mPresenterProvider) {
    return new CustomPageShareActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomPageShareActivity instance) {
    // get() is called once per injection; whether it returns the same presenter each time depends
    // on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CustomPageShareActivity instance,
      ICustomPageSharePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
