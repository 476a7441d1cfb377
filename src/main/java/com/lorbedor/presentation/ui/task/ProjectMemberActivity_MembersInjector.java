/*
 * Dagger member injector that sets ProjectMemberActivity.mPresenter from a Provider. injectMembers
 * calls get() once per injection and hands the result to injectMPresenter, which assigns the
 * field. The activity runs this in initInjector so the presenter is set before initData uses it.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectMemberActivity_MembersInjector implements MembersInjector<ProjectMemberActivity> {
    private final Provider<IProjectMemberPresenter> mPresenterProvider;

    public ProjectMemberActivity_MembersInjector(Provider<IProjectMemberPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ProjectMemberActivity> create(Provider<IProjectMemberPresenter> mPresenterProvider) {
        return new ProjectMemberActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ProjectMemberActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(ProjectMemberActivity instance, IProjectMemberPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
