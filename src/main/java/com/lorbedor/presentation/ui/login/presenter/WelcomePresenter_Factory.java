/*
 * Dagger-style factory for WelcomePresenter. get pulls a CurUserViewData from the provider on
 * every call and hands it to newInstance, so each get builds a new presenter. create is the static
 * entry point that wraps a provider, and the type parameter T is only carried through to the
 * presenter.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.login.view.IWelcomeView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory<T extends IWelcomeView> implements Factory<WelcomePresenter<T>> {

    private final Provider<CurUserViewData> userViewDataProvider;

    public WelcomePresenter_Factory(
            Provider<CurUserViewData> userViewDataProvider) {
        this.userViewDataProvider = userViewDataProvider;
    }

    @Override
    public WelcomePresenter<T> get() {
        // No caching happens here, so any scoping of the presenter has to come from the injecting
        // component.
        return newInstance(userViewDataProvider.get());
    }

    public static <T extends IWelcomeView> WelcomePresenter_Factory<T> create(
            Provider<CurUserViewData> userViewDataProvider) {
        return new WelcomePresenter_Factory<T>(userViewDataProvider);
    }

    public static <T extends IWelcomeView> WelcomePresenter<T> newInstance(CurUserViewData userViewData) {
        return new WelcomePresenter<T>(userViewData);
    }
}
