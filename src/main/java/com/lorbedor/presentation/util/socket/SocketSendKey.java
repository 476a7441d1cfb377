/*
 * Names of the socket events the client emits, held as string constants, plus fixed type strings
 * for subscription requests.
 */
package com.lorbedor.presentation.util.socket;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SocketSendKey {
    String SUBSCRIBE = "subscribe";//订阅
    String SEND_MESSAGE = "send message";//发送会话消息
    String SEND_GROUP_MESSAGE = "send group message";//发送群组消息
    String CURRENT_CHAT = "current chat";//用户当前处于的聊天页面
    String CLEAR_NOTIFICATION = "clear notification";//清除@通知
    String CLEAR_UNREAD = "clear unread";//清除指定会话的未读数
    String CLEAR_ALL_UNREAD = "clear all unread";//清除全部未读数
    /**
     * Still defined for sending here, while SocketReceiveKey marks its receiving counterpart
     * deprecated.
     */
    String SHAKE_SHAKE = "shake shake";//窗口抖动
    String REMOVE_SESSION = "remove session";//删除会话
    String UPLOAD_TOKEN = "upload token";//获取上传token
    String GROUP_SHAKE = "group shake";//群组抖动
    String STICKY_ON_TOP = "sticky on top";//设置会话（群/联系人）置顶
    String UNREAD_COUNT = "unread count";//未读信息计数的更新
    String VOICE_AS_READ = "voice as read";//标记语音为已读
    String WITHDRAW_USER_MESSAGE = "withdraw user message";//发送撤回好友消息
    String WITHDRAW_GROUP_MESSAGE = "withdraw group message";//发送撤回群组消息
    String SILENCE_MESSAGE = "silence message";//消息免打扰

    /**
     * Groups the subscription type strings as constants; SOURCE retention drops the annotation
     * after compilation, so only the constant values remain.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SUBSCRIBE_TYPE {
        String SUBORDINATE = "subordinate";
        String FOLDER = "folder";
        String FOLDER2 = "folder2";
        String WORKSHEET = "worksheet";
    }

}
