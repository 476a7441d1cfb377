/*
 * Dagger member injector that sets ProjectTaskListActivity's mPresenter from a Provider of
 * IProjectTaskListPresenter. injectMembers fetches an instance from the provider and passes it to
 * the static injectMPresenter, which assigns the field directly, so the field must be visible
 * within this package.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectTaskListActivity_MembersInjector implements MembersInjector<ProjectTaskListActivity> {

    private final Provider<IProjectTaskListPresenter> mPresenterProvider;

    public ProjectTaskListActivity_MembersInjector(Provider<IProjectTaskListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ProjectTaskListActivity> create(Provider<IProjectTaskListPresenter>
                                                                          mPresenterProvider) {
        return new ProjectTaskListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ProjectTaskListActivity instance) {
        // One get() per injection; whether the presenter is new or shared depends on the
        // provider's binding.
        injectMPresenter(instance, mPresenterProvider.get());

    }

    public static void injectMPresenter(ProjectTaskListActivity instance, IProjectTaskListPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
