/*
 * Dagger Factory for AddWorksheetPresenter. get() pulls a WorksheetViewData from the provider and
 * builds a new presenter through newInstance, so every call yields a separate instance.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddWorksheetPresenter_Factory<T extends IAddWorksheetView> implements Factory<AddWorksheetPresenter<T>> {
  private final Provider<WorksheetViewData> viewDataProvider;

  public AddWorksheetPresenter_Factory(Provider<WorksheetViewData> viewDataProvider) {
    this.viewDataProvider = viewDataProvider;
  }

  @Override
  public AddWorksheetPresenter<T> get() {
    return newInstance(viewDataProvider.get());
  }

  /**
   * Wraps a provider in a factory; the presenter is not built until get() is called.
   */
  public static <T extends IAddWorksheetView> AddWorksheetPresenter_Factory<T> create(
      Provider<WorksheetViewData> viewDataProvider) {
    return new AddWorksheetPresenter_Factory<T>(viewDataProvider);
  }

  public static <T extends IAddWorksheetView> AddWorksheetPresenter<T> newInstance(
      WorksheetViewData viewData) {
    return new AddWorksheetPresenter<T>(viewData);
  }
}
