/*
 * Dagger member injector for CustomPageActivity. create() wraps a provider of
 * ICustomPageH5Presenter. Each injectMembers call takes a presenter from that provider and assigns
 * it to the activity's non-private mPresenter field through the static injectMPresenter, which
 * other generated code can also call directly.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageH5Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomPageActivity_MembersInjector
    implements MembersInjector<CustomPageActivity> {
  private final Provider<ICustomPageH5Presenter> mPresenterProvider;

  public CustomPageActivity_MembersInjector(Provider<ICustomPageH5Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomPageActivity> create(Provider<ICustomPageH5Presenter> mPresenterProvider) {
    return new CustomPageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomPageActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CustomPageActivity instance, ICustomPageH5Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
