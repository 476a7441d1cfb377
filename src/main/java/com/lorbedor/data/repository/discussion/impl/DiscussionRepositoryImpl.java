/*
 * Exposes discussion listing, replies, posting, removal and attachment lookup as RxJava
 * Observables. Each call is forwarded to an IDiscussionService taken from the injected
 * ApiServiceProxy, with the GlobalEntity token added as the first argument. The class keeps no
 * state besides the two injected references. Nothing here subscribes, so the network work starts
 * only when a caller subscribes to the returned Observable.
 */
package com.lorbedor.data.repository.discussion.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.discussion.IDiscussionService;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class DiscussionRepositoryImpl implements IDiscussionRepository {

    private ApiServiceProxy mApiServiceProxy;
    private GlobalEntity mGlobalEntity;

    @Inject
    public DiscussionRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        this.mApiServiceProxy = apiServiceProxy;
        this.mGlobalEntity = globalEntity;
    }

    /**
     * The proxy is looked up again on every repository call instead of being kept in a field, so
     * each call goes through whatever ApiServiceProxy.getProxy returns at that moment.
     */
    private IDiscussionService getService() {
        return mApiServiceProxy.getProxy(IDiscussionService.class);
    }

    @Override
    public Observable<DiscussionData> getDiscussions(String sourceId, int discussionType, int pageIndex, int pageSize, boolean ascending, String attachmentIds) {
        // The token is read when this method is invoked, not when the Observable is subscribed, so
        // an Observable built before a token change still carries the old token.
        return getService().getDiscussions(mGlobalEntity.getToken(), sourceId, discussionType, pageIndex, pageSize, ascending, attachmentIds);
    }

    @Override
    public Observable<Discussion> getReplyDiscussions(String sourceId, int pageIndex) {
        return getService().getReplyDiscussions(mGlobalEntity.getToken(), sourceId, pageIndex);
    }

    /**
     * This overload passes addRealtime through to the service overload that accepts it; every
     * other argument is forwarded unchanged and in the same order.
     */
    @Override
    public Observable<Discussion> addDiscussion(String sourceId,
                                                int pageIndex,
                                                String content,
                                                String replyId,
                                                String entityId,
                                                String attachmentIds,
                                                String mentionedAccountIds,
                                                String addRealtime,
                                                String realtimeDailyId) {
        return getService().addDiscussion(mGlobalEntity.getToken(), sourceId, pageIndex, content, replyId, entityId, attachmentIds, mentionedAccountIds, addRealtime, realtimeDailyId);
    }

    /**
     * Same as the overload above but without addRealtime, which selects the service overload that
     * has no such parameter.
     */
    @Override
    public Observable<Discussion> addDiscussion(String sourceId,
                                                int pageIndex,
                                                String content,
                                                String replyId,
                                                String entityId,
                                                String attachmentIds,
                                                String mentionedAccountIds,
                                                String realtimeDailyId){
        return getService().addDiscussion(mGlobalEntity.getToken(), sourceId, pageIndex, content, replyId, entityId, attachmentIds, mentionedAccountIds, realtimeDailyId);
    }

    /**
     * type and discussionId are passed straight through; how the Boolean result is derived is up
     * to the service.
     */
    @Override
    public Observable<Boolean> removeDiscussion(int type, String discussionId) {
        return getService().removeDiscussion(mGlobalEntity.getToken(), type, discussionId);
    }

    @Override
    public Observable<List<DiscussionAttachment>> getDiscussionAttachments(int attachmentType, String sourceId, int pageIndex, int pageSize, String keywords) {
        return getService().getDiscussionAttachments(mGlobalEntity.getToken(), attachmentType, sourceId, pageIndex, pageSize, keywords);
    }
}
