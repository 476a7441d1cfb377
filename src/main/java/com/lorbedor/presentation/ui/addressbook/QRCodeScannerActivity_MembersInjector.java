/*
 * Supplies QRCodeScannerActivity's mPresenter field for Dagger: injectMembers fetches a presenter
 * from the stored provider and hands it to the static injectMPresenter, which performs the field
 * assignment.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeScannerActivity_MembersInjector implements MembersInjector<QRCodeScannerActivity> {
  private final Provider<IQRScannerPresenter> mPresenterProvider;

  public QRCodeScannerActivity_MembersInjector(Provider<IQRScannerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QRCodeScannerActivity> create(Provider<IQRScannerPresenter> mPresenterProvider) {
    return new QRCodeScannerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeScannerActivity instance) {
    // The provider is asked on every call, so whether repeated injections share one presenter
    // depends on the provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(QRCodeScannerActivity instance, IQRScannerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

}
