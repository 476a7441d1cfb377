/*
 * Dagger members injector for CreateCompanyActivity: it holds a provider for the presenter and, on
 * injectMembers, takes an instance from it and stores it in the activity's mPresenter field.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.ICreateCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCompanyActivity_MembersInjector implements MembersInjector<CreateCompanyActivity> {
  private final Provider<ICreateCompanyPresenter> mPresenterProvider;

  public CreateCompanyActivity_MembersInjector(Provider<ICreateCompanyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateCompanyActivity> create(Provider<ICreateCompanyPresenter> mPresenterProvider) {
    return new CreateCompanyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateCompanyActivity instance) {
    // Calls get() once per injection; whether activities share an instance depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CreateCompanyActivity instance, ICreateCompanyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
