/*
 * Supplies the chat screens' presenters to Dagger: each @Provides method maps a presenter
 * interface to a concrete presenter built from the view-data objects named as its parameters.
 * Dagger resolves those parameters from other bindings, so none of these methods fetches data
 * itself. Adding a dependency to a presenter means adding a parameter here and a matching
 * constructor argument there. The ChatModule_*Factory classes below call these methods by exact
 * name and parameter order, so any rename or signature change must be mirrored in the matching
 * factory.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.presenter.ChatContainerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatFilePresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatHistorySearchPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatHistoryTimelinePresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatListPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatMemberAtPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatPresenter;
import com.lorbedor.presentation.ui.chat.presenter.DebugInfoPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatContainerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatFilePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistorySearchPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryTimelinePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatMemberAtPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;
import com.lorbedor.presentation.ui.chat.presenter.impl.ChatSelectPresenter;

import dagger.Provides;

@dagger.Module
public class ChatModule {

    /**
     * Depends on ChatViewData alone; the diamond lets the generic presenter's type arguments be
     * inferred from the IChatSelectPresenter return type.
     */
    @PerActivity
    @Provides
    IChatSelectPresenter provideChatSelectPresenter(ChatViewData chatViewData) {
        return new ChatSelectPresenter<>(chatViewData);
    }

    /**
     * The list presenter needs group data as well as chat data, and receives them in this
     * parameter order.
     */
    @PerActivity
    @Provides
    IChatListPresenter provideChatListPresenter(ChatViewData chatViewData, GroupViewData groupViewData) {
        return new ChatListPresenter<>(chatViewData, groupViewData);
    }
    
    /**
     * Takes no parameters, so this presenter needs nothing from the graph and its factory keeps
     * only the module.
     */
    @PerActivity
    @Provides
    IChatContainerPresenter provideChatContainerPresenter() {
        return new ChatContainerPresenter<>();
    }

    /**
     * The widest binding: seven view-data objects, each of a distinct type, so Dagger matches
     * every parameter by type and passes it straight to the constructor in the same order.
     */
    @PerActivity
    @Provides
    IChatPresenter provideChatPresenter(ChatViewData chatViewData, GroupViewData groupViewData, KnowledgeViewData knowledgeViewData,
                                        InvitationViewData invitationViewData, DispatchViewData dispatchViewData,
                                        APKViewData apkViewData, CompanyViewData companyViewData) {
        return new ChatPresenter<>(chatViewData, groupViewData, knowledgeViewData, invitationViewData,
                dispatchViewData, apkViewData, companyViewData);
    }

    /**
     * Reads only chat data, unlike the history presenters below, which also take
     * KnowledgeViewData.
     */
    @PerActivity
    @Provides
    IChatFilePresenter provideChatFilePresenter(ChatViewData chatViewData) {
        return new ChatFilePresenter<>(chatViewData);
    }

    /**
     * Takes GroupViewData and no ChatViewData, so this presenter works only from group
     * information.
     */
    @PerActivity
    @Provides
    IChatMemberAtPresenter provideChatMemberAtPresenter(GroupViewData groupViewData) {
        return new ChatMemberAtPresenter<>(groupViewData);
    }

    /**
     * The search, pager and timeline history presenters share the same pair of dependencies,
     * ChatViewData and KnowledgeViewData.
     */
    @PerActivity
    @Provides
    IChatHistorySearchPresenter provideChatHistorySearchPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        return new ChatHistorySearchPresenter<>(chatViewData, knowledgeViewData);
    }

    @PerActivity
    @Provides
    IChatHistoryPagerPresenter provideChatHistoryPagerPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        return new ChatHistoryPagerPresenter<>(chatViewData, knowledgeViewData);
    }

    @PerActivity
    @Provides
    IChatHistoryTimelinePresenter provideChatHistoryTimelinePresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        return new ChatHistoryTimelinePresenter<>(chatViewData, knowledgeViewData);
    }
    /**
     * Named with "provides" rather than "provide"; its factory calls it by this exact name, so a
     * rename must be matched in ChatModule_ProvidesDebugInfoPresenterFactory.
     */
    @PerActivity
    @Provides
    IDebugInfoPresenter providesDebugInfoPresenter(
            ChatViewData chatViewData) {
        return new DebugInfoPresenter<>(chatViewData);
    }
}
