/*
 * Supplies a WidgetSelectAppFragment with its presenter: injectMembers takes a fresh
 * IWidgetSelectAppPresenter from the provider on every call and writes it straight into the
 * fragment's mPresenter field.
 */
package com.lorbedor.widget.fragment;

import com.lorbedor.widget.presenter.IWidgetSelectAppPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WidgetSelectAppFragment_MembersInjector implements MembersInjector<WidgetSelectAppFragment> {
  private final Provider<IWidgetSelectAppPresenter> mPresenterProvider;

  public WidgetSelectAppFragment_MembersInjector(
      Provider<IWidgetSelectAppPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WidgetSelectAppFragment> create(
      Provider<IWidgetSelectAppPresenter> mPresenterProvider) {
    return new WidgetSelectAppFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WidgetSelectAppFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The field is assigned directly, so mPresenter has to stay non-private in
   * WidgetSelectAppFragment; a null presenter is stored as it is.
   */
  public static void injectMPresenter(
      WidgetSelectAppFragment instance, IWidgetSelectAppPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
