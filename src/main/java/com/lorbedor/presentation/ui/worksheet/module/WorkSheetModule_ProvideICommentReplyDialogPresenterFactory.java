/*
 * Produces an ICommentReplyDialogPresenter from four dependencies: worksheet, discussion, task and
 * post view data. The factory keeps a Provider for each and the module instance. get() fetches the
 * four values in that order and passes them through the static provide method to
 * WorkSheetModule.provideICommentReplyDialogPresenter. Any null that method returns is turned into
 * a NullPointerException.
 */
package com.lorbedor.presentation.ui.worksheet.module;

import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.ICommentReplyDialogPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkSheetModule_ProvideICommentReplyDialogPresenterFactory implements Factory<ICommentReplyDialogPresenter> {
  private final WorkSheetModule module;

  /**
   * Named dataProvider; it yields the WorksheetViewData that is the first module argument.
   */
  private final Provider<WorksheetViewData> dataProvider;

  private final Provider<DiscussionViewData> discussionViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  private final Provider<PostViewData> postViewDataProvider;

  public WorkSheetModule_ProvideICommentReplyDialogPresenterFactory(WorkSheetModule module,
      Provider<WorksheetViewData> dataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<PostViewData> postViewDataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.discussionViewDataProvider = discussionViewDataProvider;
    this.taskViewDataProvider = taskViewDataProvider;
    this.postViewDataProvider = postViewDataProvider;
  }

  @Override
  public ICommentReplyDialogPresenter get() {
    // All four Providers are read on every call, worksheet first and post last. Any exception one
    // of them throws propagates before the module is reached.
    return provideICommentReplyDialogPresenter(module, dataProvider.get(), discussionViewDataProvider.get(), taskViewDataProvider.get(), postViewDataProvider.get());
  }

  public static WorkSheetModule_ProvideICommentReplyDialogPresenterFactory create(
      WorkSheetModule module, Provider<WorksheetViewData> dataProvider,
      Provider<DiscussionViewData> discussionViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider,
      Provider<PostViewData> postViewDataProvider) {
    // Static creation path mirroring the constructor's argument order; it adds no null checks.
    return new WorkSheetModule_ProvideICommentReplyDialogPresenterFactory(module, dataProvider, discussionViewDataProvider, taskViewDataProvider, postViewDataProvider);
  }

  public static ICommentReplyDialogPresenter provideICommentReplyDialogPresenter(
      WorkSheetModule instance, WorksheetViewData worksheetViewData,
      DiscussionViewData discussionViewData, TaskViewData taskViewData,
      PostViewData postViewData) {
    // Argument order must match the module signature: worksheet, discussion, task, post. Because
    // the four types differ, a wrong order fails to compile rather than swapping data.
    return Preconditions.checkNotNullFromProvides(instance.provideICommentReplyDialogPresenter(worksheetViewData, discussionViewData, taskViewData, postViewData));
  }
}
