/*
 * A Dagger MembersInjector that sets WorkflowDetailActivity's mPresenter. Each injectMembers call
 * takes a presenter from the provider and assigns it through injectMPresenter. Whether that
 * presenter is new or shared depends on how the provider is scoped.
 */
package com.lorbedor.presentation.ui.workflow;

import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkflowDetailActivity_MembersInjector implements MembersInjector<WorkflowDetailActivity> {
    private final Provider<IWorkflowDetailPresenter> mPresenterProvider;

    public WorkflowDetailActivity_MembersInjector(Provider<IWorkflowDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WorkflowDetailActivity> create(Provider<IWorkflowDetailPresenter> mPresenterProvider) {
        return new WorkflowDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WorkflowDetailActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * A static helper that writes the field directly. It is usable with any presenter instance,
     * without a provider.
     */
    public static void injectMPresenter(WorkflowDetailActivity instance, IWorkflowDetailPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
