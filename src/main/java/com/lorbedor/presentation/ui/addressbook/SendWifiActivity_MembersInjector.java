/*
 * A dagger members injector for SendWifiActivity: each injectMembers call takes a fresh value from
 * the ISendWifiPresenter provider and writes it into the activity's mPersenter field. The static
 * injectMPersenter does the same assignment with an instance the caller already has.
 */
package com.lorbedor.presentation.ui.addressbook;

import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendWifiActivity_MembersInjector implements MembersInjector<SendWifiActivity> {
  private final Provider<ISendWifiPresenter> mPersenterProvider;

  public SendWifiActivity_MembersInjector(Provider<ISendWifiPresenter> mPersenterProvider) {
    this.mPersenterProvider = mPersenterProvider;
  }

  public static MembersInjector<SendWifiActivity> create(
      Provider<ISendWifiPresenter> mPersenterProvider) {
    return new SendWifiActivity_MembersInjector(mPersenterProvider);
  }

  @Override
  public void injectMembers(SendWifiActivity instance) {
    // The provider's scoping decides whether repeated injections share one presenter.
    injectMPersenter(instance, mPersenterProvider.get());
  }

  public static void injectMPersenter(
      SendWifiActivity instance, ISendWifiPresenter mPersenter) {
    instance.mPersenter = mPersenter;
  }
}
