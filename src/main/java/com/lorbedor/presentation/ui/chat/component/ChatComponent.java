package com.lorbedor.presentation.ui.chat.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.module.ChatModule;

import dagger.Component;

@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {ChatModule.class, ViewDataModule.class})
public interface ChatComponent {

    void inject(ChatSelectActivity activity);

    void inject(ChatListFragment fragment);

    void inject(ChatActivity activity);

    void inject(ChatFileFragment fragment);

    void inject(ChatMemberAtActivity activity);

    void inject(ChatHistorySearchFragment fragment);

    void inject(ChatHistoryPagerFragment fragment);

    void inject(ChatHistoryTimelineFragment fragment);

    void inject(DebugInfoActivity activity);
}
