/*
 * Fills the mPresenter field of a WorksheetListFragment with a presenter taken from a Provider,
 * following Dagger's MembersInjector contract. create wraps the provider in an injector. Each
 * injectMembers call fetches a presenter and passes it to the static injectMPresenter, which can
 * also be called directly when a presenter is already at hand.
 */
package com.lorbedor.presentation.ui.worksheet;

import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorksheetListFragment_MembersInjector implements MembersInjector<WorksheetListFragment> {
    private final Provider<IWorksheetListPresenter> mPresenterProvider;

    public WorksheetListFragment_MembersInjector(Provider<IWorksheetListPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<WorksheetListFragment> create(Provider<IWorksheetListPresenter> provider) {
        return new WorksheetListFragment_MembersInjector(provider);
    }

    public void injectMembers(WorksheetListFragment worksheetListFragment) {
        injectMPresenter(worksheetListFragment, this.mPresenterProvider.get());
    }

    public static void injectMPresenter(WorksheetListFragment worksheetListFragment, IWorksheetListPresenter iWorksheetListPresenter) {
        worksheetListFragment.mPresenter = iWorksheetListPresenter;
    }
}
