/*
 * Sets the presenter field of CustomPageH5Fragment from a Dagger provider. injectMembers asks the
 * provider for a presenter on every call and passes it to injectMPresenter. injectMPresenter can
 * also be called directly with an existing presenter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageH5Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPageH5Fragment_MembersInjector implements MembersInjector<CustomPageH5Fragment> {
  private final Provider<ICustomPageH5Presenter> mPresenterProvider;

  public CustomPageH5Fragment_MembersInjector(Provider<ICustomPageH5Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomPageH5Fragment> create(Provider<ICustomPageH5Presenter> mPresenterProvider) {
    return new CustomPageH5Fragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomPageH5Fragment instance) {
    // A new get is made for each injection, so whether fragments share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CustomPageH5Fragment instance,
      ICustomPageH5Presenter mPresenter) {
    // Writes the field directly, which works because the field is visible within this package.
    instance.mPresenter = mPresenter;
  }
}
