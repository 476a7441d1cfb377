/*
 * Sets CompanyInvitationActivity's mPresenter from a Dagger Provider. injectMembers asks the
 * provider for a presenter on every call and hands it to the static injectMPresenter, which only
 * assigns the field. Whether instances are shared therefore depends on the provider's scope.
 */
package com.lorbedor.presentation.ui.mine;

import com.lorbedor.presentation.ui.mine.presenter.ICompanyInvitationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyInvitationActivity_MembersInjector implements MembersInjector<CompanyInvitationActivity> {
  private final Provider<ICompanyInvitationPresenter> mPresenterProvider;

  public CompanyInvitationActivity_MembersInjector(Provider<ICompanyInvitationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CompanyInvitationActivity> create(
      Provider<ICompanyInvitationPresenter> mPresenterProvider) {
    return new CompanyInvitationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyInvitationActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CompanyInvitationActivity instance,
      ICompanyInvitationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
