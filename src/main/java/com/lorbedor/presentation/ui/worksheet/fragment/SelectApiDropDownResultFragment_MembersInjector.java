/*
 * Injects the presenter into a fragment's mPresenter field, following Dagger's MembersInjector
 * contract. injectMembers asks the provider for a presenter on every call and passes it to the
 * static injectMPresenter. That method assigns the field directly, so the field must stay visible
 * within this package.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.ISelectApiDropDownResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectApiDropDownResultFragment_MembersInjector implements MembersInjector<SelectApiDropDownResultFragment> {
  private final Provider<ISelectApiDropDownResultPresenter> mPresenterProvider;

  public SelectApiDropDownResultFragment_MembersInjector(
      Provider<ISelectApiDropDownResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectApiDropDownResultFragment> create(
      Provider<ISelectApiDropDownResultPresenter> mPresenterProvider) {
    return new SelectApiDropDownResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectApiDropDownResultFragment instance) {
    // The provider is asked anew on every injection, so how many presenter instances exist depends
    // on how the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectApiDropDownResultFragment instance,
      ISelectApiDropDownResultPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
