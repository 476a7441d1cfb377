/*
 * Sets the presenter field of a ScheduleCommentFilesFragment from a Dagger Provider. create()
 * wraps the provider, and injectMembers asks it for a presenter on every call. That presenter goes
 * to injectMPresenter, which writes the package-visible mPresenter field directly.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link ScheduleCommentFilesFragment}.
 */
public final class ScheduleCommentFilesFragment_MembersInjector implements MembersInjector<ScheduleCommentFilesFragment> {
    private final Provider<ISchedlueCommentFilePresenter> mPresenterProvider;

    public ScheduleCommentFilesFragment_MembersInjector(Provider<ISchedlueCommentFilePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ScheduleCommentFilesFragment> create(Provider<ISchedlueCommentFilePresenter> mPresenterProvider) {
        return new ScheduleCommentFilesFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ScheduleCommentFilesFragment instance) {
        // Each injection calls get() again, so whether fragments share one presenter depends on
        // the provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
    * Injects a value into the {@code mPresenter} property of {@code fragment}.
    */
    public static void injectMPresenter(ScheduleCommentFilesFragment instance, ISchedlueCommentFilePresenter value) {
        instance.mPresenter = value;
    }
}
