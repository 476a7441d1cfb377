/*
 * Fills WebViewActivity's presenter field through dagger's MembersInjector contract. injectMembers
 * takes an IWebViewPresenter from the Provider on each call and assigns it through
 * injectPresenter, which callers can also use directly to set a presenter of their choice.
 */
package com.lorbedor.presentation.ui.other;

import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> { private final Provider<IWebViewPresenter> presenterProvider;

public WebViewActivity_MembersInjector(Provider<IWebViewPresenter> presenterProvider) { this.presenterProvider = presenterProvider; }

public static MembersInjector<WebViewActivity> create(Provider<IWebViewPresenter> presenterProvider) { return new WebViewActivity_MembersInjector(presenterProvider); }

@Override
public void injectMembers(WebViewActivity instance) { injectPresenter(instance, presenterProvider.get()); }

public static void injectPresenter(WebViewActivity instance, IWebViewPresenter presenter) { instance.presenter = presenter; } }
