/*
 * Dagger members injector that sets the presenter field of HomeAppGroupListActivity. injectMembers
 * takes one instance from the provider on each call and hands it to the static injectMPresenter,
 * which writes it straight into the activity's package-visible field.
 */
package com.lorbedor.presentation.ui.home;

import com.lorbedor.presentation.ui.home.presenter.IHomeAppGroupListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAppGroupListActivity_MembersInjector implements MembersInjector<HomeAppGroupListActivity> {
    private final Provider<IHomeAppGroupListPresenter> mPresenterProvider;

    public HomeAppGroupListActivity_MembersInjector(Provider<IHomeAppGroupListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeAppGroupListActivity> create(Provider<IHomeAppGroupListPresenter> mPresenterProvider) {
        return new HomeAppGroupListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeAppGroupListActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(HomeAppGroupListActivity instance, IHomeAppGroupListPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
