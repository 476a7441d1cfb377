/*
 * Fills TaskCommentEditActivity's mPresenter from a Dagger Provider. injectMembers takes a
 * presenter from the provider and hands it to injectMPresenter, which assigns the field directly,
 * so that field must not be private.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ITaskCommentEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskCommentEditActivity_MembersInjector implements MembersInjector<TaskCommentEditActivity> {

    private final Provider<ITaskCommentEditPresenter> mPresenterProvider;

    public TaskCommentEditActivity_MembersInjector(Provider<ITaskCommentEditPresenter> presenter) {
        this.mPresenterProvider = presenter;
    }

    public static MembersInjector<TaskCommentEditActivity> create(
            Provider<ITaskCommentEditPresenter> presenter) {
        return new TaskCommentEditActivity_MembersInjector(presenter);
    }


    @Override
    public void injectMembers(TaskCommentEditActivity instance) {
        // get is called on every injection, so whether activities share one presenter depends on
        // the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(TaskCommentEditActivity instance, ITaskCommentEditPresenter presenter) {
        instance.mPresenter = presenter;
    }
}
