/*
 * Fills TaskCommentFragment's mPresenter. create wraps a Provider, and each injectMembers call
 * takes one presenter from it and writes it into the package-visible field through
 * injectMPresenter. The fragment calls setTaskId on that field right after injection, so it must
 * be set by then.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskCommentFragment_MembersInjector implements MembersInjector<TaskCommentFragment> {

    private final Provider<ITaskCommentPresenter> mPresenterProvider;

    public TaskCommentFragment_MembersInjector(Provider<ITaskCommentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TaskCommentFragment> create(Provider<ITaskCommentPresenter> presenter) {
        return new TaskCommentFragment_MembersInjector(presenter);
    }

    @Override
    public void injectMembers(TaskCommentFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(TaskCommentFragment instance, ITaskCommentPresenter presenter) {
        instance.mPresenter = presenter;
    }
}
