/*
 * Dagger members injector that sets JoinCompanyActivity.mPresenter. injectMembers takes a value
 * from the provider on every call and assigns it through the static injectMPresenter, which can
 * also be called directly with a presenter that already exists.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.IJoinCompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinCompanyActivity_MembersInjector
    implements MembersInjector<JoinCompanyActivity> {
  private final Provider<IJoinCompanyPresenter> mPresenterProvider;

  public JoinCompanyActivity_MembersInjector(
      Provider<IJoinCompanyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JoinCompanyActivity> create(
      Provider<IJoinCompanyPresenter> mPresenterProvider) {
    return new JoinCompanyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JoinCompanyActivity instance) {
    // Whether get returns a new presenter or a shared one depends on the provider's binding, not
    // on this class.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(JoinCompanyActivity instance,
      IJoinCompanyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
