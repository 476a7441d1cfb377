/*
 * Dagger factory that builds WorksheetRecordListPresenter instances from two view-data providers.
 * create wraps the providers. get pulls one value from each provider on every call and forwards
 * both to newInstance, which calls the presenter's two-argument constructor directly.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordListView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorksheetRecordListPresenter_Factory<T extends IWorksheetRecordListView> implements Factory<WorksheetRecordListPresenter<T>> {
  private final Provider<WorksheetViewData> workSheetViewDataProvider;

  private final Provider<WorkflowViewData> workflowViewDataProvider;

  public WorksheetRecordListPresenter_Factory(Provider<WorksheetViewData> workSheetViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    this.workSheetViewDataProvider = workSheetViewDataProvider;
    this.workflowViewDataProvider = workflowViewDataProvider;
  }

  @Override
  public WorksheetRecordListPresenter<T> get() {
    // Each call asks both providers again, so whether presenters share view-data objects depends
    // on the providers.
    return newInstance(workSheetViewDataProvider.get(), workflowViewDataProvider.get());
  }

  public static <T extends IWorksheetRecordListView> WorksheetRecordListPresenter_Factory<T> create(
      Provider<WorksheetViewData> workSheetViewDataProvider,
      Provider<WorkflowViewData> workflowViewDataProvider) {
    return new WorksheetRecordListPresenter_Factory<T>(workSheetViewDataProvider, workflowViewDataProvider);
  }

  /**
   * Builds the presenter without providers, for callers that already hold both view-data objects;
   * the type parameter is set only by the caller.
   */
  public static <T extends IWorksheetRecordListView> WorksheetRecordListPresenter<T> newInstance(
      WorksheetViewData workSheetViewData, WorkflowViewData workflowViewData) {
    return new WorksheetRecordListPresenter<T>(workSheetViewData, workflowViewData);
  }
}
