/*
 * Dagger member injector that fills ProjectOpennessActivity's mPresenter field from a Provider of
 * IProjectOpennessPresenter. injectMembers asks the provider for an instance and passes it to the
 * static injectMPresenter, which assigns the field directly, so the field must be visible within
 * this package.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectOpennessActivity_MembersInjector implements MembersInjector<ProjectOpennessActivity> {

    private final Provider<IProjectOpennessPresenter> mPresenterProvider;

    public ProjectOpennessActivity_MembersInjector(Provider<IProjectOpennessPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ProjectOpennessActivity> create(Provider<IProjectOpennessPresenter>
                                                                          mPresenterProvider) {
        return new ProjectOpennessActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ProjectOpennessActivity instance) {
        // Takes one get() from the provider per injection; whether that is a new or shared
        // presenter depends on how the provider is bound.
        injectMPresenter(instance, mPresenterProvider.get());

    }

    public static void injectMPresenter(ProjectOpennessActivity instance, IProjectOpennessPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
