/*
 * Sets the fragment's presenter field from a Dagger provider. Each injectMembers call takes one
 * instance from the provider and passes it to injectMPresenter, which writes the field directly.
 * The static create method lets a component build the injector once and reuse the same provider
 * for every fragment it injects.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelSelectDatasPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleLevelSelectDatasFragment_MembersInjector implements MembersInjector<MultipleLevelSelectDatasFragment> {
  private final Provider<IMultipleLevelSelectDatasPresenter> mPresenterProvider;

  public MultipleLevelSelectDatasFragment_MembersInjector(Provider<IMultipleLevelSelectDatasPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MultipleLevelSelectDatasFragment> create(
      Provider<IMultipleLevelSelectDatasPresenter> mPresenterProvider) {
    return new MultipleLevelSelectDatasFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MultipleLevelSelectDatasFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MultipleLevelSelectDatasFragment instance,
      IMultipleLevelSelectDatasPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
