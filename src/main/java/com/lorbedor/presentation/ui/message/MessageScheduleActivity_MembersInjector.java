/*
 * Sets the schedule activity's presenter field from a Dagger provider. injectMembers asks the
 * provider for a presenter each time it runs and passes it to the static setter, which callers can
 * also use directly to assign a presenter they already have.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageScheduleActivity_MembersInjector implements MembersInjector<MessageScheduleActivity> {
  private final Provider<IMessageSchedulePresenter> mPresenterProvider;

  public MessageScheduleActivity_MembersInjector(Provider<IMessageSchedulePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageScheduleActivity> create(Provider<IMessageSchedulePresenter> mPresenterProvider) {
    return new MessageScheduleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageScheduleActivity instance) {
    // Each call asks the provider again; whether that returns a new instance depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MessageScheduleActivity instance, IMessageSchedulePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
