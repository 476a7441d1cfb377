/*
 * Injects the presenter into a worksheet tab fragment by taking one from the supplied Provider and
 * assigning it to the fragment's mPresenter field.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWorkSheetViewTabFragment_MembersInjector implements MembersInjector<NewWorkSheetViewTabFragment> {
  private final Provider<INewWorkSheetViewTabPresenter> mPresenterProvider;

  public NewWorkSheetViewTabFragment_MembersInjector(Provider<INewWorkSheetViewTabPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewWorkSheetViewTabFragment> create(Provider<INewWorkSheetViewTabPresenter> mPresenterProvider) {
    return new NewWorkSheetViewTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewWorkSheetViewTabFragment instance) {
    // get() is called on every injection, so whether fragments share one presenter depends on how
    // the provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewWorkSheetViewTabFragment instance,
      INewWorkSheetViewTabPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
