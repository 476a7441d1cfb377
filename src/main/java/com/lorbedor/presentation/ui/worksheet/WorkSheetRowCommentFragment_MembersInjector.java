/*
 * Supplies the fragment's presenter through Dagger member injection. injectMembers asks the
 * Provider for an instance on each call and passes it to injectMPresenter, which assigns the
 * fragment's mPresenter field directly. The static form lets a caller set that field with a
 * presenter it already holds.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkSheetRowCommentFragment_MembersInjector implements MembersInjector<WorkSheetRowCommentFragment> {
  private final Provider<IWorkSheetRowPresenter> mPresenterProvider;

  public WorkSheetRowCommentFragment_MembersInjector(Provider<IWorkSheetRowPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WorkSheetRowCommentFragment> create(Provider<IWorkSheetRowPresenter> mPresenterProvider) {  
      return new WorkSheetRowCommentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WorkSheetRowCommentFragment instance) {  
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(WorkSheetRowCommentFragment instance, IWorkSheetRowPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
