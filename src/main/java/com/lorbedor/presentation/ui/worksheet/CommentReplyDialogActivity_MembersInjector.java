/*
 * Dagger members injector for CommentReplyDialogActivity. On each injectMembers call it asks the
 * presenter provider for an ICommentReplyDialogPresenter and assigns it to the activity's
 * mPresenter field. injectMPresenter does the assignment alone, for callers that already hold a
 * presenter.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.ICommentReplyDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentReplyDialogActivity_MembersInjector implements MembersInjector<CommentReplyDialogActivity> {
  private final Provider<ICommentReplyDialogPresenter> mPresenterProvider;

  public CommentReplyDialogActivity_MembersInjector(Provider<ICommentReplyDialogPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentReplyDialogActivity> create(Provider<ICommentReplyDialogPresenter> mPresenterProvider) {
    return new CommentReplyDialogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentReplyDialogActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CommentReplyDialogActivity instance, ICommentReplyDialogPresenter mPresenter) {
    // The field is written directly, so mPresenter must stay visible to this package.
    instance.mPresenter = mPresenter;
  }
}
