/*
 * Sets the fragment's presenter field from a Provider, calling get once for each injectMembers
 * call.
 */
package com.lorbedor.presentation.ui.task.widget;

import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProjectFilterFragment_MembersInjector implements MembersInjector<NewProjectFilterFragment> {
    private final Provider<IProjectFilterPresenter> mPresenterProvider;

    public NewProjectFilterFragment_MembersInjector(Provider<IProjectFilterPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<NewProjectFilterFragment> create(Provider<IProjectFilterPresenter> provider) {
        return new NewProjectFilterFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(NewProjectFilterFragment newProjectFilterFragment) {
        // Whether fragments share one presenter depends on how the Provider scopes its get calls.
        injectMPresenter(newProjectFilterFragment, mPresenterProvider.get());
    }

    /**
     * Writes the package-visible mPresenter field directly, which works because this class is in
     * the fragment's package.
     */
    public static void injectMPresenter(NewProjectFilterFragment newProjectFilterFragment, IProjectFilterPresenter iProjectFilterPresenter) {
        newProjectFilterFragment.mPresenter = iProjectFilterPresenter;
    }
}
