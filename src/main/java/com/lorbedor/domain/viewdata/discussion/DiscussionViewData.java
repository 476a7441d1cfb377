/*
 * Gives the discussion screens one entry point to the discussion repository. Each method forwards
 * its arguments unchanged and returns the repository's Observable as is, so threading, caching and
 * errors are whatever the repository provides. Nothing is stored here beyond the repository
 * reference.
 */
package com.lorbedor.domain.viewdata.discussion;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.util.List;

import rx.Observable;

/**
 * 讨论模块公共ViewData
 */
public class DiscussionViewData extends BaseViewData<Discussion> {

    /**
     * Set once in the constructor and used by every method.
     */
    private final IDiscussionRepository mDiscussionRepository;

    public DiscussionViewData(IDiscussionRepository discussionRepository){
        mDiscussionRepository = discussionRepository;
    }

    public Observable<DiscussionData> getDiscussions(String sourceId, int type, int pageIndex, int pageSize, boolean getDiscussionId, String startId) {
        return mDiscussionRepository.getDiscussions(sourceId, type, pageIndex, pageSize, getDiscussionId, startId);
    }

    public Observable<Discussion> getReplyDiscussions(String discussionId, int pageIndex){
        return mDiscussionRepository.getReplyDiscussions(discussionId, pageIndex);
    }

    /**
     * This eight-argument overload forwards its int unchanged as the repository's second argument.
     * The nine-argument overload below does the same with sourceType and also passes a guid.
     */
    public Observable<Discussion> addDiscussion(String sourceId, int pageIndex, String message, String attachments, String replyDiscussionId, String createDiscussionId, String projectId, String resultContent) {
        return mDiscussionRepository.addDiscussion(sourceId, pageIndex, message, attachments, replyDiscussionId, createDiscussionId, projectId, resultContent);
    }

    public Observable<Discussion> addDiscussion(String sourceId, int sourceType, String message, String attachments, String replyDiscussionId, String createDiscussionId, String projectId, String resultContent, String guid) {
        return mDiscussionRepository.addDiscussion(sourceId, sourceType, message, attachments, replyDiscussionId, createDiscussionId, projectId, resultContent, guid);
    }

    /**
     * Arguments pass through in the same order, and the paging values pageIndex, pageSize and
     * startId are interpreted entirely by the repository.
     */
    public Observable<List<DiscussionAttachment>> getDiscussionAttachments(int operateType, String projectId, int pageIndex, int pageSize, String startId){
        return mDiscussionRepository.getDiscussionAttachments(operateType, projectId, pageIndex , pageSize , startId );
    }

    public Observable<Boolean> removeDiscussion(int operateType, String id){
        return mDiscussionRepository.removeDiscussion(operateType, id);
    }
}
