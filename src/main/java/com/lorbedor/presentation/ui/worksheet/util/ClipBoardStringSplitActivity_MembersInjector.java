/*
 * Dagger members injector that sets ClipBoardStringSplitActivity's mPresenter field from an
 * IClipBoardStringSplitPresenter Provider. injectMembers calls the Provider's get() once per
 * injection, and the static injectMPresenter lets a caller assign an already obtained presenter
 * directly.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import com.lorbedor.presentation.ui.worksheet.presenter.IClipBoardStringSplitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClipBoardStringSplitActivity_MembersInjector implements MembersInjector<ClipBoardStringSplitActivity> {
  private final Provider<IClipBoardStringSplitPresenter> mPresenterProvider;

  public ClipBoardStringSplitActivity_MembersInjector(Provider<IClipBoardStringSplitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClipBoardStringSplitActivity> create(Provider<IClipBoardStringSplitPresenter> mPresenterProvider) {
    return new ClipBoardStringSplitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClipBoardStringSplitActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ClipBoardStringSplitActivity instance,
      IClipBoardStringSplitPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
