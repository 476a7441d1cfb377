/*
 * Dagger members injector that sets DialogActivity.mPresenter from a provider. injectMembers asks
 * the provider for an instance on every call and writes it straight to the field, which works
 * because the field is package-private and this class sits in the same package.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogActivity_MembersInjector implements MembersInjector<DialogActivity> {
  private final Provider<IDialogActivityPresenter> mPresenterProvider;

  public DialogActivity_MembersInjector(Provider<IDialogActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DialogActivity> create(Provider<IDialogActivityPresenter> mPresenterProvider) {
    return new DialogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DialogActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DialogActivity instance, IDialogActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
