/*
 * Dagger members injector for NFCReaderActivity: create wraps a presenter provider, and each
 * injectMembers call takes a value from that provider and writes it into the activity through
 * injectMPresenter.
 */
package com.lorbedor.presentation.ui.app;

import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NFCReaderActivity_MembersInjector implements MembersInjector<NFCReaderActivity> {
  private final Provider<IQRScannerPresenter> mPresenterProvider;

  public NFCReaderActivity_MembersInjector(Provider<IQRScannerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NFCReaderActivity> create(
      Provider<IQRScannerPresenter> mPresenterProvider) {
    return new NFCReaderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NFCReaderActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter must stay visible to this package; this static form
   * sets a presenter without going through a provider.
   */
  public static void injectMPresenter(NFCReaderActivity instance,
      IQRScannerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
