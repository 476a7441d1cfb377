/*
 * Dagger members injector that sets FolderMemberActivity.mPresenter from a Provider. injectMembers
 * asks the provider for a presenter on every call, and injectMPresenter lets a caller set the
 * field directly. This only works because mPresenter is visible in the package rather than
 * private.
 */
package com.lorbedor.presentation.ui.knowledge;

import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FolderMemberActivity_MembersInjector
        implements MembersInjector<FolderMemberActivity> {
    private final Provider<IFolderMemberPresenter> mPresenterProvider;

    public FolderMemberActivity_MembersInjector(
            Provider<IFolderMemberPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FolderMemberActivity> create(
            Provider<IFolderMemberPresenter> mPresenterProvider) {
        return new FolderMemberActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FolderMemberActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(FolderMemberActivity instance,
                                        IFolderMemberPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
