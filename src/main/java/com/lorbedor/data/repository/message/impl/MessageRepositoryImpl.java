/*
 * Implements the inbox API by forwarding each call to the IMessageService obtained from
 * ApiServiceProxy, with the current session token from GlobalEntity added in front. No result is
 * transformed here, so paging, filtering and errors are whatever the service's Observable
 * produces. The token is read when a repository method is invoked, not when the returned
 * Observable is subscribed, so an Observable built before a session change still carries the old
 * token.
 */
package com.lorbedor.data.repository.message.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.message.IMessageService;
import com.lorbedor.data.repository.message.IMessageRepository;

import java.util.List;

import rx.Observable;

public class MessageRepositoryImpl implements IMessageRepository {

    /**
     * Source of the remote service; it is asked again on every call, so this class holds no
     * service reference.
     */
    private final ApiServiceProxy mApiServiceProxy;
    /**
     * Shared session holder; only its token is read.
     */
    private final GlobalEntity mGlobalEntity;

    public MessageRepositoryImpl(ApiServiceProxy accountApiProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = accountApiProxy;
        mGlobalEntity = globalEntity;
    }

    private IMessageService getMessageService() {
        return mApiServiceProxy.getProxy(IMessageService.class);
    }

    @Override
    public Observable<List<MessageSystem>> getInboxSystemMessage(int pageIndex, boolean onlyUnread, boolean onlyFollow, String quickFilterType, int pageSize, int lastMsgId) {
        return getMessageService().getInboxSystemMessage(getToken(), pageIndex, onlyUnread, onlyFollow, quickFilterType, pageSize, lastMsgId);
    }

    @Override
    public Observable<List<MessagePost>> getInboxPostMessage(int pageIndex, boolean onlyUnread, boolean onlyFollow, String quickFilterType, int pageSize, int lastMsgId) {
        return getMessageService().getInboxPostMessage(getToken(), pageIndex, onlyUnread, onlyFollow, quickFilterType, pageSize, lastMsgId);
    }

    @Override
    public Observable<List<MessageTask>> getInboxTaskMessage(int pageIndex, boolean onlyUnread, boolean onlyFollow, String quickFilterType, int pageSize, int lastMsgId,String sortType) {
        return getMessageService().getInboxTaskMessage(getToken(), pageIndex, onlyUnread, onlyFollow, quickFilterType, pageSize, lastMsgId,sortType);
    }

    @Override
    public Observable<Void> updateInboxMessageFavorite(String id, boolean isFavorite) {
        return getMessageService().updateInboxMessageFavorite(getToken(), id, isFavorite);
    }

    @Override
    public Observable<List<MessageExamine>> getInboxExamineMessage(int pageIndex, boolean onlyUnread, boolean onlyFollow, String quickFilterType, int pageSize, int lastMsgId) {
        return getMessageService().getInboxExamineMessage(getToken(), pageIndex, onlyUnread, onlyFollow, quickFilterType, pageSize, lastMsgId);
    }

    @Override
    public Observable<List<MessageSchedule>> getInboxScheduleMessage(int pageIndex, int pageSize, int group, boolean onlyUnread, boolean onlyFollow, String quickFilterType) {
        return getMessageService().getInboxScheduleMessage(getToken(), pageIndex, pageSize, group, onlyUnread, onlyFollow, quickFilterType);
    }

    @Override
    public Observable<List<MessageWorksheet>> getInboxWorksheet(boolean onlyUnread, boolean onlyFollow, int group, int pageSize, int pageIndex) {
        // Forwarded in this method's own order (flags, group, pageSize, pageIndex), which differs
        // from the schedule read, where pageIndex comes first.
        return getMessageService().getInboxWorksheet(getToken(), onlyUnread, onlyFollow, group, pageSize, pageIndex);
    }

    @Override
    public Observable<List<MessageWorkflow>> getInboxWorkflow(int pageIndex, int pageSize, boolean onlyFollow) {
        // Unlike the other reads, callers cannot set the unread filter or the value before the
        // paging pair. The token is followed by a fixed false, then onlyFollow, then a fixed 44,
        // then pageIndex and pageSize.
        return getMessageService().getInboxWorkflow(getToken(), false, onlyFollow, 44, pageIndex, pageSize);
    }

    /**
     * Reads the token afresh each time, so later calls pick up a refreshed session; a null or
     * empty token is forwarded as it is.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }
}
