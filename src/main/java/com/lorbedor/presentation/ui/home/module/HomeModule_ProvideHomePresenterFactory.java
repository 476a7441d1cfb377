/*
 * Supplies IHomePresenter instances by keeping the HomeModule and Providers for the chat,
 * current-user, company and invitation view data. get() resolves the four Providers in that order.
 * The static provideHomePresenter then calls the module method and null-checks what it returns.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.home.presenter.IHomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomePresenterFactory implements Factory<IHomePresenter> {
  private final HomeModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  /**
   * The constructor only stores references and calls no Provider, so the wiring order among
   * factories does not matter.
   */
  public HomeModule_ProvideHomePresenterFactory(HomeModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
    this.curUserViewDataProvider = curUserViewDataProvider;
    this.companyViewDataProvider = companyViewDataProvider;
    this.invitationViewDataProvider = invitationViewDataProvider;
  }

  @Override
  public IHomePresenter get() {
    // Every call resolves all four Providers again and yields a new presenter from the module
    // method.
    return provideHomePresenter(module, chatViewDataProvider.get(), curUserViewDataProvider.get(), companyViewDataProvider.get(), invitationViewDataProvider.get());
  }

  /**
   * Gives the same result as the constructor, and wiring code can call either.
   */
  public static HomeModule_ProvideHomePresenterFactory create(HomeModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    return new HomeModule_ProvideHomePresenterFactory(module, chatViewDataProvider, curUserViewDataProvider, companyViewDataProvider, invitationViewDataProvider);
  }

  public static IHomePresenter provideHomePresenter(HomeModule instance,
      ChatViewData chatViewData, CurUserViewData curUserViewData,
      CompanyViewData companyViewData, InvitationViewData invitationViewData) {
    // A null from the module method raises NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideHomePresenter(chatViewData, curUserViewData, companyViewData, invitationViewData));
  }
}
