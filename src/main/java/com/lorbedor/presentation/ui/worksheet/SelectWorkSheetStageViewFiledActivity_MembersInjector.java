/*
 * Dagger members injector that fills the activity's mPresenter field from a presenter Provider.
 * create() or the constructor stores the provider; each injectMembers call asks it for an instance
 * and hands that to injectMPresenter, which only assigns the field.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetStageViewFiledPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectWorkSheetStageViewFiledActivity_MembersInjector implements MembersInjector<SelectWorkSheetStageViewFiledActivity> {
  private final Provider<ISelectWorkSheetStageViewFiledPresenter> mPresenterProvider;

  public SelectWorkSheetStageViewFiledActivity_MembersInjector(Provider<ISelectWorkSheetStageViewFiledPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectWorkSheetStageViewFiledActivity> create(Provider<ISelectWorkSheetStageViewFiledPresenter> mPresenterProvider) {
    return new SelectWorkSheetStageViewFiledActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectWorkSheetStageViewFiledActivity instance) {
    // Calls get() on every injection, so whether the activity receives a shared or a fresh
    // presenter depends on how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectWorkSheetStageViewFiledActivity instance,
      ISelectWorkSheetStageViewFiledPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
