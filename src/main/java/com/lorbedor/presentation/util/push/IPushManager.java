package com.lorbedor.presentation.util.push;

import com.lorbedor.presentation.util.push.event.EventPushConnectionChanged;
import com.lorbedor.presentation.util.push.event.EventSetAliasChanged;

/**
 * Connects the device to the push channels and binds the user's alias to it.
 */
public interface IPushManager {
    void init();

    void destroy();

    void connect();

    void registerChinaDefault();

    void connectFCMPush();

    void connectUmengPush();

    void connectVivoPush();

    void connectMiPush(boolean isMiNotify);

    void connectHWPush();

    void disconnect();

    void clearNotifications();

    String getAlias();

    boolean isAliasSet();

    void onEventPushConnectionChanged(EventPushConnectionChanged event);

    void onEventSetAliasChanged(EventSetAliasChanged event);
}
