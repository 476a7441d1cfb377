/*
 * Lets Dagger set a SelectWorkSheetOptionFragment's presenter. On each call, injectMembers asks
 * the held Provider for an ISelectWorkSheetOptionPresenter and passes it to injectMPresenter,
 * which assigns the fragment's mPresenter field directly. Whether that presenter is new or shared
 * depends on how the provider was built.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetOptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectWorkSheetOptionFragment_MembersInjector implements MembersInjector<SelectWorkSheetOptionFragment> {
    private final Provider<ISelectWorkSheetOptionPresenter> mPresenterProvider;

    public SelectWorkSheetOptionFragment_MembersInjector(Provider<ISelectWorkSheetOptionPresenter> presenterProvider) {
        this.mPresenterProvider = presenterProvider;
    }

    public static MembersInjector<SelectWorkSheetOptionFragment> create(Provider<ISelectWorkSheetOptionPresenter> presenterProvider) {
        return new SelectWorkSheetOptionFragment_MembersInjector(presenterProvider);
    }

    public void injectMembers(SelectWorkSheetOptionFragment instance) {
        injectMPresenter(instance, (ISelectWorkSheetOptionPresenter) this.mPresenterProvider.get());
    }

    public static void injectMPresenter(SelectWorkSheetOptionFragment instance, ISelectWorkSheetOptionPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
