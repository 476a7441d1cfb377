/*
 * Dagger members injector for the fragment. Each injectMembers call asks the stored provider for a
 * presenter and writes it straight into the fragment's mPresenter field. The static
 * injectMPresenter does that single assignment, so a presenter can be set without a provider.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelControlSelectDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleLevelControlSelectDialogFragment_MembersInjector implements MembersInjector<MultipleLevelControlSelectDialogFragment> {
  private final Provider<IMultipleLevelControlSelectDialogPresenter> mPresenterProvider;

  public MultipleLevelControlSelectDialogFragment_MembersInjector(Provider<IMultipleLevelControlSelectDialogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MultipleLevelControlSelectDialogFragment> create(Provider<IMultipleLevelControlSelectDialogPresenter> mPresenterProvider) {
    return new MultipleLevelControlSelectDialogFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MultipleLevelControlSelectDialogFragment instance) {
    // The provider is queried on every injection, so whether fragments share one presenter depends
    // on how that provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MultipleLevelControlSelectDialogFragment instance,
      IMultipleLevelControlSelectDialogPresenter mPresenter) {
    // A direct field write, so mPresenter must be reachable from this package.
    instance.mPresenter = mPresenter;
  }
}
