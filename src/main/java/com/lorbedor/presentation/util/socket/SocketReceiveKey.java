/*
 * Names of the socket events the client listens for, held as string constants, with each
 * constant's trailing comment giving the event it stands for. Each value is compared as an exact
 * event name, so changing even its spacing or case changes which incoming event it matches. Two
 * entries are marked deprecated and are kept only so the names stay defined.
 */
package com.lorbedor.presentation.util.socket;

public interface SocketReceiveKey {

	String NEW_MESSAGE = "new message";

	String NEW_GROUP_MESSAGE = "new group message";

	String NEW_GROUP = "new group";    //有新的群组

	String UNREAD_MESSAGES = "unread messages";//有新的信息未读

	String SUBSCRITE_MESSAGE = "subscribe message";//订阅消息

	String SUBSCRITE_WORKFLOW = "workflow";//工作流通知

	String SUBSCRITE_WORKFLOW_PUSH = "workflow_push";//工作流推送

	/**
	 * Same string as SocketSendKey.CLEAR_NOTIFICATION, and the two clear-unread keys below also
	 * share their strings with the send side.
	 */
	String CLEAR_NOTIFICATION = "clear notification";//清除@通知

	String SESSION_REMOVED = "session removed";//有一段会话被删除了

	String CLEAR_UNREAD = "clear unread";//清除指定会话的未读数

	String CLEAR_ALL_UNREAD = "clear all unread";//清除全部未读数

	String NEW_SESSION = "new session";//有新的会话

	@Deprecated
	String SHAKE_SHAKE = "shake shake";//(过时)收到窗口抖动

	String REMOVED_FROM_GROUP = "removed from group";//当前用户被从一个群删除了

	String GROUP_SHAKE = "group shake";//群组抖动

	String Contact_Change_Ts = "contact_changed message";//当同事信息有改动

	String GROUP_MEMBER_ADDED = "group member added";//群加新成员

	String GROUP_MEMBER_REMOVED = "group member removed";//群删除成员

	String GROUP_RENAMED = "group renamed";//群改名

	String NEW_STICKY_ON_TOP = "new sticky on top";//当有会话要被钉或取消钉

	String APK = "apk";//当有新的客户端版本发布

	/**
	 * Differs from SocketSendKey.SILENCE_MESSAGE, which has no "new" prefix; the withdraw keys
	 * below also differ from their send-side names.
	 */
	String SILENCE_MESSAGE = "new silence message";//当有会话的静音被改变

	String BAN_SPEAK = "ban speak";//群组禁言

	String PERMIT_SPEAK = "permit speak";//群组取消禁言

	String GROUP_ADMIN_ADDED = "group admin added";//新增管理员

	String GROUP_ADMIN_REMOVED = "group admin removed";//删除管理员

	String SET_GROUP_NOTICE = "set group notice";//设置群公告

	String NEW_NOTIFY = "new notify";//推送消息通知

	String VOICE_AS_READ = "voice as read";//当有语音标记为已读

	String NEW_WITHDRAW_USERMESSAGE = "new withdraw usermessage";//当有用户消息撤回

	String NEW_WITHDRAW_GROUPMESSAGE = "new withdraw groupmessage";//当有群组消息撤回

	@Deprecated
	String NEW_HISTORY = "new history";//同步数据 已废弃
}
