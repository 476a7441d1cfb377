/*
 * Dagger Factory that builds AddWorksheetFragmentPresenter. get() takes a WorksheetViewData from
 * the provider on each call and passes it to newInstance. Because newInstance always calls the
 * constructor, each get() returns a new presenter.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorksheetFragmentView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddWorksheetFragmentPresenter_Factory<T extends IAddWorksheetFragmentView> implements Factory<AddWorksheetFragmentPresenter<T>> {
  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public AddWorksheetFragmentPresenter_Factory(Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public AddWorksheetFragmentPresenter<T> get() {
    return newInstance(worksheetViewDataProvider.get());
  }

  public static <T extends IAddWorksheetFragmentView> AddWorksheetFragmentPresenter_Factory<T> create(
      Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new AddWorksheetFragmentPresenter_Factory<T>(worksheetViewDataProvider);
  }

  /**
   * Builds the presenter from a dependency already at hand, with no Provider; get() goes through
   * here.
   */
  public static <T extends IAddWorksheetFragmentView> AddWorksheetFragmentPresenter<T> newInstance(
      WorksheetViewData worksheetViewData) {
    return new AddWorksheetFragmentPresenter<T>(worksheetViewData);
  }
}
