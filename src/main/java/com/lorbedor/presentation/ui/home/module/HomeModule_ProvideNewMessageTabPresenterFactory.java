/*
 * Supplies INewMessageTabPresenter instances by keeping the HomeModule and Providers for chat,
 * current-user, company and invitation view data, the same four inputs the home presenter factory
 * uses. Nothing is resolved at construction. get() asks each Provider once, in that order, and
 * then the static provideNewMessageTabPresenter calls the module method and turns a null result
 * into a NullPointerException.
 */
package com.lorbedor.presentation.ui.home.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.home.presenter.INewMessageTabPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideNewMessageTabPresenterFactory implements Factory<INewMessageTabPresenter> {
  private final HomeModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<CurUserViewData> curUserViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  /**
   * Stores references only, so this factory can be built before its dependencies are available.
   */
  public HomeModule_ProvideNewMessageTabPresenterFactory(HomeModule module,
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
  public INewMessageTabPresenter get() {
    // Each call resolves all four Providers again and returns a new presenter. An exception from
    // one Provider skips the rest.
    return provideNewMessageTabPresenter(module, chatViewDataProvider.get(), curUserViewDataProvider.get(), companyViewDataProvider.get(), invitationViewDataProvider.get());
  }

  /**
   * Static equivalent of the constructor, for use by wiring code.
   */
  public static HomeModule_ProvideNewMessageTabPresenterFactory create(HomeModule module,
      Provider<ChatViewData> chatViewDataProvider,
      Provider<CurUserViewData> curUserViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider) {
    return new HomeModule_ProvideNewMessageTabPresenterFactory(module, chatViewDataProvider, curUserViewDataProvider, companyViewDataProvider, invitationViewDataProvider);
  }

  /**
   * Can be called directly when the four values are already resolved, bypassing the Providers.
   */
  public static INewMessageTabPresenter provideNewMessageTabPresenter(HomeModule instance,
      ChatViewData chatViewData, CurUserViewData curUserViewData, CompanyViewData companyViewData,
      InvitationViewData invitationViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewMessageTabPresenter(chatViewData, curUserViewData, companyViewData, invitationViewData));
  }
}
