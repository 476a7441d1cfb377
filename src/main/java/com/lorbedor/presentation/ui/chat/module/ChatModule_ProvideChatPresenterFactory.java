/*
 * Adapts ChatModule.provideChatPresenter, the binding with the most dependencies, to Dagger's
 * Factory interface. The module and seven Providers, one per view-data type, are stored at
 * construction without being called. Each get() asks every provider for a value, in the order the
 * fields are declared, then passes all seven to the module in that same order and null-checks the
 * presenter it returns. Nothing is cached here, so if any provider creates new objects, each get()
 * produces a presenter wired to new view data.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideChatPresenterFactory implements Factory<IChatPresenter> {
  private final ChatModule module;

  private final Provider<ChatViewData> chatViewDataProvider;

  private final Provider<GroupViewData> groupViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<InvitationViewData> invitationViewDataProvider;

  private final Provider<DispatchViewData> dispatchViewDataProvider;

  private final Provider<APKViewData> mApkViewDataProvider;

  private final Provider<CompanyViewData> mCompanyViewDataProvider;

  /**
   * Stores each provider unresolved; none of the seven view-data objects is created here, so an
   * unavailable dependency surfaces only at get().
   */
  public ChatModule_ProvideChatPresenterFactory(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider, Provider<GroupViewData> groupViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<DispatchViewData> dispatchViewDataProvider,
      Provider<APKViewData> mApkViewDataProvider,
      Provider<CompanyViewData> mCompanyViewDataProvider) {
    this.module = module;
    this.chatViewDataProvider = chatViewDataProvider;
    this.groupViewDataProvider = groupViewDataProvider;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    this.invitationViewDataProvider = invitationViewDataProvider;
    this.dispatchViewDataProvider = dispatchViewDataProvider;
    this.mApkViewDataProvider = mApkViewDataProvider;
    this.mCompanyViewDataProvider = mCompanyViewDataProvider;
  }

  @Override
  public IChatPresenter get() {
    // Java evaluates these arguments left to right: chat, group, knowledge, invitation, dispatch,
    // APK, then company. If, say, the dispatch provider throws, the APK and company providers are
    // never asked and no presenter is built.
    return provideChatPresenter(module, chatViewDataProvider.get(), groupViewDataProvider.get(), knowledgeViewDataProvider.get(), invitationViewDataProvider.get(), dispatchViewDataProvider.get(), mApkViewDataProvider.get(), mCompanyViewDataProvider.get());
  }

  /**
   * Parameter order is the same as the constructor's, and the static helper below expects the
   * resolved values in that order too.
   */
  public static ChatModule_ProvideChatPresenterFactory create(ChatModule module,
      Provider<ChatViewData> chatViewDataProvider, Provider<GroupViewData> groupViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<InvitationViewData> invitationViewDataProvider,
      Provider<DispatchViewData> dispatchViewDataProvider,
      Provider<APKViewData> mApkViewDataProvider,
      Provider<CompanyViewData> mCompanyViewDataProvider) {
    return new ChatModule_ProvideChatPresenterFactory(module, chatViewDataProvider, groupViewDataProvider, knowledgeViewDataProvider, invitationViewDataProvider, dispatchViewDataProvider, mApkViewDataProvider, mCompanyViewDataProvider);
  }

  /**
   * Static path for callers that already hold all seven view-data objects; throws
   * NullPointerException if the module returns null.
   */
  public static IChatPresenter provideChatPresenter(ChatModule instance,
      ChatViewData chatViewData, GroupViewData groupViewData, KnowledgeViewData knowledgeViewData,
      InvitationViewData invitationViewData, DispatchViewData dispatchViewData,
      APKViewData apkViewData, CompanyViewData companyViewData) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatPresenter(chatViewData, groupViewData, knowledgeViewData, invitationViewData, dispatchViewData, apkViewData, companyViewData));
  }
}
