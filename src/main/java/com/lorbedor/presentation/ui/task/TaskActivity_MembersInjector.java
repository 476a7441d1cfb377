package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.ITaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field directly, which is why mPresenter cannot be private.
 */
public final class TaskActivity_MembersInjector implements MembersInjector<TaskActivity> {

    private final Provider<ITaskPresenter> mPresenterProvider;

    public TaskActivity_MembersInjector(Provider<ITaskPresenter> presenter) {
        this.mPresenterProvider = presenter;
    }

    public static MembersInjector<TaskActivity> create(Provider<ITaskPresenter> presenter) {
        return new TaskActivity_MembersInjector(presenter);
    }

    @Override
    public void injectMembers(TaskActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(TaskActivity instance, ITaskPresenter presenter) {
        instance.mPresenter = presenter;
    }
}
