package com.lorbedor.presentation.util.socket;

import com.lorbedor.data.model.local.chat.MsgFileEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.map.Location;

import java.util.List;

import rx.Observable;

/**
 * Contract for the chat socket: connection lifecycle, unread and notification state, message
 * sending, and subscriptions. The generate methods only build a message entity for a session;
 * sending is done through sendMessage.
 */
public interface ISocketManager {

	void init();
	
	void destroy();

	/**
	 * When forceReconnect is true, a new connection is made even if one already exists.
	 */
	void connect(boolean forceReconnect);

	void disconnect();

	void clearNotification(String targetId);

	void clearUnread(Session session);

	void clearAllUnreadCache();

	void updateCacheUnread(String targetId, int count, int type);

	boolean isConnected();

	boolean isConnecting();

	void sendMessage(SessionMsgEntity entity, boolean isAt, String atAccountIds);
	
	/**
	 * Sends a batch of messages with the same at-mention settings as the single-message overload.
	 */
	void sendMessage(List<SessionMsgEntity> entities, boolean isAt, String atAccountIds);

	void setCurrentSession(String targetId);

	void sendAtGroup(String targetId, String appType, String extensionId);

	String getSocketId();

	String getCurrentSessionId();
	
	void pinOrUnpinToTop(int sessionType, String targetId, boolean isPinToTop);

	void setVoiceAsRead(String voiceId);

	/**
	 * The account-id lists are passed as strings; staticsCount is forwarded with the withdraw
	 * request.
	 */
	void withdrawUserMessage(SessionMsgEntity entity, String addUserAccountIds, String removeUserAccountIds, String subscribeUserAccountIds, int staticsCount);
	
	void withdrawGroupMessage(SessionMsgEntity entity, String addGroupId, String removeGroupId, String subscribeGroupId, int staticsCount);

	/**
	 * Withdraws a group message: its id, the admin withdrawing it (null for its own sender), the
	 * group, the sender's account and the kind of withdrawal.
	 */
	void withdrawGroupMessage(SessionMsgEntity entity, String msgId, String operatorAccountId, String groupId, String userId, int revokeType);
	
	void silenceMessage(int sessionType, String targetId, boolean silence);

	/**
	 * Returns an Observable, so nothing happens until the caller subscribes.
	 */
	Observable<Void> removeSession(Session session);
	
	/**
	 * 订阅工作表
	 * @param wokrsheetId
	 */
	void subscribeWorksheet(String wokrsheetId);
	
	/**
	 * 触发工作流推送
	 * @param subordinate
	 * @param wokrsheetId
	 * @param insindIds
	 */
	void subscribeSubordinate(String subordinate, String wokrsheetId, String insindIds);
	
	/**
	 * 触发工作流推送(项目任务)
	 * @param wokrsheetId
	 * @param recordIds
	 */
	void subscribeProject(String wokrsheetId, String recordIds);

	Session getSessionFromLocal(String targetId);

	/**
	 * 生成文件类消息
	 *
	 * @param session
	 * @param path
	 */
	SessionMsgEntity generateFileMessage(Session session, String path);

	/**
	 * 生成图片类消息
	 *
	 * @param session
	 * @param path
	 */
	SessionMsgEntity generatePicMessage(Session session, String path);

	/**
	 * 生成图片类消息
	 *
	 * @param session
	 * @param path
	 * @param isTakePhoto
	 * @param isOriginFile
	 */
	SessionMsgEntity generatePicMessage(Session session, String path, boolean isTakePhoto, boolean isOriginFile);

	/**
	 * 生成文本类消息
	 *
	 * @param session
	 * @param text
	 */
	SessionMsgEntity generateTextMessage(Session session, String text);

	/**
	 * 生成地址类消息
	 *
	 * @param session
	 * @param location
	 */
	SessionMsgEntity generateAddressMessage(Session session, Location location);


	/**
	 * 生成名片类消息
	 *
	 * @param session
	 * @param accountId
	 * @param customFace
	 * @param fullName
	 */
	SessionMsgEntity generateCardMessage(Session session, String accountId, String customFace, String fullName);


	/**
	 * 生成语音类消息
	 *
	 * @param session
	 * @param path
	 * @param seconds
	 */
	SessionMsgEntity generateAudioMessage(Session session, String path, int seconds);


	/**
	 * 生成视频类消息
	 *
	 * @param session
	 * @param path
	 * @param picWidth
	 * @param picHeight
	 * @param fileSize
	 * @param needDeleteFile
	 */
	SessionMsgEntity generateVideoMessage(Session session, String path, int picWidth, int picHeight, long fileSize, boolean needDeleteFile);

	/**
	 * 生成工作表类消息
	 *
	 * @param session
	 * @param rowId
	 * @param name
	 * @param des
	 * @param pre_url
	 * @param worksheetId
	 * @param appId
	 * @param viewId
	 * @param type
	 * @param isTaskCharge
	 */
	SessionMsgEntity generateWorksheetMessage(Session session, String rowId, String name,
	                                          String des, String pre_url, String worksheetId, String appId, String viewId, String type,boolean isTaskCharge);

	SessionMsgEntity generateBearMessage(Session session, String title, String des, String url);

	SessionMsgEntity generateMessageFromMsgFileEntity(Session session, MsgFileEntity fileEntity);

	SessionMsgEntity generateLinkCardMessage(Session session, String title, String des);
}
