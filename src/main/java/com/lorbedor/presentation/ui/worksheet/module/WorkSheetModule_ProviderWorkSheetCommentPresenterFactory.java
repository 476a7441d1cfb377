/*
 * Provides an IWorkSheetCommentPresenter built from three inputs: WorksheetViewData, TaskViewData
 * and DiscussionViewData. get() resolves each of the three providers, then the static
 * providerWorkSheetCommentPresenter passes the values to WorkSheetModule and checks that the
 * presenter is not null. All three providers are held for the factory's lifetime and queried
 * afresh on every get(), so nothing is cached here.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCommentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProviderWorkSheetCommentPresenterFactory implements Factory<IWorkSheetCommentPresenter> {
  private final WorkSheetModule module;

  private final Provider<WorksheetViewData> worksheetViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  public WorkSheetModule_ProviderWorkSheetCommentPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    this.module = module;
    this.worksheetViewDataProvider = worksheetViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
  }

  @Override
  public IWorkSheetCommentPresenter get() {
    // Arguments are evaluated left to right, so the providers are queried in the order worksheet,
    // task, discussion; an exception from one stops the later ones from being called.
    return providerWorkSheetCommentPresenter(module, worksheetViewDataProvider.get(), taskViewDataProvider.get(), discussionViewDataProvider.get());
  }

  public static WorkSheetModule_ProviderWorkSheetCommentPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> worksheetViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider) {
    return new WorkSheetModule_ProviderWorkSheetCommentPresenterFactory(module, worksheetViewDataProvider, taskViewDataProvider, discussionViewDataProvider);
  }

  public static IWorkSheetCommentPresenter providerWorkSheetCommentPresenter(WorkSheetModule module,
      WorksheetViewData worksheetViewData, TaskViewData taskViewData,
      DiscussionViewData discussionViewData) {
    // The three values keep the same order in the module call; a null presenter becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providerWorkSheetCommentPresenter(worksheetViewData, taskViewData, discussionViewData));
  }
}
