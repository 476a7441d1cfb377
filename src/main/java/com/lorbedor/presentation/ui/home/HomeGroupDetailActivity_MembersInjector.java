/*
 * Dagger members injector for HomeGroupDetailActivity. injectMembers takes one
 * IHomeGroupDetailPresenter from the provider on each call, and the static injectMPresenter writes
 * it straight into the activity's package-visible mPresenter field.
 */
package com.lorbedor.presentation.ui.home;

import com.lorbedor.presentation.ui.home.presenter.IHomeGroupDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeGroupDetailActivity_MembersInjector implements MembersInjector<HomeGroupDetailActivity> {
    private final Provider<IHomeGroupDetailPresenter> mPresenterProvider;

    public HomeGroupDetailActivity_MembersInjector(Provider<IHomeGroupDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeGroupDetailActivity> create(Provider<IHomeGroupDetailPresenter> mPresenterProvider) {
        return new HomeGroupDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeGroupDetailActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(HomeGroupDetailActivity instance, IHomeGroupDetailPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
