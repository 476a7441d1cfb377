/*
 * Builds EditFiledPresenter instances for dependency injection. get asks the stored provider for a
 * WorksheetViewData on every call and wraps it in a presenter through newInstance. create and
 * newInstance let callers build a factory or a presenter directly.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IEditTemplateFiledView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditFiledPresenter_Factory<T extends IEditTemplateFiledView> implements Factory<EditFiledPresenter<T>> {
  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  public EditFiledPresenter_Factory(Provider<WorksheetViewData> worksheetViewDataProvider) {
    this.worksheetViewDataProvider = worksheetViewDataProvider;
  }

  @Override
  public EditFiledPresenter<T> get() {
    // Each call returns a new presenter rather than a shared one.
    return newInstance(worksheetViewDataProvider.get());
  }

  public static <T extends IEditTemplateFiledView> EditFiledPresenter_Factory<T> create(Provider<WorksheetViewData> worksheetViewDataProvider) {
    return new EditFiledPresenter_Factory<T>(worksheetViewDataProvider);
  }

  public static <T extends IEditTemplateFiledView> EditFiledPresenter<T> newInstance(WorksheetViewData worksheetViewData) {
    return new EditFiledPresenter<T>(worksheetViewData);
  }
}
