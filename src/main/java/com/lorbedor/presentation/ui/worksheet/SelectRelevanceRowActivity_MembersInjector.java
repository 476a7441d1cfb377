/*
 * Sets SelectRelevanceRowActivity.mPresenter from a Dagger Provider: injectMembers calls get() and
 * hands the result to the static injectMPresenter, which can also be called directly.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRelevanceRowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRelevanceRowActivity_MembersInjector implements MembersInjector<SelectRelevanceRowActivity> {
  private final Provider<ISelectRelevanceRowPresenter> mPresenterProvider;

  public SelectRelevanceRowActivity_MembersInjector(Provider<ISelectRelevanceRowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectRelevanceRowActivity> create(Provider<ISelectRelevanceRowPresenter> mPresenterProvider) {
    return new SelectRelevanceRowActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectRelevanceRowActivity instance) {
    // Every injection asks the provider again, so the provider's scope decides whether instances
    // are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SelectRelevanceRowActivity instance,
      ISelectRelevanceRowPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
