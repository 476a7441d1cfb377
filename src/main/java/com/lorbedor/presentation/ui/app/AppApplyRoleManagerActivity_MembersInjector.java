package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.app.presenter.IAppApplyRoleManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter on AppApplyRoleManagerActivity, taking one new value from the provider on every
 * injectMembers call.
 */
public final class AppApplyRoleManagerActivity_MembersInjector implements MembersInjector<AppApplyRoleManagerActivity> {
  private final Provider<IAppApplyRoleManagerPresenter> mPresenterProvider;

  public AppApplyRoleManagerActivity_MembersInjector(Provider<IAppApplyRoleManagerPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppApplyRoleManagerActivity> create(Provider<IAppApplyRoleManagerPresenter> mPresenterProvider) {
      return new AppApplyRoleManagerActivity_MembersInjector(mPresenterProvider);
 }

  @Override
  public void injectMembers(AppApplyRoleManagerActivity instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct field write: mPresenter must be visible inside the package, not private.
   */
  public static void injectMPresenter(AppApplyRoleManagerActivity instance, IAppApplyRoleManagerPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
